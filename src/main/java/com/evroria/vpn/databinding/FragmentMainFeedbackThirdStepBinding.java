/*
 * Binds the views of the fragment_main_feedback_third_step layout to typed final fields, so
 * callers reach them without repeated id lookups. Callers either inflate the layout through one of
 * the two inflate overloads, which pass the new root to bind, or hand an already inflated root
 * straight to bind. bind looks up each required child by id in a fixed order. Only when all of
 * them are found does it build an instance through the private constructor, so a missing child
 * ends in an exception and never yields a partly filled object.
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

public final class FragmentMainFeedbackThirdStepBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, so a layout whose root has
   * another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ImageView feedbackCloseButtonThirdStep;

  @NonNull
  public final ConstraintLayout feedbackContainer;

  @NonNull
  public final ConstraintLayout feedbackErrorContainer;

  @NonNull
  public final TextView feedbackErrorDescription;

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
   * Same object as rootView, because bind assigns the cast root to both, but exposed publicly
   * under its own name.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Private, so instances come only from bind, which passes nothing here until every lookup has
   * returned non-null.
   */
  private FragmentMainFeedbackThirdStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorIcon, @NonNull ImageView feedbackCloseButtonThirdStep,
      @NonNull ConstraintLayout feedbackContainer,
      @NonNull ConstraintLayout feedbackErrorContainer, @NonNull TextView feedbackErrorDescription,
      @NonNull ScrollView feedbackSecondStepScrollViewContainer,
      @NonNull ConstraintLayout feedbackThirdStepContainer,
      @NonNull TextView feedbackThirdStepDescription, @NonNull TextView feedbackThirdStepTitle,
      @NonNull ImageView feedbackThumb, @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.feedbackCloseButtonThirdStep = feedbackCloseButtonThirdStep;
    this.feedbackContainer = feedbackContainer;
    this.feedbackErrorContainer = feedbackErrorContainer;
    this.feedbackErrorDescription = feedbackErrorDescription;
    this.feedbackSecondStepScrollViewContainer = feedbackSecondStepScrollViewContainer;
    this.feedbackThirdStepContainer = feedbackThirdStepContainer;
    this.feedbackThirdStepDescription = feedbackThirdStepDescription;
    this.feedbackThirdStepTitle = feedbackThirdStepTitle;
    this.feedbackThumb = feedbackThumb;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, not any of the child views.
    return rootView;
  }

  @NonNull
  public static FragmentMainFeedbackThirdStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // own layout size attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFeedbackThirdStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root itself rather than the parent, which
    // is what bind needs, while a non-null parent still supplies matching LayoutParams; attaching
    // is then done by hand.
    View root = inflater.inflate(R.layout.fragment_main_feedback_third_step, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFeedbackThirdStepBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, so
    // the code after the block knows which view was absent. A complete run returns from inside the
    // block and never reaches the throw.
    missingId: {
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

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

      id = R.id.feedbackErrorContainer;
      ConstraintLayout feedbackErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackErrorContainer == null) {
        break missingId;
      }

      id = R.id.feedbackErrorDescription;
      TextView feedbackErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedbackErrorDescription == null) {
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

      // The root is mainContainer, so it is taken by cast instead of a child lookup, which does
      // not look at the root.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      // Reached only after all ten child lookups succeeded.
      return new FragmentMainFeedbackThirdStepBinding((ConstraintLayout) rootView, errorIcon,
          feedbackCloseButtonThirdStep, feedbackContainer, feedbackErrorContainer,
          feedbackErrorDescription, feedbackSecondStepScrollViewContainer,
          feedbackThirdStepContainer, feedbackThirdStepDescription, feedbackThirdStepTitle,
          feedbackThumb, mainContainer);
    }
    // Example: if errorIcon and feedbackCloseButtonThirdStep are found but feedbackContainer is
    // not, id holds R.id.feedbackContainer here and the resource name ends in
    // id/feedbackContainer; the later seven ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever holding a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
