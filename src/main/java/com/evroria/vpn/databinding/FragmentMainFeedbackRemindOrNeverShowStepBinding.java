/*
 * Binds the fragment_main_feedback_remind_or_never_show_step layout: one plain container plus two
 * included layouts, each wrapped in its own binding class, with the root also exposed as
 * mainContainer. bind resolves them in a fixed order, feedbackContainer, then the header
 * inclusion, then the buttons inclusion, building each nested binding as soon as its view is
 * found, and throws on the first absent id.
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

public final class FragmentMainFeedbackRemindOrNeverShowStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout feedbackContainer;

  @NonNull
  public final FeedbackHeaderBinding feedbackHeader;

  /**
   * A nested binding, not a view; bind builds it from the included root found under
   * R.id.feedback_remind_never_show_buttons.
   */
  @NonNull
  public final FeedbackRemindNeverShowButtonsBinding feedbackRemindNeverShowButtons;

  @NonNull
  public final ConstraintLayout mainContainer;

  private FragmentMainFeedbackRemindOrNeverShowStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout feedbackContainer, @NonNull FeedbackHeaderBinding feedbackHeader,
      @NonNull FeedbackRemindNeverShowButtonsBinding feedbackRemindNeverShowButtons,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.feedbackContainer = feedbackContainer;
    this.feedbackHeader = feedbackHeader;
    this.feedbackRemindNeverShowButtons = feedbackRemindNeverShowButtons;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFeedbackRemindOrNeverShowStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFeedbackRemindOrNeverShowStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.fragment_main_feedback_remind_or_never_show_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFeedbackRemindOrNeverShowStepBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves id at the failing lookup: if feedbackContainer and the header are found but
    // the buttons inclusion is not, the message names feedback_remind_never_show_buttons.
    missingId: {
      id = R.id.feedbackContainer;
      ConstraintLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.feedback_header;
      View feedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHeader == null) {
        break missingId;
      }
      // Built before the buttons inclusion is looked up, so a failure inside
      // FeedbackHeaderBinding.bind surfaces first.
      FeedbackHeaderBinding binding_feedbackHeader = FeedbackHeaderBinding.bind(feedbackHeader);

      id = R.id.feedback_remind_never_show_buttons;
      View feedbackRemindNeverShowButtons = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRemindNeverShowButtons == null) {
        break missingId;
      }
      FeedbackRemindNeverShowButtonsBinding binding_feedbackRemindNeverShowButtons = FeedbackRemindNeverShowButtonsBinding.bind(feedbackRemindNeverShowButtons);

      // Same object as rootView; cast rather than searched for because it is the root.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      return new FragmentMainFeedbackRemindOrNeverShowStepBinding((ConstraintLayout) rootView,
          feedbackContainer, binding_feedbackHeader, binding_feedbackRemindNeverShowButtons,
          mainContainer);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
