/*
 * Wraps an inflated fragment_settings_get_help layout and exposes its root, its child views and
 * two nested bindings for included layouts as typed final fields. inflate inflates the layout,
 * optionally attaches it to a parent and passes the root to bind; bind can also be called on its
 * own with a view inflated elsewhere. bind finds every child by id in a fixed order inside a
 * labelled block and hands the views found for the back arrow and the feedback header to
 * BackArrowBinding.bind and FeedbackHeaderBinding.bind. The object is built only after every
 * lookup succeeds; the first missing id ends the block and is reported in a NullPointerException.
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
 * Several ids looked up here, such as feedbackThirdStepContainer, feedbackThumb and
 * feedbackCloseButtonThirdStep, are the same ids FragmentSettingsFeedbackThirdStepBinding looks
 * up. Both bindings therefore expose views under those names from their own layouts.
 */
public final class FragmentSettingsGetHelpBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; settingsGetHelp refers to the same
   * view object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView angryFaceButton;

  /**
   * Nested binding for the included back-arrow layout; its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final BackArrowBinding backArrowContainer;

  @NonNull
  public final ConstraintLayout customerSupportContainer;

  @NonNull
  public final TextView customerSupportSubtitleText;

  @NonNull
  public final TextView customerSupportTitleText;

  @NonNull
  public final TextView emailExplanation;

  @NonNull
  public final TextView emailTitle;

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

  /**
   * Nested binding built from the view with id feedback_header. That id is written in snake case
   * while the field uses the camel-case name feedbackHeader.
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
  public final ConstraintLayout feedbackThirdStepContainer;

  @NonNull
  public final TextView feedbackThirdStepDescription;

  @NonNull
  public final TextView feedbackThirdStepTitle;

  @NonNull
  public final ImageView feedbackThumb;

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
  public final TextView questionsSubtitleText;

  @NonNull
  public final TextView questionsTitleText;

  @NonNull
  public final ConstraintLayout sendFeedback;

  @NonNull
  public final ConstraintLayout sendFeedbackContainer;

  @NonNull
  public final TextView sendFeedbackSubtitleText;

  @NonNull
  public final TextView sendFeedbackTitleText;

  /**
   * This is not a separate child: bind assigns the root itself here, so this field and getRoot
   * give the same ConstraintLayout.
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
   * The constructor is private, so instances come only from bind; each argument is stored
   * unchanged in the field of the same name.
   */
  private FragmentSettingsGetHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView angryFaceButton, @NonNull BackArrowBinding backArrowContainer,
      @NonNull ConstraintLayout customerSupportContainer,
      @NonNull TextView customerSupportSubtitleText,
      @NonNull TextView customerSupportTitleText, @NonNull TextView emailExplanation,
      @NonNull TextView emailTitle, @NonNull ImageView errorIcon,
      @NonNull ImageView feedbackCloseButtonThirdStep,
      @NonNull ConstraintLayout feedbackContainer,
      @NonNull ConstraintLayout feedbackErrorContainer,
      @NonNull TextView feedbackErrorDescription, @NonNull FeedbackHeaderBinding feedbackHeader,
      @NonNull ConstraintLayout feedbackSecondStepContainer,
      @NonNull ScrollView feedbackSecondStepScrollViewContainer,
      @NonNull TextView feedbackSendButtonLabel, @NonNull ImageView feedbackSpinner,
      @NonNull ConstraintLayout feedbackThirdStepContainer,
      @NonNull TextView feedbackThirdStepDescription, @NonNull TextView feedbackThirdStepTitle,
      @NonNull ImageView feedbackThumb, @NonNull ImageView happyFaceButton,
      @NonNull TextView messageCounter, @NonNull TextView messageTitle,
      @NonNull ImageView neutralFaceButton, @NonNull TextView optionalMessage,
      @NonNull ConstraintLayout questionsContainer, @NonNull TextView questionsSubtitleText,
      @NonNull TextView questionsTitleText, @NonNull ConstraintLayout sendFeedback,
      @NonNull ConstraintLayout sendFeedbackContainer,
      @NonNull TextView sendFeedbackSubtitleText, @NonNull TextView sendFeedbackTitleText,
      @NonNull ConstraintLayout settingsGetHelp, @NonNull TextView settingsTitle,
      @NonNull ConstraintLayout topSectionContainer, @NonNull EditText userEmail,
      @NonNull EditText userMessage) {
    this.rootView = rootView;
    this.angryFaceButton = angryFaceButton;
    this.backArrowContainer = backArrowContainer;
    this.customerSupportContainer = customerSupportContainer;
    this.customerSupportSubtitleText = customerSupportSubtitleText;
    this.customerSupportTitleText = customerSupportTitleText;
    this.emailExplanation = emailExplanation;
    this.emailTitle = emailTitle;
    this.errorIcon = errorIcon;
    this.feedbackCloseButtonThirdStep = feedbackCloseButtonThirdStep;
    this.feedbackContainer = feedbackContainer;
    this.feedbackErrorContainer = feedbackErrorContainer;
    this.feedbackErrorDescription = feedbackErrorDescription;
    this.feedbackHeader = feedbackHeader;
    this.feedbackSecondStepContainer = feedbackSecondStepContainer;
    this.feedbackSecondStepScrollViewContainer = feedbackSecondStepScrollViewContainer;
    this.feedbackSendButtonLabel = feedbackSendButtonLabel;
    this.feedbackSpinner = feedbackSpinner;
    this.feedbackThirdStepContainer = feedbackThirdStepContainer;
    this.feedbackThirdStepDescription = feedbackThirdStepDescription;
    this.feedbackThirdStepTitle = feedbackThirdStepTitle;
    this.feedbackThumb = feedbackThumb;
    this.happyFaceButton = happyFaceButton;
    this.messageCounter = messageCounter;
    this.messageTitle = messageTitle;
    this.neutralFaceButton = neutralFaceButton;
    this.optionalMessage = optionalMessage;
    this.questionsContainer = questionsContainer;
    this.questionsSubtitleText = questionsSubtitleText;
    this.questionsTitleText = questionsTitleText;
    this.sendFeedback = sendFeedback;
    this.sendFeedbackContainer = sendFeedbackContainer;
    this.sendFeedbackSubtitleText = sendFeedbackSubtitleText;
    this.sendFeedbackTitleText = sendFeedbackTitleText;
    this.settingsGetHelp = settingsGetHelp;
    this.settingsTitle = settingsTitle;
    this.topSectionContainer = topSectionContainer;
    this.userEmail = userEmail;
    this.userMessage = userMessage;
  }

  /**
   * Returns the same ConstraintLayout that bind received as rootView and also stored in
   * settingsGetHelp.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without layout params from a container
   * and stays detached from any view tree.
   */
  @NonNull
  public static FragmentSettingsGetHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it directly.
   */
  @NonNull
  public static FragmentSettingsGetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false even when attaching, so it returns the layout root rather than
    // the parent. The parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_settings_get_help, parent, false);
    // Attaching here, before bind runs, means that if bind throws, the root has already been added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root handed to bind is the inflated layout root, whether or not it was attached above.
    return bind(root);
  }

  /**
   * Accepts any view inflated from fragment_settings_get_help; each child lookup searches the
   * subtree under rootView.
   */
  @NonNull
  public static FragmentSettingsGetHelpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are missing, the exception names only the
    // first. For example, if angryFaceButton is absent, it is reported no matter what else is
    // missing.
    missingId: {
      id = R.id.angryFaceButton;
      ImageView angryFaceButton = ViewBindings.findChildViewById(rootView, id);
      if (angryFaceButton == null) {
        break missingId;
      }

      id = R.id.backArrowContainer;
      // The included layout is found as a plain View first, so the null check can still report its
      // id before work is handed off.
      View backArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (backArrowContainer == null) {
        break missingId;
      }
      // Lookups inside the back-arrow layout are left to BackArrowBinding.bind, which receives the
      // view found under id backArrowContainer.
      BackArrowBinding backArrowContainerBinding = BackArrowBinding.bind(backArrowContainer);

      id = R.id.customerSupportContainer;
      ConstraintLayout customerSupportContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerSupportContainer == null) {
        break missingId;
      }

      id = R.id.customerSupportSubtitleText;
      TextView customerSupportSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (customerSupportSubtitleText == null) {
        break missingId;
      }

      id = R.id.customerSupportTitleText;
      TextView customerSupportTitleText = ViewBindings.findChildViewById(rootView, id);
      if (customerSupportTitleText == null) {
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

      id = R.id.feedback_header;
      // Same two-step pattern as the back arrow: find the view by feedback_header, break on null,
      // then hand it to FeedbackHeaderBinding.bind.
      View feedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHeader == null) {
        break missingId;
      }
      FeedbackHeaderBinding feedbackHeaderBinding = FeedbackHeaderBinding.bind(feedbackHeader);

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

      // These lookups use the same ids as the third-step binding, so this layout holds views under
      // those ids as well.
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

      id = R.id.questionsSubtitleText;
      TextView questionsSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (questionsSubtitleText == null) {
        break missingId;
      }

      id = R.id.questionsTitleText;
      TextView questionsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (questionsTitleText == null) {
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

      id = R.id.sendFeedbackSubtitleText;
      TextView sendFeedbackSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackSubtitleText == null) {
        break missingId;
      }

      id = R.id.sendFeedbackTitleText;
      TextView sendFeedbackTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackTitleText == null) {
        break missingId;
      }

      // No lookup is done here: the root doubles as settingsGetHelp. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout. id is left unchanged and is set
      // again by the next lookup.
      ConstraintLayout settingsGetHelp = (ConstraintLayout) rootView;

      // Lookups resume after the root assignment, and settingsTitle is found in the subtree like
      // any other child.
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

      // This is the final lookup; the constructor below is reached only when every earlier null
      // check has passed.
      id = R.id.userMessage;
      EditText userMessage = ViewBindings.findChildViewById(rootView, id);
      if (userMessage == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; this cast and the one for
      // settingsGetHelp yield the same reference.
      return new FragmentSettingsGetHelpBinding((ConstraintLayout) rootView, angryFaceButton,
          backArrowContainerBinding, customerSupportContainer, customerSupportSubtitleText,
          customerSupportTitleText, emailExplanation, emailTitle, errorIcon,
          feedbackCloseButtonThirdStep, feedbackContainer, feedbackErrorContainer,
          feedbackErrorDescription, feedbackHeaderBinding, feedbackSecondStepContainer,
          feedbackSecondStepScrollViewContainer, feedbackSendButtonLabel, feedbackSpinner,
          feedbackThirdStepContainer, feedbackThirdStepDescription, feedbackThirdStepTitle,
          feedbackThumb, happyFaceButton, messageCounter, messageTitle, neutralFaceButton,
          optionalMessage, questionsContainer, questionsSubtitleText, questionsTitleText,
          sendFeedback, sendFeedbackContainer, sendFeedbackSubtitleText, sendFeedbackTitleText,
          settingsGetHelp, settingsTitle, topSectionContainer, userEmail, userMessage);
    }
    // This is reached only through a break, so id holds the id whose lookup returned null. For
    // example, it is R.id.userMessage when every earlier view was found and only that one is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a package:type/entry string, so the message ends with something like
    // id/userMessage. The method throws instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
