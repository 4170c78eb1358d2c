/*
 * Holds typed references to the views of the main-screen layout, so callers reach them through
 * fields instead of repeated id lookups. A caller gets an instance from one of the two inflate
 * overloads, which inflate R.layout.fragment_main_screen and pass its root to bind. A caller can
 * also call bind directly on a view already inflated from that layout. bind looks up each child by
 * its id, wraps the roots of four included layouts in their own binding objects, and hands
 * everything to the private constructor, which only stores the references. If any lookup returns
 * null, bind throws instead of returning a partly filled binding, so every public field of a
 * returned instance is non-null.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

/**
 * Implements ViewBinding so code that works with any binding can get the layout root through
 * getRoot. Apart from the final view references set once in the constructor, an instance keeps no
 * state.
 */
public final class FragmentMainScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind fills it from the same view as
   * mainContainer, since both come from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout IPContainer;

  @NonNull
  public final ImageView angryFaceButton;

  @NonNull
  public final ImageView backgroundMapImage;

  @NonNull
  public final ConstraintLayout bottomSectionContainer;

  @NonNull
  public final ConstraintLayout btnConnect;

  /**
   * A CardView, unlike btnConnect above, which is a ConstraintLayout. The two are separate views
   * with separate ids, so a listener set on one is not set on the other.
   */
  @NonNull
  public final CardView btnConnect2;

  @NonNull
  public final ConstraintLayout btnContainer;

  @NonNull
  public final ImageView btnSpinner;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ImageView byteDownloadImage;

  @NonNull
  public final ImageView byteUploadImage;

  @NonNull
  public final ConstraintLayout bytesDownloadContainer;

  @NonNull
  public final TextView bytesDownloadValue;

  @NonNull
  public final ConstraintLayout bytesUploadContainer;

  @NonNull
  public final TextView bytesUploadValue;

  @NonNull
  public final ImageView chevronDown;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ConstraintLayout connectionInfoContainer;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView emailExplanation;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView errorDescription;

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
   * A binding for the included feedback header layout rather than a plain view. bind passes the
   * view found under R.id.feedback_header to FeedbackHeaderBinding.bind to build it, and that
   * layout's inner views are reached through this object.
   */
  @NonNull
  public final FeedbackHeaderBinding feedbackHeader;

  /**
   * Another nested binding, built the same way from the view found under
   * R.id.feedback_remind_never_show_buttons.
   */
  @NonNull
  public final FeedbackRemindNeverShowButtonsBinding feedbackRemindNeverShowButtons;

  @NonNull
  public final ConstraintLayout feedbackSecondStepContainer;

  /**
   * A ScrollView, so its content can scroll when it is taller than the view itself. It is bound
   * separately from feedbackSecondStepContainer, with its own id.
   */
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

  /**
   * fragmentLoginError and fragmentProblemReport are nested bindings too. They are built from the
   * views under R.id.fragment_login_error and R.id.fragment_problem_report, whose ids are
   * snake_case while the field names are camelCase.
   */
  @NonNull
  public final FragmentLoginErrorBinding fragmentLoginError;

  @NonNull
  public final FragmentProblemReportBinding fragmentProblemReport;

  @NonNull
  public final ImageView happyFaceButton;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView ipImage;

  @NonNull
  public final TextView ipValue1;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final ImageView locationFlag;

  /**
   * Not looked up as a child. bind fills it by casting the root view, so it is the same object as
   * rootView and as the result of getRoot().
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView messageCounter;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ConstraintLayout networkContainer;

  @NonNull
  public final TextView networkSSID;

  @NonNull
  public final ImageView networkTypeImage;

  @NonNull
  public final TextView networkTypeString;

  @NonNull
  public final ImageView neutralFaceButton;

  @NonNull
  public final TextView optionalMessage;

  @NonNull
  public final ConstraintLayout protocolContainer1;

  @NonNull
  public final ImageView protocolImage;

  @NonNull
  public final TextView protocolValue1;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View sectionsSeparator;

  @NonNull
  public final ConstraintLayout sendFeedback;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timerValue;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final ConstraintLayout topSectionContainer;

  /**
   * userEmail and userMessage are the only EditText fields in this binding. Their text is the
   * user's input rather than text set by the code.
   */
  @NonNull
  public final EditText userEmail;

  @NonNull
  public final EditText userMessage;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. It checks nothing
   * and stores each reference, so its parameter order must match the argument order in bind
   * exactly. Many parameters share a type (ConstraintLayout, ImageView, TextView), so two swapped
   * arguments would still compile and would wire a field to the wrong view.
   */
  private FragmentMainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout IPContainer, @NonNull ImageView angryFaceButton,
      @NonNull ImageView backgroundMapImage, @NonNull ConstraintLayout bottomSectionContainer,
      @NonNull ConstraintLayout btnConnect, @NonNull CardView btnConnect2,
      @NonNull ConstraintLayout btnContainer, @NonNull ImageView btnSpinner,
      @NonNull TextView btnText, @NonNull ImageView byteDownloadImage,
      @NonNull ImageView byteUploadImage, @NonNull ConstraintLayout bytesDownloadContainer,
      @NonNull TextView bytesDownloadValue, @NonNull ConstraintLayout bytesUploadContainer,
      @NonNull TextView bytesUploadValue, @NonNull ImageView chevronDown, @NonNull TextView cityName,
      @NonNull ConstraintLayout connectionInfoContainer, @NonNull TextView countryName,
      @NonNull TextView emailExplanation, @NonNull TextView emailTitle,
      @NonNull TextView errorDescription, @NonNull ImageView errorIcon,
      @NonNull ImageView feedbackCloseButtonThirdStep,
      @NonNull ConstraintLayout feedbackContainer,
      @NonNull ConstraintLayout feedbackErrorContainer,
      @NonNull TextView feedbackErrorDescription, @NonNull FeedbackHeaderBinding feedbackHeader,
      @NonNull FeedbackRemindNeverShowButtonsBinding feedbackRemindNeverShowButtons,
      @NonNull ConstraintLayout feedbackSecondStepContainer,
      @NonNull ScrollView feedbackSecondStepScrollViewContainer,
      @NonNull TextView feedbackSendButtonLabel, @NonNull ImageView feedbackSpinner,
      @NonNull ConstraintLayout feedbackThirdStepContainer,
      @NonNull TextView feedbackThirdStepDescription, @NonNull TextView feedbackThirdStepTitle,
      @NonNull ImageView feedbackThumb, @NonNull FragmentLoginErrorBinding fragmentLoginError,
      @NonNull FragmentProblemReportBinding fragmentProblemReport,
      @NonNull ImageView happyFaceButton, @NonNull LinearLayout headerContainer,
      @NonNull ImageView ipImage, @NonNull TextView ipValue1,
      @NonNull ConstraintLayout locationContainer, @NonNull ImageView locationFlag,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView messageCounter,
      @NonNull TextView messageTitle, @NonNull ConstraintLayout networkContainer,
      @NonNull TextView networkSSID, @NonNull ImageView networkTypeImage,
      @NonNull TextView networkTypeString, @NonNull ImageView neutralFaceButton,
      @NonNull TextView optionalMessage, @NonNull ConstraintLayout protocolContainer1,
      @NonNull ImageView protocolImage, @NonNull TextView protocolValue1,
      @NonNull View sectionsSeparator, @NonNull ConstraintLayout sendFeedback,
      @NonNull ImageView settingsIcon, @NonNull ConstraintLayout statusContainer,
      @NonNull ImageView statusImage, @NonNull TextView statusText, @NonNull TextView timerValue,
      @NonNull ImageView topBackground, @NonNull ConstraintLayout topSectionContainer,
      @NonNull EditText userEmail, @NonNull EditText userMessage) {
    this.rootView = rootView;
    this.IPContainer = IPContainer;
    this.angryFaceButton = angryFaceButton;
    this.backgroundMapImage = backgroundMapImage;
    this.bottomSectionContainer = bottomSectionContainer;
    this.btnConnect = btnConnect;
    this.btnConnect2 = btnConnect2;
    this.btnContainer = btnContainer;
    this.btnSpinner = btnSpinner;
    this.btnText = btnText;
    this.byteDownloadImage = byteDownloadImage;
    this.byteUploadImage = byteUploadImage;
    this.bytesDownloadContainer = bytesDownloadContainer;
    this.bytesDownloadValue = bytesDownloadValue;
    this.bytesUploadContainer = bytesUploadContainer;
    this.bytesUploadValue = bytesUploadValue;
    this.chevronDown = chevronDown;
    this.cityName = cityName;
    this.connectionInfoContainer = connectionInfoContainer;
    this.countryName = countryName;
    this.emailExplanation = emailExplanation;
    this.emailTitle = emailTitle;
    this.errorDescription = errorDescription;
    this.errorIcon = errorIcon;
    this.feedbackCloseButtonThirdStep = feedbackCloseButtonThirdStep;
    this.feedbackContainer = feedbackContainer;
    this.feedbackErrorContainer = feedbackErrorContainer;
    this.feedbackErrorDescription = feedbackErrorDescription;
    this.feedbackHeader = feedbackHeader;
    this.feedbackRemindNeverShowButtons = feedbackRemindNeverShowButtons;
    this.feedbackSecondStepContainer = feedbackSecondStepContainer;
    this.feedbackSecondStepScrollViewContainer = feedbackSecondStepScrollViewContainer;
    this.feedbackSendButtonLabel = feedbackSendButtonLabel;
    this.feedbackSpinner = feedbackSpinner;
    this.feedbackThirdStepContainer = feedbackThirdStepContainer;
    this.feedbackThirdStepDescription = feedbackThirdStepDescription;
    this.feedbackThirdStepTitle = feedbackThirdStepTitle;
    this.feedbackThumb = feedbackThumb;
    this.fragmentLoginError = fragmentLoginError;
    this.fragmentProblemReport = fragmentProblemReport;
    this.happyFaceButton = happyFaceButton;
    this.headerContainer = headerContainer;
    this.ipImage = ipImage;
    this.ipValue1 = ipValue1;
    this.locationContainer = locationContainer;
    this.locationFlag = locationFlag;
    this.mainContainer = mainContainer;
    this.messageCounter = messageCounter;
    this.messageTitle = messageTitle;
    this.networkContainer = networkContainer;
    this.networkSSID = networkSSID;
    this.networkTypeImage = networkTypeImage;
    this.networkTypeString = networkTypeString;
    this.neutralFaceButton = neutralFaceButton;
    this.optionalMessage = optionalMessage;
    this.protocolContainer1 = protocolContainer1;
    this.protocolImage = protocolImage;
    this.protocolValue1 = protocolValue1;
    this.sectionsSeparator = sectionsSeparator;
    this.sendFeedback = sendFeedback;
    this.settingsIcon = settingsIcon;
    this.statusContainer = statusContainer;
    this.statusImage = statusImage;
    this.statusText = statusText;
    this.timerValue = timerValue;
    this.topBackground = topBackground;
    this.topSectionContainer = topSectionContainer;
    this.userEmail = userEmail;
    this.userMessage = userMessage;
  }

  /**
   * Returns the stored root, the same instance on every call. The return type narrows
   * ViewBinding's View to ConstraintLayout, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that delegates with a null parent and false. The inflated root gets no
   * layout params from a parent and is not attached anywhere, so the caller must add it to a
   * hierarchy itself if needed.
   */
  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against an optional parent and builds the binding from the result. When
   * attachToParent is true, parent must be non-null, because the method calls parent.addView on it
   * directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false and the root is added afterwards. That way inflate
    // returns the layout's own root rather than the parent, and the root is the view bind needs.
    // When parent is non-null, the inflater can still use it to build fitting layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required child id is missing, the exception is
    // thrown only after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, whether by inflate or by other code. rootView is
   * cast to ConstraintLayout below. Another type fails with ClassCastException at the
   * mainContainer cast, which is reached only if every earlier lookup succeeds.
   */
  @NonNull
  public static FragmentMainScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the same alphabetical order as the fields, and the first null ends the whole
    // scan. Example: if R.id.btnSpinner is absent while the seven ids before it exist, id holds
    // R.id.btnSpinner when control leaves the block. The ids after it are never searched, so one
    // failure reports only one missing view.
    missingId: {
      id = R.id.IPContainer;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // Its generic result is cast at this assignment, so a view of the wrong class under this id
      // fails with ClassCastException instead of being reported as missing.
      ConstraintLayout IPContainer = ViewBindings.findChildViewById(rootView, id);
      if (IPContainer == null) {
        break missingId;
      }

      id = R.id.angryFaceButton;
      ImageView angryFaceButton = ViewBindings.findChildViewById(rootView, id);
      if (angryFaceButton == null) {
        break missingId;
      }

      id = R.id.backgroundMapImage;
      ImageView backgroundMapImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMapImage == null) {
        break missingId;
      }

      id = R.id.bottomSectionContainer;
      ConstraintLayout bottomSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionContainer == null) {
        break missingId;
      }

      id = R.id.btnConnect;
      ConstraintLayout btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnConnect2;
      CardView btnConnect2 = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect2 == null) {
        break missingId;
      }

      id = R.id.btnContainer;
      ConstraintLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btnSpinner;
      ImageView btnSpinner = ViewBindings.findChildViewById(rootView, id);
      if (btnSpinner == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.byteDownloadImage;
      ImageView byteDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (byteDownloadImage == null) {
        break missingId;
      }

      id = R.id.byteUploadImage;
      ImageView byteUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (byteUploadImage == null) {
        break missingId;
      }

      id = R.id.bytesDownloadContainer;
      ConstraintLayout bytesDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (bytesDownloadContainer == null) {
        break missingId;
      }

      id = R.id.bytesDownloadValue;
      TextView bytesDownloadValue = ViewBindings.findChildViewById(rootView, id);
      if (bytesDownloadValue == null) {
        break missingId;
      }

      id = R.id.bytesUploadContainer;
      ConstraintLayout bytesUploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (bytesUploadContainer == null) {
        break missingId;
      }

      id = R.id.bytesUploadValue;
      TextView bytesUploadValue = ViewBindings.findChildViewById(rootView, id);
      if (bytesUploadValue == null) {
        break missingId;
      }

      id = R.id.chevronDown;
      ImageView chevronDown = ViewBindings.findChildViewById(rootView, id);
      if (chevronDown == null) {
        break missingId;
      }

      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.connectionInfoContainer;
      ConstraintLayout connectionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionInfoContainer == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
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

      id = R.id.errorDescription;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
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

      // An included layout is looked up by the id given on its include tag, written in snake_case.
      // The result is held as a plain View because its concrete class is decided by the included
      // layout.
      id = R.id.feedback_header;
      View feedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHeader == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always gets a view. The constructor
      // stores the resulting binding, not the raw view.
      FeedbackHeaderBinding binding_feedbackHeader = FeedbackHeaderBinding.bind(feedbackHeader);

      id = R.id.feedback_remind_never_show_buttons;
      View feedbackRemindNeverShowButtons = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRemindNeverShowButtons == null) {
        break missingId;
      }
      // Same pattern for the second included layout: the raw view is used only to build its
      // binding and is then dropped.
      FeedbackRemindNeverShowButtonsBinding binding_feedbackRemindNeverShowButtons = FeedbackRemindNeverShowButtonsBinding.bind(feedbackRemindNeverShowButtons);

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

      id = R.id.fragment_login_error;
      View fragmentLoginError = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginError == null) {
        break missingId;
      }
      // The login-error include is wrapped the same way. Its binding takes the slot that the
      // constructor types as FragmentLoginErrorBinding.
      FragmentLoginErrorBinding binding_fragmentLoginError = FragmentLoginErrorBinding.bind(fragmentLoginError);

      id = R.id.fragment_problem_report;
      View fragmentProblemReport = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProblemReport == null) {
        break missingId;
      }
      // The last of the four included layouts. From here on every lookup is a plain typed child
      // view.
      FragmentProblemReportBinding binding_fragmentProblemReport = FragmentProblemReportBinding.bind(fragmentProblemReport);

      id = R.id.happyFaceButton;
      ImageView happyFaceButton = ViewBindings.findChildViewById(rootView, id);
      if (happyFaceButton == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ipImage;
      ImageView ipImage = ViewBindings.findChildViewById(rootView, id);
      if (ipImage == null) {
        break missingId;
      }

      id = R.id.ipValue1;
      TextView ipValue1 = ViewBindings.findChildViewById(rootView, id);
      if (ipValue1 == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.locationFlag;
      ImageView locationFlag = ViewBindings.findChildViewById(rootView, id);
      if (locationFlag == null) {
        break missingId;
      }

      // Taken by a cast instead of a lookup, because findChildViewById only searches descendants
      // and would not find the root itself. This makes mainContainer and rootView the same object.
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

      id = R.id.networkContainer;
      ConstraintLayout networkContainer = ViewBindings.findChildViewById(rootView, id);
      if (networkContainer == null) {
        break missingId;
      }

      id = R.id.networkSSID;
      TextView networkSSID = ViewBindings.findChildViewById(rootView, id);
      if (networkSSID == null) {
        break missingId;
      }

      id = R.id.networkTypeImage;
      ImageView networkTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (networkTypeImage == null) {
        break missingId;
      }

      id = R.id.networkTypeString;
      TextView networkTypeString = ViewBindings.findChildViewById(rootView, id);
      if (networkTypeString == null) {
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

      id = R.id.protocolContainer1;
      ConstraintLayout protocolContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (protocolContainer1 == null) {
        break missingId;
      }

      id = R.id.protocolImage;
      ImageView protocolImage = ViewBindings.findChildViewById(rootView, id);
      if (protocolImage == null) {
        break missingId;
      }

      id = R.id.protocolValue1;
      TextView protocolValue1 = ViewBindings.findChildViewById(rootView, id);
      if (protocolValue1 == null) {
        break missingId;
      }

      id = R.id.sectionsSeparator;
      View sectionsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sectionsSeparator == null) {
        break missingId;
      }

      id = R.id.sendFeedback;
      ConstraintLayout sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timerValue;
      TextView timerValue = ViewBindings.findChildViewById(rootView, id);
      if (timerValue == null) {
        break missingId;
      }

      id = R.id.topBackground;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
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

      // The last lookup. Reaching the return below means all 67 searched ids were found, and
      // mainContainer, the 68th field, came from the root cast.
      id = R.id.userMessage;
      EditText userMessage = ViewBindings.findChildViewById(rootView, id);
      if (userMessage == null) {
        break missingId;
      }

      // Passes the four nested bindings, not the raw included views, in their slots, and casts
      // rootView again for the private root field. The arguments mirror the constructor's
      // parameter list one for one, including mainContainer, which is the same object as the first
      // argument.
      return new FragmentMainScreenBinding((ConstraintLayout) rootView, IPContainer,
          angryFaceButton, backgroundMapImage, bottomSectionContainer, btnConnect, btnConnect2,
          btnContainer, btnSpinner, btnText, byteDownloadImage, byteUploadImage,
          bytesDownloadContainer, bytesDownloadValue, bytesUploadContainer, bytesUploadValue,
          chevronDown, cityName, connectionInfoContainer, countryName, emailExplanation, emailTitle,
          errorDescription, errorIcon, feedbackCloseButtonThirdStep, feedbackContainer,
          feedbackErrorContainer, feedbackErrorDescription, binding_feedbackHeader,
          binding_feedbackRemindNeverShowButtons, feedbackSecondStepContainer,
          feedbackSecondStepScrollViewContainer, feedbackSendButtonLabel, feedbackSpinner,
          feedbackThirdStepContainer, feedbackThirdStepDescription, feedbackThirdStepTitle,
          feedbackThumb, binding_fragmentLoginError, binding_fragmentProblemReport,
          happyFaceButton, headerContainer, ipImage, ipValue1, locationContainer, locationFlag,
          mainContainer, messageCounter, messageTitle, networkContainer, networkSSID,
          networkTypeImage, networkTypeString, neutralFaceButton, optionalMessage,
          protocolContainer1, protocolImage, protocolValue1, sectionsSeparator, sendFeedback,
          settingsIcon, statusContainer, statusImage, statusText, timerValue, topBackground,
          topSectionContainer, userEmail, userMessage);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns that numeric id into its full package:type/entry name, for example ending in
    // id/btnSpinner, so the message names the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name appended. Callers of inflate or bind get this
    // exception instead of a null binding, and no binding is returned for a layout that lacks any
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
