/*
 * Binds the views of the feedback second-step layout to typed fields, so callers reach them
 * without doing their own lookups. A caller either calls inflate, which builds the view tree from
 * the layout resource and hands its root to bind, or calls bind directly on a root inflated
 * elsewhere. bind looks up each required child by id in a fixed order and wraps the included
 * header in its own FeedbackHeaderBinding. It calls the private constructor only after every
 * lookup succeeds, so every field of a returned binding refers to a live view; the first id that
 * is not found ends the lookup with an exception.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Holds one reference for each view with an id in the layout. The root appears twice: privately as
 * rootView for getRoot, and publicly as mainContainer.
 */
public final class FragmentMainFeedbackSecondStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView angryFaceButton;

  @NonNull
  public final TextView emailExplanation;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ConstraintLayout feedbackContainer;

  /**
   * Nested binding for the included header, so the header's own children are reached through it
   * rather than through this class.
   */
  @NonNull
  public final FeedbackHeaderBinding feedbackHeader;

  @NonNull
  public final ConstraintLayout feedbackSecondStepContainer;

  @NonNull
  public final ScrollView feedbackSecondStepScrollViewContainer;

  @NonNull
  public final TextView feedbackSendButtonLabel;

  @NonNull
  public final ImageView feedbackSpinner;

  @NonNull
  public final ImageView happyFaceButton;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView messageCounter;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ImageView neutralFaceButton;

  @NonNull
  public final TextView optionalMessage;

  @NonNull
  public final ConstraintLayout sendFeedback;

  @NonNull
  public final EditText userEmail;

  @NonNull
  public final EditText userMessage;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references and checks nothing itself.
   */
  private FragmentMainFeedbackSecondStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView angryFaceButton, @NonNull TextView emailExplanation,
      @NonNull TextView emailTitle, @NonNull ConstraintLayout feedbackContainer,
      @NonNull FeedbackHeaderBinding feedbackHeader,
      @NonNull ConstraintLayout feedbackSecondStepContainer,
      @NonNull ScrollView feedbackSecondStepScrollViewContainer,
      @NonNull TextView feedbackSendButtonLabel, @NonNull ImageView feedbackSpinner,
      @NonNull ImageView happyFaceButton, @NonNull ConstraintLayout mainContainer,
      @NonNull TextView messageCounter, @NonNull TextView messageTitle,
      @NonNull ImageView neutralFaceButton, @NonNull TextView optionalMessage,
      @NonNull ConstraintLayout sendFeedback, @NonNull EditText userEmail,
      @NonNull EditText userMessage) {
    this.rootView = rootView;
    this.angryFaceButton = angryFaceButton;
    this.emailExplanation = emailExplanation;
    this.emailTitle = emailTitle;
    this.feedbackContainer = feedbackContainer;
    this.feedbackHeader = feedbackHeader;
    this.feedbackSecondStepContainer = feedbackSecondStepContainer;
    this.feedbackSecondStepScrollViewContainer = feedbackSecondStepScrollViewContainer;
    this.feedbackSendButtonLabel = feedbackSendButtonLabel;
    this.feedbackSpinner = feedbackSpinner;
    this.happyFaceButton = happyFaceButton;
    this.mainContainer = mainContainer;
    this.messageCounter = messageCounter;
    this.messageTitle = messageTitle;
    this.neutralFaceButton = neutralFaceButton;
    this.optionalMessage = optionalMessage;
    this.sendFeedback = sendFeedback;
    this.userEmail = userEmail;
    this.userMessage = userMessage;
  }

  /**
   * Returns the root ConstraintLayout of the bound tree, the same object as mainContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentMainFeedbackSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated with attach set to false and then added by hand, so inflate
   * returns the layout's own root and that root is what gets bound. When attachToParent is true,
   * parent must not be null, or parent.addView throws; when it is false, parent only supplies
   * layout params during inflation.
   */
  @NonNull
  public static FragmentMainFeedbackSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_feedback_second_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so a break out of the missingId block leaves id naming
   * the view that was not found. The checks run in field order, so if both userEmail and
   * userMessage are absent, the message names only userEmail. A view found with the wrong type
   * fails differently: the implicit cast at the assignment throws ClassCastException.
   */
  @NonNull
  public static FragmentMainFeedbackSecondStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.angryFaceButton;
      ImageView angryFaceButton = ViewBindings.findChildViewById(rootView, id);
      if (angryFaceButton == null) {
        break missingId;
      }

      id = R.id.emailExplanation;
      TextView emailExplanation = ViewBindings.findChildViewById(rootView, id);
      if (emailExplanation == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.feedbackContainer;
      ConstraintLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      // The header is an included layout, so it is fetched as a plain View, and
      // FeedbackHeaderBinding.bind binds its children before the remaining lookups run.
      id = R.id.feedback_header;
      View feedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHeader == null) {
        break missingId;
      }
      FeedbackHeaderBinding binding_feedbackHeader = FeedbackHeaderBinding.bind(feedbackHeader);

      id = R.id.feedbackSecondStepContainer;
      ConstraintLayout feedbackSecondStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSecondStepContainer == null) {
        break missingId;
      }

      id = R.id.feedbackSecondStepScrollViewContainer;
      ScrollView feedbackSecondStepScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSecondStepScrollViewContainer == null) {
        break missingId;
      }

      id = R.id.feedbackSendButtonLabel;
      TextView feedbackSendButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSendButtonLabel == null) {
        break missingId;
      }

      id = R.id.feedbackSpinner;
      ImageView feedbackSpinner = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSpinner == null) {
        break missingId;
      }

      id = R.id.happyFaceButton;
      ImageView happyFaceButton = ViewBindings.findChildViewById(rootView, id);
      if (happyFaceButton == null) {
        break missingId;
      }

      // The root itself is this container, so no lookup is made and id is not updated. If the root
      // is any other view type, this cast throws ClassCastException rather than the missing-view
      // exception.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.messageCounter;
      TextView messageCounter = ViewBindings.findChildViewById(rootView, id);
      if (messageCounter == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.neutralFaceButton;
      ImageView neutralFaceButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralFaceButton == null) {
        break missingId;
      }

      id = R.id.optionalMessage;
      TextView optionalMessage = ViewBindings.findChildViewById(rootView, id);
      if (optionalMessage == null) {
        break missingId;
      }

      id = R.id.sendFeedback;
      ConstraintLayout sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      id = R.id.userEmail;
      EditText userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userMessage;
      EditText userMessage = ViewBindings.findChildViewById(rootView, id);
      if (userMessage == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views, so none of the NonNull fields
      // receives null.
      return new FragmentMainFeedbackSecondStepBinding((ConstraintLayout) rootView, angryFaceButton,
          emailExplanation, emailTitle, feedbackContainer, binding_feedbackHeader,
          feedbackSecondStepContainer, feedbackSecondStepScrollViewContainer,
          feedbackSendButtonLabel, feedbackSpinner, happyFaceButton, mainContainer, messageCounter,
          messageTitle, neutralFaceButton, optionalMessage, sendFeedback, userEmail, userMessage);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // com.evroria.vpn:id/userEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller gets either a complete binding or an exception
    // naming the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
