/*
 * Gives typed access to the feedback_remind_never_show_buttons layout, a ConstraintLayout root
 * with two Buttons. bind looks up btnDoNotAskAgain and then btnRemindMeLater, stopping with a
 * NullPointerException that names the first absent one. Only then does it cast the root and build
 * the instance; both inflate overloads end in bind.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FeedbackRemindNeverShowButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDoNotAskAgain;

  @NonNull
  public final Button btnRemindMeLater;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout feedbackRemindNeverShowButtons;

  private FeedbackRemindNeverShowButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDoNotAskAgain, @NonNull Button btnRemindMeLater,
      @NonNull ConstraintLayout feedbackRemindNeverShowButtons) {
    this.rootView = rootView;
    this.btnDoNotAskAgain = btnDoNotAskAgain;
    this.btnRemindMeLater = btnRemindMeLater;
    this.feedbackRemindNeverShowButtons = feedbackRemindNeverShowButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackRemindNeverShowButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackRemindNeverShowButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned root as this layout's root. addView below attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_remind_never_show_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackRemindNeverShowButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDoNotAskAgain;
      Button btnDoNotAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnDoNotAskAgain == null) {
        break missingId;
      }

      id = R.id.btnRemindMeLater;
      Button btnRemindMeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnRemindMeLater == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a missing button is reported before a root of the
      // wrong type throws ClassCastException.
      ConstraintLayout feedbackRemindNeverShowButtons = (ConstraintLayout) rootView;

      return new FeedbackRemindNeverShowButtonsBinding((ConstraintLayout) rootView,
          btnDoNotAskAgain, btnRemindMeLater, feedbackRemindNeverShowButtons);
    }
    // For an absent btnRemindMeLater, the message ends with that id's full resource name, since id
    // was set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
