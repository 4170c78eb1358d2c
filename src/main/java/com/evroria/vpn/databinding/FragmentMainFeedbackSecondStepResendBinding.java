/*
 * Binds the views of the resend variant of the feedback second-step layout, which has every view
 * of the plain second step plus an error icon, an error container and an error description text.
 * inflate builds the tree from fragment_main_feedback_second_step_resend and passes its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves each required
 * child in declaration order and builds the nested FeedbackHeaderBinding for the included header.
 * It calls the private constructor only when nothing is missing, so a caller holds either a
 * complete binding or an exception naming the first absent id.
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
 * The fields are public and final, so callers read the views directly but cannot replace them
 * after bind; rootView stays private and is reached through getRoot.
 */
public final class FragmentMainFeedbackSecondStepResendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView angryFaceButton;

  @NonNull
  public final TextView emailExplanation;

  @NonNull
  public final TextView emailTitle;

  /**
   * errorIcon, feedbackErrorContainer and feedbackErrorDescription are required as well, so a
   * layout that lacks any of the error views cannot be bound with this class.
   */
  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ConstraintLayout feedbackContainer;

  @NonNull
  public final ConstraintLayout feedbackErrorContainer;

  @NonNull
  public final TextView feedbackErrorDescription;

  /**
   * Typed as the header's own binding rather than as a view; bind builds it from the included
   * header's root.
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

  /**
   * The same object as rootView, exposed under the id of the root container.
   */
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
   * Only bind calls this, and only after every reference has been checked for null. The parameter
   * order matches the field order, and it must stay in step with the call in bind whenever a view
   * is added.
   */
  private FragmentMainFeedbackSecondStepResendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView angryFaceButton, @NonNull TextView emailExplanation,
      @NonNull TextView emailTitle, @NonNull ImageView errorIcon,
      @NonNull ConstraintLayout feedbackContainer,
      @NonNull ConstraintLayout feedbackErrorContainer,
      @NonNull TextView feedbackErrorDescription, @NonNull FeedbackHeaderBinding feedbackHeader,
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
   * Gives the top of the bound tree, the ConstraintLayout that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching: the returned root has no parent, and the caller must
   * place it in the hierarchy itself.
   */
  @NonNull
  public static FragmentMainFeedbackSecondStepResendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is told never to attach, so it returns the layout's own root rather than parent, and
   * bind receives the ConstraintLayout it needs. The root is then added to parent only when
   * attachToParent is true, which throws if parent is null.
   */
  @NonNull
  public static FragmentMainFeedbackSecondStepResendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_feedback_second_step_resend, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup and read only after the labeled block, where it holds the
   * id whose lookup returned null. For example, if errorIcon is missing, the break skips all later
   * lookups and id still equals R.id.errorIcon, so the message names that id. The views found
   * before it are simply dropped.
   */
  @NonNull
  public static FragmentMainFeedbackSecondStepResendBinding bind(@NonNull View rootView) {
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

      // The included header is only checked for presence here; binding its own children is left to
      // FeedbackHeaderBinding.bind.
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

      // The root is this container, so it is cast rather than looked up, and id keeps its previous
      // value. A root that is not a ConstraintLayout fails here with ClassCastException, not with
      // the missing-view message.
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

      // Every required reference is non-null at this point, which matches the NonNull annotations
      // on the fields.
      return new FragmentMainFeedbackSecondStepResendBinding((ConstraintLayout) rootView,
          angryFaceButton, emailExplanation, emailTitle, errorIcon, feedbackContainer,
          feedbackErrorContainer, feedbackErrorDescription, binding_feedbackHeader,
          feedbackSecondStepContainer, feedbackSecondStepScrollViewContainer,
          feedbackSendButtonLabel, feedbackSpinner, happyFaceButton, mainContainer, messageCounter,
          messageTitle, neutralFaceButton, optionalMessage, sendFeedback, userEmail, userMessage);
    }
    // Converts the id to its full resource name for the message, for example
    // com.evroria.vpn:id/errorIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind for any missing view, so a binding is never left partly built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
