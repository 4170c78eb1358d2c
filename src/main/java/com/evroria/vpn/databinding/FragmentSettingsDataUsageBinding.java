/*
 * Binds the views of the fragment_settings_data_usage layout, which hold incoming and outgoing
 * byte counts and a trash button, to final typed fields. inflate creates the tree without
 * attaching it during inflation, and optionally adds it to a parent afterwards. bind resolves
 * fifteen references in a fixed order, and delegates the included back-arrow layout to
 * BackArrowBinding. The first ID that cannot be found stops the process with a
 * NullPointerException naming that ID. No instance is built in that case.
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

import com.google.android.material.button.MaterialButton;
import com.evroria.vpn.R;

public final class FragmentSettingsDataUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackArrowBinding backArrowContainer;

  @NonNull
  public final ConstraintLayout bytesInContainer;

  @NonNull
  public final TextView bytesInTitle;

  @NonNull
  public final TextView bytesInValue;

  @NonNull
  public final ConstraintLayout bytesOutContainer;

  @NonNull
  public final TextView bytesOutTitle;

  @NonNull
  public final TextView bytesOutValue;

  /**
   * The separator is typed as a plain View, so only generic View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View consumptionSeparator;

  @NonNull
  public final ConstraintLayout dataConsumptionContainer;

  @NonNull
  public final ConstraintLayout dataUsageContainer;

  @NonNull
  public final TextView dataUsageTitleText;

  @NonNull
  public final TextView sendFeedbackSubtitleText;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final ConstraintLayout topSectionContainer;

  /**
   * MaterialButton comes from the Material Components library; the lookup below casts the found
   * view to this type.
   */
  @NonNull
  public final MaterialButton trashImageButton;

  /**
   * The private constructor only copies arguments into fields; every non-null guarantee comes from
   * bind's checks.
   */
  private FragmentSettingsDataUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackArrowBinding backArrowContainer, @NonNull ConstraintLayout bytesInContainer,
      @NonNull TextView bytesInTitle, @NonNull TextView bytesInValue,
      @NonNull ConstraintLayout bytesOutContainer, @NonNull TextView bytesOutTitle,
      @NonNull TextView bytesOutValue, @NonNull View consumptionSeparator,
      @NonNull ConstraintLayout dataConsumptionContainer,
      @NonNull ConstraintLayout dataUsageContainer, @NonNull TextView dataUsageTitleText,
      @NonNull TextView sendFeedbackSubtitleText, @NonNull TextView settingsTitle,
      @NonNull ConstraintLayout topSectionContainer, @NonNull MaterialButton trashImageButton) {
    this.rootView = rootView;
    this.backArrowContainer = backArrowContainer;
    this.bytesInContainer = bytesInContainer;
    this.bytesInTitle = bytesInTitle;
    this.bytesInValue = bytesInValue;
    this.bytesOutContainer = bytesOutContainer;
    this.bytesOutTitle = bytesOutTitle;
    this.bytesOutValue = bytesOutValue;
    this.consumptionSeparator = consumptionSeparator;
    this.dataConsumptionContainer = dataConsumptionContainer;
    this.dataUsageContainer = dataUsageContainer;
    this.dataUsageTitleText = dataUsageTitleText;
    this.sendFeedbackSubtitleText = sendFeedbackSubtitleText;
    this.settingsTitle = settingsTitle;
    this.topSectionContainer = topSectionContainer;
    this.trashImageButton = trashImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDataUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root receives no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDataUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately keeps the return value equal to the layout's root.
    // With true, the inflater would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_settings_data_usage, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent has to be non-null for that call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDataUsageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // Any null lookup leaves the block with id still set to the ID just tried. For example, a
    // layout without bytesOutTitle fails after five successful lookups and reports bytesOutTitle's
    // resource name.
    missingId: {
      id = R.id.backArrowContainer;
      // This child is the root of an included layout, so it is fetched untyped, null-checked, and
      // only then bound as a BackArrowBinding.
      View backArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (backArrowContainer == null) {
        break missingId;
      }
      // BackArrowBinding.bind runs its own lookups inside the include and can throw on its own
      // missing views before the rest of this method runs.
      BackArrowBinding binding_backArrowContainer = BackArrowBinding.bind(backArrowContainer);

      id = R.id.bytesInContainer;
      ConstraintLayout bytesInContainer = ViewBindings.findChildViewById(rootView, id);
      if (bytesInContainer == null) {
        break missingId;
      }

      id = R.id.bytesInTitle;
      TextView bytesInTitle = ViewBindings.findChildViewById(rootView, id);
      if (bytesInTitle == null) {
        break missingId;
      }

      id = R.id.bytesInValue;
      TextView bytesInValue = ViewBindings.findChildViewById(rootView, id);
      if (bytesInValue == null) {
        break missingId;
      }

      id = R.id.bytesOutContainer;
      ConstraintLayout bytesOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (bytesOutContainer == null) {
        break missingId;
      }

      id = R.id.bytesOutTitle;
      TextView bytesOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (bytesOutTitle == null) {
        break missingId;
      }

      id = R.id.bytesOutValue;
      TextView bytesOutValue = ViewBindings.findChildViewById(rootView, id);
      if (bytesOutValue == null) {
        break missingId;
      }

      id = R.id.consumptionSeparator;
      View consumptionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (consumptionSeparator == null) {
        break missingId;
      }

      id = R.id.dataConsumptionContainer;
      ConstraintLayout dataConsumptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataConsumptionContainer == null) {
        break missingId;
      }

      id = R.id.dataUsageContainer;
      ConstraintLayout dataUsageContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageContainer == null) {
        break missingId;
      }

      id = R.id.dataUsageTitleText;
      TextView dataUsageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageTitleText == null) {
        break missingId;
      }

      id = R.id.sendFeedbackSubtitleText;
      TextView sendFeedbackSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackSubtitleText == null) {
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

      id = R.id.trashImageButton;
      // The generic lookup casts to the declared type, so a view of another class under this ID
      // fails with ClassCastException rather than returning null.
      MaterialButton trashImageButton = ViewBindings.findChildViewById(rootView, id);
      if (trashImageButton == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a ConstraintLayout.
      return new FragmentSettingsDataUsageBinding((ConstraintLayout) rootView,
          binding_backArrowContainer, bytesInContainer, bytesInTitle, bytesInValue,
          bytesOutContainer, bytesOutTitle, bytesOutValue, consumptionSeparator,
          dataConsumptionContainer, dataUsageContainer, dataUsageTitleText, sendFeedbackSubtitleText,
          settingsTitle, topSectionContainer, trashImageButton);
    }
    // id names the first missing view. getResourceName throws Resources.NotFoundException for an
    // ID the resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
