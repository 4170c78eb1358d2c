/*
 * Gives typed access to the feedback_first_step layout: three face ImageViews, a container, the
 * root and a nested header. bind resolves the children in order. For the header, it finds the
 * included view by id and passes it to FeedbackHeaderBinding.bind, which checks the header's own
 * children, so the result holds a fully bound nested binding. Any missing view ends in a
 * NullPointerException naming it, and inflating goes through bind.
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

public final class FeedbackFirstStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView angryFaceButton;

  @NonNull
  public final ConstraintLayout feedbackContainer;

  @NonNull
  public final ConstraintLayout feedbackFirstStep;

  /**
   * A nested binding rather than a View; its widgets are reached through its own fields.
   */
  @NonNull
  public final FeedbackHeaderBinding feedbackHeader;

  @NonNull
  public final ImageView happyFaceButton;

  @NonNull
  public final ImageView neutralFaceButton;

  private FeedbackFirstStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView angryFaceButton, @NonNull ConstraintLayout feedbackContainer,
      @NonNull ConstraintLayout feedbackFirstStep, @NonNull FeedbackHeaderBinding feedbackHeader,
      @NonNull ImageView happyFaceButton, @NonNull ImageView neutralFaceButton) {
    this.rootView = rootView;
    this.angryFaceButton = angryFaceButton;
    this.feedbackContainer = feedbackContainer;
    this.feedbackFirstStep = feedbackFirstStep;
    this.feedbackHeader = feedbackHeader;
    this.happyFaceButton = happyFaceButton;
    this.neutralFaceButton = neutralFaceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_first_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackFirstStepBinding bind(@NonNull View rootView) {
    int id;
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

      // The root doubles as feedbackFirstStep. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first two lookups have succeeded.
      ConstraintLayout feedbackFirstStep = (ConstraintLayout) rootView;

      // This id names the included header view; its children are checked next by the nested bind.
      id = R.id.feedback_header;
      View feedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHeader == null) {
        break missingId;
      }
      // A child missing inside the header throws from FeedbackHeaderBinding.bind with that inner
      // id, not through this block. In that case the happy and neutral lookups below never run.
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

      return new FeedbackFirstStepBinding((ConstraintLayout) rootView, angryFaceButton,
          feedbackContainer, feedbackFirstStep, binding_feedbackHeader, happyFaceButton,
          neutralFaceButton);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
