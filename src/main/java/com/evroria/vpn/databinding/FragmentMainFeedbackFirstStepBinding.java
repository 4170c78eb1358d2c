/*
 * Binds the fragment_main_feedback_first_step layout, whose root doubles as mainContainer and
 * which holds one included layout wrapped in its own FeedbackFirstStepBinding. Inflation and
 * binding follow the same path as in FragmentLoginErrorBinding: inflate delegates to bind, which
 * throws a NullPointerException naming the id if the inclusion is absent.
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

public final class FragmentMainFeedbackFirstStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FeedbackFirstStepBinding feedbackFirstStep;

  @NonNull
  public final ConstraintLayout mainContainer;

  private FragmentMainFeedbackFirstStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeedbackFirstStepBinding feedbackFirstStep,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.feedbackFirstStep = feedbackFirstStep;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFeedbackFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFeedbackFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_feedback_first_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFeedbackFirstStepBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.feedback_first_step;
      // The inclusion is the only lookup, so id holds R.id.feedback_first_step whenever the throw
      // is reached.
      View feedbackFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFirstStep == null) {
        break missingId;
      }
      // Any exception from FeedbackFirstStepBinding.bind propagates from here rather than through
      // this method's own throw.
      FeedbackFirstStepBinding binding_feedbackFirstStep = FeedbackFirstStepBinding.bind(feedbackFirstStep);

      // The root itself, cast rather than looked up; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      return new FragmentMainFeedbackFirstStepBinding((ConstraintLayout) rootView,
          binding_feedbackFirstStep, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
