/*
 * Gives typed access to the feedback_header layout: a ConstraintLayout root with two ImageViews, a
 * separator View, and title and description TextViews. bind finds each child by id in a fixed
 * order and builds the instance only when all five are present. Otherwise it throws a
 * NullPointerException naming the first absent one. It is called by inflate here and by
 * FeedbackFirstStepBinding.bind on the included header view, so failures there surface from this
 * method.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FeedbackHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView feedbackBell;

  @NonNull
  public final ImageView feedbackCloseButton;

  /**
   * Holds the same view as rootView, because bind stores the cast root in both.
   */
  @NonNull
  public final ConstraintLayout feedbackHeader;

  /**
   * Typed as a plain View, so the separator may be any view class.
   */
  @NonNull
  public final View feedbackSeparator;

  @NonNull
  public final TextView feedbackViewDescription;

  @NonNull
  public final TextView feedbackViewTitle;

  private FeedbackHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView feedbackBell, @NonNull ImageView feedbackCloseButton,
      @NonNull ConstraintLayout feedbackHeader, @NonNull View feedbackSeparator,
      @NonNull TextView feedbackViewDescription, @NonNull TextView feedbackViewTitle) {
    this.rootView = rootView;
    this.feedbackBell = feedbackBell;
    this.feedbackCloseButton = feedbackCloseButton;
    this.feedbackHeader = feedbackHeader;
    this.feedbackSeparator = feedbackSeparator;
    this.feedbackViewDescription = feedbackViewDescription;
    this.feedbackViewTitle = feedbackViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the header's own root, not the parent, goes to bind. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.feedback_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Order is feedbackBell, feedbackCloseButton, root cast, feedbackSeparator,
    // feedbackViewDescription, feedbackViewTitle. For example, with both the bell and the title
    // absent, only the bell is reported.
    missingId: {
      id = R.id.feedbackBell;
      ImageView feedbackBell = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBell == null) {
        break missingId;
      }

      id = R.id.feedbackCloseButton;
      ImageView feedbackCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCloseButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the bell and
      // close button were found.
      ConstraintLayout feedbackHeader = (ConstraintLayout) rootView;

      id = R.id.feedbackSeparator;
      View feedbackSeparator = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSeparator == null) {
        break missingId;
      }

      id = R.id.feedbackViewDescription;
      TextView feedbackViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedbackViewDescription == null) {
        break missingId;
      }

      id = R.id.feedbackViewTitle;
      TextView feedbackViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackViewTitle == null) {
        break missingId;
      }

      return new FeedbackHeaderBinding((ConstraintLayout) rootView, feedbackBell,
          feedbackCloseButton, feedbackHeader, feedbackSeparator, feedbackViewDescription,
          feedbackViewTitle);
    }
    // id holds the lookup that failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
