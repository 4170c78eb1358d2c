/*
 * Binds the fragment_settings_feedback_second_step layout to typed, final view references so
 * callers can reach its widgets without their own lookups. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds each required child by ID, wraps the
 * feedback_header child in a FeedbackHeaderBinding and passes everything to the private
 * constructor. The references are fixed once construction succeeds, and the class keeps no other
 * state. If any child is absent, bind throws rather than return a partial binding; getRoot exposes
 * the top-level ConstraintLayout, which is also published as settingsGetHelp.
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
 * Only bind creates instances, and only after every lookup succeeded, so no public view field of a
 * constructed binding is null.
 */
public final class FragmentSettingsFeedbackSecondStepBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the given view to ConstraintLayout, so a layout with a different
   * root type fails with ClassCastException instead of the missing-view message.
   */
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
   * A nested binding rather than a view: bind finds the child with ID feedback_header and leaves
   * resolving its own children to FeedbackHeaderBinding.bind.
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
  public final TextView messageCounter;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ImageView neutralFaceButton;

  @NonNull
  public final TextView optionalMessage;

  @NonNull
  public final ConstraintLayout sendFeedback;

  /**
   * The same object as rootView, not a separate child; bind assigns the root here without a
   * search, so both references act on one view.
   */
  @NonNull
  public final ConstraintLayout settingsGetHelp;

  @NonNull
  public final EditText userEmail;

  @NonNull
  public final EditText userMessage;

  /**
   * Stores the references without checking them; being private is what ensures every binding went
   * through the null checks in bind.
   */
  private FragmentSettingsFeedbackSecondStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView angryFaceButton, @NonNull TextView emailExplanation,
      @NonNull TextView emailTitle, @NonNull ConstraintLayout feedbackContainer,
      @NonNull FeedbackHeaderBinding feedbackHeader,
      @NonNull ConstraintLayout feedbackSecondStepContainer,
      @NonNull ScrollView feedbackSecondStepScrollViewContainer,
      @NonNull TextView feedbackSendButtonLabel, @NonNull ImageView feedbackSpinner,
      @NonNull ImageView happyFaceButton, @NonNull TextView messageCounter,
      @NonNull TextView messageTitle, @NonNull ImageView neutralFaceButton,
      @NonNull TextView optionalMessage, @NonNull ConstraintLayout sendFeedback,
      @NonNull ConstraintLayout settingsGetHelp, @NonNull EditText userEmail,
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
    this.messageCounter = messageCounter;
    this.messageTitle = messageTitle;
    this.neutralFaceButton = neutralFaceButton;
    this.optionalMessage = optionalMessage;
    this.sendFeedback = sendFeedback;
    this.settingsGetHelp = settingsGetHelp;
    this.userEmail = userEmail;
    this.userMessage = userMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentSettingsFeedbackSecondStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsFeedbackSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the inflater returns
    // the layout root itself rather than the parent, while parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_settings_feedback_second_step, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if a required view is missing the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsFeedbackSecondStepBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the failure message can name the missing view.
    int id;
    // Any null lookup breaks out of this block to the throw below; lookups run in field order, so
    // only the first missing ID is reported even when several are missing.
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

      id = R.id.feedback_header;
      // Looked up as a plain View because it is handed to the nested binding; a failure inside
      // FeedbackHeaderBinding.bind is not reported through this method's message.
      View feedback_header = ViewBindings.findChildViewById(rootView, id);
      if (feedback_header == null) {
        break missingId;
      }
      FeedbackHeaderBinding feedbackHeader = FeedbackHeaderBinding.bind(feedback_header);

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

      // No ID is recorded because the root is not searched for; id still holds R.id.sendFeedback,
      // but the next step overwrites it before any further break.
      ConstraintLayout settingsGetHelp = (ConstraintLayout) rootView;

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

      return new FragmentSettingsFeedbackSecondStepBinding((ConstraintLayout) rootView,
          angryFaceButton, emailExplanation, emailTitle, feedbackContainer, feedbackHeader,
          feedbackSecondStepContainer, feedbackSecondStepScrollViewContainer,
          feedbackSendButtonLabel, feedbackSpinner, happyFaceButton, messageCounter, messageTitle,
          neutralFaceButton, optionalMessage, sendFeedback, settingsGetHelp, userEmail, userMessage);
    }
    // Reached only by a break, with id holding the last ID tried: if every view but userMessage is
    // present, id is R.id.userMessage and getResourceName returns a name of the form
    // package:id/userMessage.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout out of step with this class therefore fails at bind time rather than at the first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
