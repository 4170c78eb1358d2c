/*
 * Binds the views of the fragment_settings_terms_and_policies layout to typed fields. inflate
 * creates the tree from that layout and delegates to bind. bind finds each required view by id in
 * a fixed order, turns the back-arrow view into a nested BackArrowBinding, and passes everything
 * to the private constructor. If any lookup finds nothing, bind skips construction and throws an
 * exception naming the first id that failed.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

/**
 * Once built, every public field is non-null. Construction happens only after all twelve lookups
 * have succeeded.
 */
public final class FragmentSettingsTermsAndPoliciesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view under this id, not the view itself.
   */
  @NonNull
  public final BackArrowBinding backArrowContainer;

  @NonNull
  public final ConstraintLayout licensesContainer;

  @NonNull
  public final TextView licensesSubtitleText;

  @NonNull
  public final TextView licensesTitleText;

  @NonNull
  public final ConstraintLayout privacyPolicyContainer;

  @NonNull
  public final TextView privacyPolicySubtitleText;

  @NonNull
  public final TextView privacyPolicyTitleText;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final ConstraintLayout termsOfServiceContainer;

  @NonNull
  public final TextView termsOfServiceSubtitleText;

  @NonNull
  public final TextView termsOfServiceTitleText;

  @NonNull
  public final ConstraintLayout topSectionContainer;

  /**
   * Reached only from bind, which passes the views in this parameter order.
   */
  private FragmentSettingsTermsAndPoliciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackArrowBinding backArrowContainer, @NonNull ConstraintLayout licensesContainer,
      @NonNull TextView licensesSubtitleText, @NonNull TextView licensesTitleText,
      @NonNull ConstraintLayout privacyPolicyContainer,
      @NonNull TextView privacyPolicySubtitleText, @NonNull TextView privacyPolicyTitleText,
      @NonNull TextView settingsTitle, @NonNull ConstraintLayout termsOfServiceContainer,
      @NonNull TextView termsOfServiceSubtitleText, @NonNull TextView termsOfServiceTitleText,
      @NonNull ConstraintLayout topSectionContainer) {
    this.rootView = rootView;
    this.backArrowContainer = backArrowContainer;
    this.licensesContainer = licensesContainer;
    this.licensesSubtitleText = licensesSubtitleText;
    this.licensesTitleText = licensesTitleText;
    this.privacyPolicyContainer = privacyPolicyContainer;
    this.privacyPolicySubtitleText = privacyPolicySubtitleText;
    this.privacyPolicyTitleText = privacyPolicyTitleText;
    this.settingsTitle = settingsTitle;
    this.termsOfServiceContainer = termsOfServiceContainer;
    this.termsOfServiceSubtitleText = termsOfServiceSubtitleText;
    this.termsOfServiceTitleText = termsOfServiceTitleText;
    this.topSectionContainer = topSectionContainer;
  }

  /**
   * Returns the view bind was given, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the result is a detached tree.
   */
  @NonNull
  public static FragmentSettingsTermsAndPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTermsAndPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the attach decision rests only on
    // attachToParent below.
    View root = inflater.inflate(R.layout.fragment_settings_terms_and_policies, parent, false);
    // addView needs a non-null parent. Passing true with a null parent throws NullPointerException
    // here, before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs whether or not the tree was attached, so a missing view throws in both cases.
    return bind(root);
  }

  /**
   * Expects the root ConstraintLayout of this layout. The views are looked up under that root by
   * their R.id values.
   */
  @NonNull
  public static FragmentSettingsTermsAndPoliciesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Leaving this block by break skips the return and lands on the error path with id unchanged.
    // Lookups go in field order, so if both licensesTitleText and settingsTitle were missing, only
    // licensesTitleText would be named.
    missingId: {
      id = R.id.backArrowContainer;
      View backArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (backArrowContainer == null) {
        break missingId;
      }
      // Built right after its view is found. If a later view is missing, this object is discarded.
      BackArrowBinding binding_backArrowContainer = BackArrowBinding.bind(backArrowContainer);

      id = R.id.licensesContainer;
      ConstraintLayout licensesContainer = ViewBindings.findChildViewById(rootView, id);
      if (licensesContainer == null) {
        break missingId;
      }

      id = R.id.licensesSubtitleText;
      TextView licensesSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (licensesSubtitleText == null) {
        break missingId;
      }

      id = R.id.licensesTitleText;
      TextView licensesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (licensesTitleText == null) {
        break missingId;
      }

      id = R.id.privacyPolicyContainer;
      ConstraintLayout privacyPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyContainer == null) {
        break missingId;
      }

      id = R.id.privacyPolicySubtitleText;
      TextView privacyPolicySubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicySubtitleText == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTitleText;
      TextView privacyPolicyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTitleText == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.termsOfServiceContainer;
      ConstraintLayout termsOfServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceContainer == null) {
        break missingId;
      }

      id = R.id.termsOfServiceSubtitleText;
      TextView termsOfServiceSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceSubtitleText == null) {
        break missingId;
      }

      id = R.id.termsOfServiceTitleText;
      TextView termsOfServiceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceTitleText == null) {
        break missingId;
      }

      id = R.id.topSectionContainer;
      ConstraintLayout topSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (topSectionContainer == null) {
        break missingId;
      }

      // Every local here is known to be non-null. Only the cast of rootView can still fail, with
      // ClassCastException.
      return new FragmentSettingsTermsAndPoliciesBinding((ConstraintLayout) rootView,
          binding_backArrowContainer, licensesContainer, licensesSubtitleText, licensesTitleText,
          privacyPolicyContainer, privacyPolicySubtitleText, privacyPolicyTitleText, settingsTitle,
          termsOfServiceContainer, termsOfServiceSubtitleText, termsOfServiceTitleText,
          topSectionContainer);
    }
    // Resolves the failed id to its full resource name, in the form
    // "com.evroria.vpn:id/settingsTitle", so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException; no binding exists on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
