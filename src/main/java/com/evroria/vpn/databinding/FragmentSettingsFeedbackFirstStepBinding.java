/*
 * Binds the fragment_settings_feedback_first_step layout, with three face image buttons, a
 * container and an included header, to typed fields. inflate builds and optionally attaches the
 * tree, then calls bind. bind looks up five children by ID and wraps the header in
 * FeedbackHeaderBinding. It treats the root itself as one more field, so a missing child is the
 * only lookup failure, and that failure throws.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FragmentSettingsFeedbackFirstStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView angryFaceButton;

  @NonNull
  public final ConstraintLayout feedbackContainer;

  /**
   * This is a nested binding whose root is the included header view; the header's inner views are
   * reached through its fields.
   */
  @NonNull
  public final FeedbackHeaderBinding feedbackHeader;

  @NonNull
  public final ImageView happyFaceButton;

  @NonNull
  public final ImageView neutralFaceButton;

  /**
   * Refers to the same object as rootView under a second name, so the two are interchangeable.
   */
  @NonNull
  public final ConstraintLayout settingsGetHelp;

  /**
   * Private, so instances come only from bind, which has already checked each argument.
   */
  private FragmentSettingsFeedbackFirstStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView angryFaceButton, @NonNull ConstraintLayout feedbackContainer,
      @NonNull FeedbackHeaderBinding feedbackHeader, @NonNull ImageView happyFaceButton,
      @NonNull ImageView neutralFaceButton, @NonNull ConstraintLayout settingsGetHelp) {
    this.rootView = rootView;
    this.angryFaceButton = angryFaceButton;
    this.feedbackContainer = feedbackContainer;
    this.feedbackHeader = feedbackHeader;
    this.happyFaceButton = happyFaceButton;
    this.neutralFaceButton = neutralFaceButton;
    this.settingsGetHelp = settingsGetHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsFeedbackFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsFeedbackFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned, while a non-null parent still
    // sets its layout params.
    View root = inflater.inflate(R.layout.fragment_settings_feedback_first_step, parent, false);
    if (attachToParent) {
      // Attaching here needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsFeedbackFirstStepBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // A null lookup breaks out with id holding the first missing ID; success returns from inside
    // the block.
    missingId: {
      id = R.id.angryFaceButton;
      ImageView angryFaceButton = ViewBindings.findChildViewById(rootView, id);
      if (angryFaceButton == null) {
        break missingId;
      }

      id = R.id.feedbackContainer;
      ConstraintLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      // The lookup uses R.id.feedback_header, so the layout must spell the ID that way, even
      // though the field is named feedbackHeader.
      id = R.id.feedback_header;
      View feedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHeader == null) {
        break missingId;
      }
      // FeedbackHeaderBinding.bind performs its own lookups inside the include and may throw for a
      // view missing there.
      FeedbackHeaderBinding binding_feedbackHeader = FeedbackHeaderBinding.bind(feedbackHeader);

      id = R.id.happyFaceButton;
      ImageView happyFaceButton = ViewBindings.findChildViewById(rootView, id);
      if (happyFaceButton == null) {
        break missingId;
      }

      id = R.id.neutralFaceButton;
      ImageView neutralFaceButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralFaceButton == null) {
        break missingId;
      }

      // No lookup is done here: findChildViewById only searches below rootView, so the root is
      // used directly, and this step cannot report a missing ID.
      ConstraintLayout settingsGetHelp = (ConstraintLayout) rootView;

      // The cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentSettingsFeedbackFirstStepBinding((ConstraintLayout) rootView,
          angryFaceButton, feedbackContainer, binding_feedbackHeader, happyFaceButton,
          neutralFaceButton, settingsGetHelp);
    }
    // Resolves the failing ID to a readable package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
