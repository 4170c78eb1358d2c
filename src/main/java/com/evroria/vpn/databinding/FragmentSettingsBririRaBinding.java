/*
 * Turns a view tree inflated from fragment_settings_split_tunneling into an object with one typed,
 * non-null field for each of seventeen named child views, plus the ConstraintLayout root kept
 * behind getRoot. The inflate overloads create the tree and then call bind, which runs every
 * lookup in a fixed order and either returns a complete binding or throws. It throws
 * NullPointerException naming the first absent ID. The back-arrow child is wrapped in its own
 * BackArrowBinding, so its subviews are reached through a nested binding object.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FragmentSettingsBririRaBinding implements ViewBinding {
  /**
   * Private root reference; callers reach it only through getRoot, and it is the same object that
   * was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appsContainer;

  @NonNull
  public final ImageView appsGoto;

  @NonNull
  public final TextView appsText;

  /**
   * A nested binding rather than a View: bind wraps the view found at R.id.backArrowContainer with
   * BackArrowBinding.bind before storing it here.
   */
  @NonNull
  public final BackArrowBinding backArrowContainer;

  @NonNull
  public final ConstraintLayout hostnamesContainer;

  @NonNull
  public final ImageView hostnamesGoto;

  @NonNull
  public final TextView hostnamesText;

  @NonNull
  public final ConstraintLayout scrollViewConstraintContainer;

  @NonNull
  public final ScrollView scrollViewContainer;

  @NonNull
  public final TextView selectedAppsCount;

  @NonNull
  public final TextView selectedHostnamesCount;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final ConstraintLayout bririRaContainer;

  @NonNull
  public final TextView bririRaSubtitle;

  /**
   * Typed as AppCompat's SwitchCompat, so the view at this ID must be that class or a subclass.
   * The generic lookup casts without checking, and a mismatch surfaces as ClassCastException at
   * the assignment inside bind.
   */
  @NonNull
  public final SwitchCompat bririRaSwitch;

  @NonNull
  public final TextView bririRaTitle;

  @NonNull
  public final ConstraintLayout topSectionContainer;

  /**
   * Only bind calls this, passing views it has already confirmed exist; the arguments are stored
   * as-is, with no copying and no further checks.
   */
  private FragmentSettingsBririRaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appsContainer, @NonNull ImageView appsGoto,
      @NonNull TextView appsText, @NonNull BackArrowBinding backArrowContainer,
      @NonNull ConstraintLayout hostnamesContainer, @NonNull ImageView hostnamesGoto,
      @NonNull TextView hostnamesText, @NonNull ConstraintLayout scrollViewConstraintContainer,
      @NonNull ScrollView scrollViewContainer, @NonNull TextView selectedAppsCount,
      @NonNull TextView selectedHostnamesCount, @NonNull TextView settingsTitle,
      @NonNull ConstraintLayout bririRaContainer, @NonNull TextView bririRaSubtitle,
      @NonNull SwitchCompat bririRaSwitch, @NonNull TextView bririRaTitle,
      @NonNull ConstraintLayout topSectionContainer) {
    this.rootView = rootView;
    this.appsContainer = appsContainer;
    this.appsGoto = appsGoto;
    this.appsText = appsText;
    this.backArrowContainer = backArrowContainer;
    this.hostnamesContainer = hostnamesContainer;
    this.hostnamesGoto = hostnamesGoto;
    this.hostnamesText = hostnamesText;
    this.scrollViewConstraintContainer = scrollViewConstraintContainer;
    this.scrollViewContainer = scrollViewContainer;
    this.selectedAppsCount = selectedAppsCount;
    this.selectedHostnamesCount = selectedHostnamesCount;
    this.settingsTitle = settingsTitle;
    this.bririRaContainer = bririRaContainer;
    this.bririRaSubtitle = bririRaSubtitle;
    this.bririRaSwitch = bririRaSwitch;
    this.bririRaTitle = bririRaTitle;
    this.topSectionContainer = topSectionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBririRaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBririRaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's top view, never
    // parent; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_settings_split_tunneling, parent, false);
    // With attachToParent true the root is added as the last child of parent. A null parent in
    // that case fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBririRaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out to report its ID.
    int id;
    // Each lookup sets id before searching, so when any check breaks out of this block, id
    // identifies exactly which view was missing.
    missingId: {
      // Lookups run in this fixed order, and the exception reports only the first absence; if
      // appsContainer and topSectionContainer were both missing, only appsContainer would be
      // named.
      id = R.id.appsContainer;
      ConstraintLayout appsContainer = ViewBindings.findChildViewById(rootView, id);
      if (appsContainer == null) {
        break missingId;
      }

      id = R.id.appsGoto;
      ImageView appsGoto = ViewBindings.findChildViewById(rootView, id);
      if (appsGoto == null) {
        break missingId;
      }

      id = R.id.appsText;
      TextView appsText = ViewBindings.findChildViewById(rootView, id);
      if (appsText == null) {
        break missingId;
      }

      id = R.id.backArrowContainer;
      View backArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (backArrowContainer == null) {
        break missingId;
      }
      // BackArrowBinding.bind runs before the remaining lookups, so any failure inside it happens
      // before later IDs in this method are checked.
      BackArrowBinding binding_backArrowContainer = BackArrowBinding.bind(backArrowContainer);

      id = R.id.hostnamesContainer;
      ConstraintLayout hostnamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (hostnamesContainer == null) {
        break missingId;
      }

      id = R.id.hostnamesGoto;
      ImageView hostnamesGoto = ViewBindings.findChildViewById(rootView, id);
      if (hostnamesGoto == null) {
        break missingId;
      }

      id = R.id.hostnamesText;
      TextView hostnamesText = ViewBindings.findChildViewById(rootView, id);
      if (hostnamesText == null) {
        break missingId;
      }

      id = R.id.scrollViewConstraintContainer;
      ConstraintLayout scrollViewConstraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewConstraintContainer == null) {
        break missingId;
      }

      id = R.id.scrollViewContainer;
      ScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.selectedAppsCount;
      TextView selectedAppsCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedAppsCount == null) {
        break missingId;
      }

      id = R.id.selectedHostnamesCount;
      TextView selectedHostnamesCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedHostnamesCount == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.bririRaContainer;
      ConstraintLayout bririRaContainer = ViewBindings.findChildViewById(rootView, id);
      if (bririRaContainer == null) {
        break missingId;
      }

      id = R.id.bririRaSubtitle;
      TextView bririRaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bririRaSubtitle == null) {
        break missingId;
      }

      id = R.id.bririRaSwitch;
      // The generic lookup is inferred as SwitchCompat from the variable, so a view of another
      // class at this ID throws on this line instead of returning null.
      SwitchCompat bririRaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bririRaSwitch == null) {
        break missingId;
      }

      id = R.id.bririRaTitle;
      TextView bririRaTitle = ViewBindings.findChildViewById(rootView, id);
      if (bririRaTitle == null) {
        break missingId;
      }

      id = R.id.topSectionContainer;
      ConstraintLayout topSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (topSectionContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root cast needs rootView to
      // be a ConstraintLayout, otherwise it throws ClassCastException.
      return new FragmentSettingsBririRaBinding((ConstraintLayout) rootView, appsContainer,
          appsGoto, appsText, binding_backArrowContainer, hostnamesContainer, hostnamesGoto,
          hostnamesText, scrollViewConstraintContainer, scrollViewContainer, selectedAppsCount,
          selectedHostnamesCount, settingsTitle, bririRaContainer, bririRaSubtitle,
          bririRaSwitch, bririRaTitle, topSectionContainer);
    }
    // Converts the numeric id into its readable resource name for the message; for example, a
    // missing selectedAppsCount is reported as com.evroria.vpn:id/selectedAppsCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
