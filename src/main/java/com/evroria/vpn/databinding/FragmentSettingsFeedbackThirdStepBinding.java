/*
 * Wraps an inflated fragment_settings_feedback_third_step layout and exposes its root and child
 * views as typed final fields. The two inflate methods inflate the layout and hand the root to
 * bind. bind can also be called directly on a view inflated elsewhere. bind finds each child by id
 * in a fixed order and builds the object only when every lookup returns a view; otherwise it
 * throws with the resource name of the first id that was not found. The root must be a
 * ConstraintLayout, because it is cast to one and stored twice, as rootView and as
 * settingsGetHelp.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

/**
 * The constructor is private, so instances come only from bind, and every field holds a view that
 * bind found non-null.
 */
public final class FragmentSettingsFeedbackThirdStepBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; settingsGetHelp refers to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView feedbackCloseButtonThirdStep;

  @NonNull
  public final ConstraintLayout feedbackContainer;

  @NonNull
  public final ScrollView feedbackSecondStepScrollViewContainer;

  @NonNull
  public final ConstraintLayout feedbackThirdStepContainer;

  @NonNull
  public final TextView feedbackThirdStepDescription;

  @NonNull
  public final TextView feedbackThirdStepTitle;

  @NonNull
  public final ImageView feedbackThumb;

  /**
   * This is not a separate child: bind stores the root view itself here.
   */
  @NonNull
  public final ConstraintLayout settingsGetHelp;

  private FragmentSettingsFeedbackThirdStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView feedbackCloseButtonThirdStep,
      @NonNull ConstraintLayout feedbackContainer,
      @NonNull ScrollView feedbackSecondStepScrollViewContainer,
      @NonNull ConstraintLayout feedbackThirdStepContainer,
      @NonNull TextView feedbackThirdStepDescription, @NonNull TextView feedbackThirdStepTitle,
      @NonNull ImageView feedbackThumb, @NonNull ConstraintLayout settingsGetHelp) {
    this.rootView = rootView;
    this.feedbackCloseButtonThirdStep = feedbackCloseButtonThirdStep;
    this.feedbackContainer = feedbackContainer;
    this.feedbackSecondStepScrollViewContainer = feedbackSecondStepScrollViewContainer;
    this.feedbackThirdStepContainer = feedbackThirdStepContainer;
    this.feedbackThirdStepDescription = feedbackThirdStepDescription;
    this.feedbackThirdStepTitle = feedbackThirdStepTitle;
    this.feedbackThumb = feedbackThumb;
    this.settingsGetHelp = settingsGetHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentSettingsFeedbackThirdStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentSettingsFeedbackThirdStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false even when attaching, so it returns the layout root instead of
    // the parent, while the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings_feedback_third_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout; child lookups search the subtree under rootView.
   */
  @NonNull
  public static FragmentSettingsFeedbackThirdStepBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are missing, only the first one's id is
    // reported.
    missingId: {
      id = R.id.feedbackCloseButtonThirdStep;
      ImageView feedbackCloseButtonThirdStep = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCloseButtonThirdStep == null) {
        break missingId;
      }

      id = R.id.feedbackContainer;
      ConstraintLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.feedbackSecondStepScrollViewContainer;
      ScrollView feedbackSecondStepScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSecondStepScrollViewContainer == null) {
        break missingId;
      }

      id = R.id.feedbackThirdStepContainer;
      ConstraintLayout feedbackThirdStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackThirdStepContainer == null) {
        break missingId;
      }

      id = R.id.feedbackThirdStepDescription;
      TextView feedbackThirdStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedbackThirdStepDescription == null) {
        break missingId;
      }

      id = R.id.feedbackThirdStepTitle;
      TextView feedbackThirdStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackThirdStepTitle == null) {
        break missingId;
      }

      id = R.id.feedbackThumb;
      ImageView feedbackThumb = ViewBindings.findChildViewById(rootView, id);
      if (feedbackThumb == null) {
        break missingId;
      }

      // No lookup is done here; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      ConstraintLayout settingsGetHelp = (ConstraintLayout) rootView;

      return new FragmentSettingsFeedbackThirdStepBinding((ConstraintLayout) rootView,
          feedbackCloseButtonThirdStep, feedbackContainer, feedbackSecondStepScrollViewContainer,
          feedbackThirdStepContainer, feedbackThirdStepDescription, feedbackThirdStepTitle,
          feedbackThumb, settingsGetHelp);
    }
    // This is reached only through a break, so id holds the id whose lookup returned null. For
    // example, it is R.id.feedbackThumb when every earlier view was found and only that one is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a package:type/entry string, so the message ends with something like
    // id/feedbackThumb.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
