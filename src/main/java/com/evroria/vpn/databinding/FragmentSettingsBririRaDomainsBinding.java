/*
 * Binds a view tree inflated from fragment_settings_split_tunneling_domains to one object exposing
 * twelve named child views as typed, non-null fields, with the ConstraintLayout root behind
 * getRoot. Both inflate overloads create the tree and then delegate to bind. bind looks each ID up
 * in order, wraps the back-arrow view in a BackArrowBinding, and throws NullPointerException
 * naming the first ID it cannot find.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FragmentSettingsBririRaDomainsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final BackArrowBinding backArrowContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final RecyclerView domainsList;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final EditText inputField;

  /**
   * Declared as a plain View, so whatever view class the layout places at R.id.separator satisfies
   * the binding; only the ID's presence is checked.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topSectionContainer;

  @NonNull
  public final ImageView validationIcon;

  @NonNull
  public final TextView validationText;

  @NonNull
  public final ConstraintLayout validationTextContainer;

  private FragmentSettingsBririRaDomainsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addButton, @NonNull BackArrowBinding backArrowContainer,
      @NonNull ConstraintLayout bottomContainer, @NonNull RecyclerView domainsList,
      @NonNull TextView emptyListMessage, @NonNull EditText inputField, @NonNull View separator,
      @NonNull TextView title, @NonNull ConstraintLayout topSectionContainer,
      @NonNull ImageView validationIcon, @NonNull TextView validationText,
      @NonNull ConstraintLayout validationTextContainer) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backArrowContainer = backArrowContainer;
    this.bottomContainer = bottomContainer;
    this.domainsList = domainsList;
    this.emptyListMessage = emptyListMessage;
    this.inputField = inputField;
    this.separator = separator;
    this.title = title;
    this.topSectionContainer = topSectionContainer;
    this.validationIcon = validationIcon;
    this.validationText = validationText;
    this.validationTextContainer = validationTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBririRaDomainsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; nothing is attached, and root layout_*
    // attributes lack a parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBririRaDomainsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached on purpose; attaching, when asked for, happens on the next lines so that
    // the return value is always this layout's root.
    View root = inflater.inflate(R.layout.fragment_settings_split_tunneling_domains, parent, false);
    // attachToParent true assumes parent is non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBririRaDomainsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out to report its ID.
    int id;
    // Any failed check below breaks out of this labeled block to the throw at its end, leaving id
    // set to the ID whose lookup returned null.
    missingId: {
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.backArrowContainer;
      View backArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (backArrowContainer == null) {
        break missingId;
      }
      // Wraps the found view in its own binding; the field stores that BackArrowBinding, not the
      // raw View.
      BackArrowBinding binding_backArrowContainer = BackArrowBinding.bind(backArrowContainer);

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.domainsList;
      RecyclerView domainsList = ViewBindings.findChildViewById(rootView, id);
      if (domainsList == null) {
        break missingId;
      }

      id = R.id.emptyListMessage;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.separator;
      // Requested as a plain View, so this lookup can fail only by absence, never by type.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topSectionContainer;
      ConstraintLayout topSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (topSectionContainer == null) {
        break missingId;
      }

      id = R.id.validationIcon;
      ImageView validationIcon = ViewBindings.findChildViewById(rootView, id);
      if (validationIcon == null) {
        break missingId;
      }

      id = R.id.validationText;
      TextView validationText = ViewBindings.findChildViewById(rootView, id);
      if (validationText == null) {
        break missingId;
      }

      id = R.id.validationTextContainer;
      ConstraintLayout validationTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (validationTextContainer == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout, as getRoot's return type requires; a
      // different root type throws ClassCastException here.
      return new FragmentSettingsBririRaDomainsBinding((ConstraintLayout) rootView, addButton,
          binding_backArrowContainer, bottomContainer, domainsList, emptyListMessage, inputField,
          separator, title, topSectionContainer, validationIcon, validationText,
          validationTextContainer);
    }
    // getResourceName formats the failing id as package:type/entry; if only inputField were
    // missing, the message would end with com.evroria.vpn:id/inputField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
