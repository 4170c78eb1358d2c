/*
 * Binds the fragment_settings_feedback_second_step_resend layout to final typed view references
 * through the same inflate-then-bind path as FragmentSettingsFeedbackSecondStepBinding, but
 * requires nine more children, among them backArrow, errorIcon, feedbackErrorContainer,
 * feedbackErrorDescription and settingsTitle. inflate builds the view tree and passes its root to
 * bind. bind finds each child by ID, hands the feedback_header child to FeedbackHeaderBinding and
 * only then calls the private constructor. Nothing is looked up lazily: once bind returns, every
 * reference is fixed and the binding keeps no other state. If any required child is absent, bind
 * throws instead of returning a partial binding, naming the first ID it could not find; getRoot
 * returns the root ConstraintLayout, which is also stored as settingsGetHelp.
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
 * Instances come only from bind, which checks every lookup first, so all 27 public fields of a
 * constructed binding are non-null.
 */
public final class FragmentSettingsFeedbackSecondStepResendBinding implements ViewBinding {
  /**
   * Held as the inflated root and returned by getRoot; a root that is not a ConstraintLayout makes
   * bind throw ClassCastException at the cast, before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView angryFaceButton;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout customerSupportContainer;

  @NonNull
  public final TextView emailExplanation;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ConstraintLayout feedbackContainer;

  /**
   * Required like every other child, so the error views must exist in the layout even while no
   * error is shown; bind does not look at visibility.
   */
  @NonNull
  public final ConstraintLayout feedbackErrorContainer;

  @NonNull
  public final TextView feedbackErrorDescription;

  /**
   * Built by passing the feedback_header child to FeedbackHeaderBinding.bind, so the header's own
   * views are exposed through this nested binding rather than as fields here.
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
  public final ConstraintLayout questionsContainer;

  @NonNull
  public final ConstraintLayout sendFeedback;

  @NonNull
  public final ConstraintLayout sendFeedbackContainer;

  /**
   * Points at the root itself, the same object as rootView and getRoot, rather than at a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout settingsGetHelp;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final ConstraintLayout topSectionContainer;

  @NonNull
  public final EditText userEmail;

  @NonNull
  public final EditText userMessage;

  /**
   * Only bind calls this, after every lookup has passed its null check; the constructor copies
   * references and validates nothing itself.
   */
  private FragmentSettingsFeedbackSecondStepResendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView angryFaceButton, @NonNull ImageView backArrow,
      @NonNull ConstraintLayout customerSupportContainer, @NonNull TextView emailExplanation,
      @NonNull TextView emailTitle, @NonNull ImageView errorIcon,
      @NonNull ConstraintLayout feedbackContainer,
      @NonNull ConstraintLayout feedbackErrorContainer,
      @NonNull TextView feedbackErrorDescription, @NonNull FeedbackHeaderBinding feedbackHeader,
      @NonNull ConstraintLayout feedbackSecondStepContainer,
      @NonNull ScrollView feedbackSecondStepScrollViewContainer,
      @NonNull TextView feedbackSendButtonLabel, @NonNull ImageView feedbackSpinner,
      @NonNull ImageView happyFaceButton, @NonNull TextView messageCounter,
      @NonNull TextView messageTitle, @NonNull ImageView neutralFaceButton,
      @NonNull TextView optionalMessage, @NonNull ConstraintLayout questionsContainer,
      @NonNull ConstraintLayout sendFeedback, @NonNull ConstraintLayout sendFeedbackContainer,
      @NonNull ConstraintLayout settingsGetHelp, @NonNull TextView settingsTitle,
      @NonNull ConstraintLayout topSectionContainer, @NonNull EditText userEmail,
      @NonNull EditText userMessage) {
    this.rootView = rootView;
    this.angryFaceButton = angryFaceButton;
    this.backArrow = backArrow;
    this.customerSupportContainer = customerSupportContainer;
    this.emailExplanation = emailExplanation;
    this.emailTitle = emailTitle;
    this.errorIcon = errorIcon;
    this.feedbackContainer = feedbackContainer;
    this.feedbackErrorContainer = feedbackErrorContainer;
    this.feedbackErrorDescription = feedbackErrorDescription;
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
    this.questionsContainer = questionsContainer;
    this.sendFeedback = sendFeedback;
    this.sendFeedbackContainer = sendFeedbackContainer;
    this.settingsGetHelp = settingsGetHelp;
    this.settingsTitle = settingsTitle;
    this.topSectionContainer = topSectionContainer;
    this.userEmail = userEmail;
    this.userMessage = userMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsFeedbackSecondStepResendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsFeedbackSecondStepResendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of the argument so inflate returns the layout
    // root, which bind needs, instead of the parent; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_settings_feedback_second_step_resend, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only once the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsFeedbackSecondStepResendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the failure message can name the missing view.
    int id;
    // The labeled block ends at the first null lookup and falls through to the throw; checks
    // follow field order from angryFaceButton to userMessage, so the reported ID is the earliest
    // missing one in that order.
    missingId: {
      id = R.id.angryFaceButton;
      ImageView angryFaceButton = ViewBindings.findChildViewById(rootView, id);
      if (angryFaceButton == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.customerSupportContainer;
      ConstraintLayout customerSupportContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerSupportContainer == null) {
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

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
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

      id = R.id.feedback_header;
      // Found as a plain View and given to the nested binding; any error while binding the
      // header's children comes from FeedbackHeaderBinding.bind, not from the message below.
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

      id = R.id.questionsContainer;
      ConstraintLayout questionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionsContainer == null) {
        break missingId;
      }

      id = R.id.sendFeedback;
      ConstraintLayout sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      id = R.id.sendFeedbackContainer;
      ConstraintLayout sendFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackContainer == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not updated and still holds R.id.sendFeedbackContainer;
      // the next lookup sets id before it can break, so this stale value is never reported.
      ConstraintLayout settingsGetHelp = (ConstraintLayout) rootView;

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.topSectionContainer;
      ConstraintLayout topSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (topSectionContainer == null) {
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

      // Every reference is passed in field order; rootView and settingsGetHelp receive the same
      // root object.
      return new FragmentSettingsFeedbackSecondStepResendBinding((ConstraintLayout) rootView,
          angryFaceButton, backArrow, customerSupportContainer, emailExplanation, emailTitle,
          errorIcon, feedbackContainer, feedbackErrorContainer, feedbackErrorDescription,
          feedbackHeader, feedbackSecondStepContainer, feedbackSecondStepScrollViewContainer,
          feedbackSendButtonLabel, feedbackSpinner, happyFaceButton, messageCounter, messageTitle,
          neutralFaceButton, optionalMessage, questionsContainer, sendFeedback, sendFeedbackContainer,
          settingsGetHelp, settingsTitle, topSectionContainer, userEmail, userMessage);
    }
    // Reached only via a break: if every view up to questionsContainer is present but sendFeedback
    // is missing, id holds R.id.sendFeedback, so the message names it even if topSectionContainer
    // is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields a name of the form package:type/entry, which is appended to the fixed
    // prefix to identify the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
