/*
 * Wraps a view tree inflated from fragment_settings_split_tunneling_apps in an object that holds a
 * typed, non-null reference to each of sixteen named child views plus the ConstraintLayout root.
 * Both inflate overloads build the tree and then pass it to bind, which resolves every ID once, so
 * callers read fields instead of repeating findViewById. The back-arrow view is exposed as a
 * nested BackArrowBinding rather than a plain View. bind fails fast: a tree lacking any listed ID
 * raises an exception that names that ID, so no partly filled object is ever returned.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FragmentSettingsBririRaAppsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how the ViewBinding interface hands
   * out the top of the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ConstraintLayout applyButtonContainer;

  @NonNull
  public final TextView appsListTitle;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button deselectAllButton;

  @NonNull
  public final ConstraintLayout listHeaderContainer;

  @NonNull
  public final FrameLayout overlayView;

  @NonNull
  public final ProgressBar pageLoadProgressBar;

  /**
   * Holds a binding for the view found under R.id.searchBackArrowContainer, so that view's own
   * children are reached through this object's fields rather than by further lookups.
   */
  @NonNull
  public final BackArrowBinding searchBackArrowContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ConstraintLayout searchViewContainer;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final ConstraintLayout topSectionContainer;

  private FragmentSettingsBririRaAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appList, @NonNull Button applyButton,
      @NonNull ConstraintLayout applyButtonContainer, @NonNull TextView appsListTitle,
      @NonNull ImageView clearSearch, @NonNull ImageView closeButton,
      @NonNull Button deselectAllButton, @NonNull ConstraintLayout listHeaderContainer,
      @NonNull FrameLayout overlayView, @NonNull ProgressBar pageLoadProgressBar,
      @NonNull BackArrowBinding searchBackArrowContainer, @NonNull ImageView searchIcon,
      @NonNull EditText searchInput, @NonNull ConstraintLayout searchViewContainer,
      @NonNull TextView settingsTitle, @NonNull ConstraintLayout topSectionContainer) {
    this.rootView = rootView;
    this.appList = appList;
    this.applyButton = applyButton;
    this.applyButtonContainer = applyButtonContainer;
    this.appsListTitle = appsListTitle;
    this.clearSearch = clearSearch;
    this.closeButton = closeButton;
    this.deselectAllButton = deselectAllButton;
    this.listHeaderContainer = listHeaderContainer;
    this.overlayView = overlayView;
    this.pageLoadProgressBar = pageLoadProgressBar;
    this.searchBackArrowContainer = searchBackArrowContainer;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.searchViewContainer = searchViewContainer;
    this.settingsTitle = settingsTitle;
    this.topSectionContainer = topSectionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBririRaAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params from, so the layout_*
    // attributes on the layout's root are dropped until the view is added somewhere with params of
    // its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBririRaAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root
    // rather than parent; parent is still passed so that its layout params are generated for the
    // root.
    View root = inflater.inflate(R.layout.fragment_settings_split_tunneling_apps, parent, false);
    // Attaching by hand gives the same tree as letting the inflater attach. An attachToParent of
    // true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws even though the inflated view may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBririRaAppsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out to report its ID.
    int id;
    // The labeled block is a single exit for every failed lookup: each break jumps past the
    // return, with id still holding the ID that was tried last.
    missingId: {
      id = R.id.appList;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.applyButtonContainer;
      ConstraintLayout applyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonContainer == null) {
        break missingId;
      }

      id = R.id.appsListTitle;
      TextView appsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (appsListTitle == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deselectAllButton;
      Button deselectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (deselectAllButton == null) {
        break missingId;
      }

      id = R.id.listHeaderContainer;
      ConstraintLayout listHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderContainer == null) {
        break missingId;
      }

      id = R.id.overlayView;
      FrameLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.pageLoadProgressBar;
      ProgressBar pageLoadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadProgressBar == null) {
        break missingId;
      }

      id = R.id.searchBackArrowContainer;
      // Found as a plain View and then wrapped by BackArrowBinding.bind, which is why the lookup
      // type differs from the field type.
      View searchBackArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBackArrowContainer == null) {
        break missingId;
      }
      BackArrowBinding binding_searchBackArrowContainer = BackArrowBinding.bind(searchBackArrowContainer);

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchViewContainer;
      ConstraintLayout searchViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchViewContainer == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.topSectionContainer;
      ConstraintLayout topSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (topSectionContainer == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, but only after all sixteen child lookups have succeeded.
      return new FragmentSettingsBririRaAppsBinding((ConstraintLayout) rootView, appList,
          applyButton, applyButtonContainer, appsListTitle, clearSearch, closeButton,
          deselectAllButton, listHeaderContainer, overlayView, pageLoadProgressBar,
          binding_searchBackArrowContainer, searchIcon, searchInput, searchViewContainer,
          settingsTitle, topSectionContainer);
    }
    // id still names the failed lookup, and getResourceName renders it in package:type/entry form.
    // For example, if only clearSearch is absent, the five lookups before it succeed and the
    // message ends with com.evroria.vpn:id/clearSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
