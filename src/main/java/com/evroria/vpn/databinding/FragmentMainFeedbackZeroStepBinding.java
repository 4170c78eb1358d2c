/*
 * Binds the fragment_main_feedback_zero_step layout to typed fields, one of which is a nested
 * FeedbackHeaderBinding built over the feedback_header view, so the header's own views are reached
 * through it. inflate creates the layout root and passes it to bind. bind finds feedbackContainer
 * and the header view, lets FeedbackHeaderBinding.bind resolve that view, and only then builds the
 * instance.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FragmentMainFeedbackZeroStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout feedbackContainer;

  /**
   * A nested binding rather than a view, built from the feedback_header view by
   * FeedbackHeaderBinding.bind.
   */
  @NonNull
  public final FeedbackHeaderBinding feedbackHeader;

  @NonNull
  public final ConstraintLayout mainContainer;

  private FragmentMainFeedbackZeroStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout feedbackContainer, @NonNull FeedbackHeaderBinding feedbackHeader,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.feedbackContainer = feedbackContainer;
    this.feedbackHeader = feedbackHeader;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFeedbackZeroStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFeedbackZeroStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself for bind, while parent still
    // supplies LayoutParams; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_main_feedback_zero_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFeedbackZeroStepBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.feedbackContainer;
      ConstraintLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.feedback_header;
      // Looked up as a plain View, because only the nested binding needs its children typed.
      View feedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHeader == null) {
        break missingId;
      }
      // Runs only after the header view is confirmed non-null, so the nested bind always receives
      // a real view.
      FeedbackHeaderBinding binding_feedbackHeader = FeedbackHeaderBinding.bind(feedbackHeader);

      // The root is mainContainer, so it is cast rather than searched among the children.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      return new FragmentMainFeedbackZeroStepBinding((ConstraintLayout) rootView, feedbackContainer,
          binding_feedbackHeader, mainContainer);
    }
    // Example: if feedbackContainer is absent, id still holds R.id.feedbackContainer here and the
    // header is never searched or bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
