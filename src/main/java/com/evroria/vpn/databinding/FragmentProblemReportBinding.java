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
 * A view binding for the fragment_problem_report layout.
 */
public final class FragmentProblemReportBinding implements ViewBinding {

    /**
     * The root view of the binding.
     */
    private final ConstraintLayout rootView;

    /**
     * The root layout for the report layout.
     */
    public final ConstraintLayout fragmentProblemReport;

    /**
     * The message image.
     */
    public final ImageView messageImage;

    /**
     * The button to close the first step of the report.
     */
    public final ImageView problemReportCloseButton;

    /**
     * The button to close the third step of the report.
     */
    public final ImageView problemReportCloseButtonThirdStep;

    /**
     * The top container of the layout.
     */
    public final ConstraintLayout problemReportContainer;

    /**
     * The top container inside the scroll view of the layout.
     */
    public final ConstraintLayout problemReportContainerInScroll;

    /**
     * A description for the first step of the report.
     */
    public final TextView problemReportDescription;

    /**
     * An explanation for the user email.
     */
    public final TextView problemReportEmailExplanation;

    /**
     * An individual title for the email input field.
     */
    public final TextView problemReportEmailTitle;

    /**
     * A horizontal separator in the report.
     */
    public final View problemReportHorizontalView;

    /**
     * The message counter.
     */
    public final TextView problemReportMessageCounter;

    /**
     * An individual title for the message input field.
     */
    public final TextView problemReportMessageTitle;

    /**
     * The ScrollView wrapping the first report step.
     */
    public final ScrollView problemReportScrollViewContainer;

    /**
     * A label in the submit button.
     */
    public final TextView problemReportSendButtonLabel;

    /**
     * A spinner in the submit button.
     */
    public final ImageView problemReportSpinner;

    /**
     * The container with information about the third step.
     */
    public final ConstraintLayout problemReportThirdStepContainer;

    /**
     * The description of a third step.
     */
    public final TextView problemReportThirdStepDescription;

    /**
     * The title of a third step.
     */
    public final TextView problemReportThirdStepTitle;

    /**
     * The title of the report.
     */
    public final TextView problemReportTitle;

    /**
     * The top container of the report.
     */
    public final ConstraintLayout problemReportTopContainer;

    /**
     * A field to type a user's email.
     */
    public final EditText problemReportUserEmail;

    /**
     * A field to type a message for the report.
     */
    public final EditText problemReportUserMessage;

    /**
     * A container for submit inputs and button.
     */
    public final ConstraintLayout sendProblemReport;

    /**
     * Private so that instances come only from bind, which passes a non-null view for every field
     * once all the lookups have succeeded.
     */
    private FragmentProblemReportBinding(final ConstraintLayout rootView,
            final ConstraintLayout fragmentProblemReport,
            final ImageView messageImage,
            final ImageView problemReportCloseButton,
            final ImageView problemReportCloseButtonThirdStep,
            final ConstraintLayout problemReportContainer,
            final ConstraintLayout problemReportContainerInScroll,
            final TextView problemReportDescription,
            final TextView problemReportEmailExplanation,
            final TextView problemReportEmailTitle,
            final View problemReportHorizontalView,
            final TextView problemReportMessageCounter,
            final TextView problemReportMessageTitle,
            final ScrollView problemReportScrollViewContainer,
            final TextView problemReportSendButtonLabel,
            final ImageView problemReportSpinner,
            final ConstraintLayout problemReportThirdStepContainer,
            final TextView problemReportThirdStepDescription,
            final TextView problemReportThirdStepTitle,
            final TextView problemReportTitle,
            final ConstraintLayout problemReportTopContainer,
            final EditText problemReportUserEmail,
            final EditText problemReportUserMessage,
            final ConstraintLayout sendProblemReport) {
        // bind passes the same object for rootView and fragmentProblemReport, so both references
        // reach the root layout.
        this.rootView = rootView;
        this.fragmentProblemReport = fragmentProblemReport;
        this.messageImage = messageImage;
        this.problemReportCloseButton = problemReportCloseButton;
        this.problemReportCloseButtonThirdStep = problemReportCloseButtonThirdStep;
        this.problemReportContainer = problemReportContainer;
        this.problemReportContainerInScroll = problemReportContainerInScroll;
        this.problemReportDescription = problemReportDescription;
        this.problemReportEmailExplanation = problemReportEmailExplanation;
        this.problemReportEmailTitle = problemReportEmailTitle;
        this.problemReportHorizontalView = problemReportHorizontalView;
        this.problemReportMessageCounter = problemReportMessageCounter;
        this.problemReportMessageTitle = problemReportMessageTitle;
        this.problemReportScrollViewContainer = problemReportScrollViewContainer;
        this.problemReportSendButtonLabel = problemReportSendButtonLabel;
        this.problemReportSpinner = problemReportSpinner;
        this.problemReportThirdStepContainer = problemReportThirdStepContainer;
        this.problemReportThirdStepDescription = problemReportThirdStepDescription;
        this.problemReportThirdStepTitle = problemReportThirdStepTitle;
        this.problemReportTitle = problemReportTitle;
        this.problemReportTopContainer = problemReportTopContainer;
        this.problemReportUserEmail = problemReportUserEmail;
        this.problemReportUserMessage = problemReportUserMessage;
        this.sendProblemReport = sendProblemReport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the inflated root itself, never the parent, even when inflate has added it to a
        // parent.
        return rootView;
    }

    /**
     * Inflates the view binding with the given LayoutInflater.
     * @param inflater is used to inflate the layout to the binding view.
     * @return the created binding view
     */
    @NonNull
    public static FragmentProblemReportBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the root takes no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view binding with the given LayoutInflater.
     * @param inflater is used to inflate the layout to the binding view.
     * @param parent is a parent view to the binding view.
     * @param attachToParent tells whether the inflated view is added to the parent view.
     * @return the created binding view
     */
    @NonNull
    public static FragmentProblemReportBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root rather than
        // the parent, and the attaching happens below. Passing parent still lets the root's layout
        // attributes be resolved against that container.
        final View root = inflater.inflate(R.layout.fragment_problem_report, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required view is missing the exception comes after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * Binds the view to the layout.
     * @param rootView represents a binding view.
     * @return the created view binding
     */
    @NonNull
    public static FragmentProblemReportBinding bind(@NonNull final View rootView) {
        // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException
        // before any child lookup runs.
        final ConstraintLayout fragmentProblemReport = (ConstraintLayout) rootView;

        // id always holds the last id tried, so after a break it names the view that was not
        // found.
        int id;
        // Every break leaves this block and falls through to the throw below. Only the path where
        // every view is found returns from inside it.
        binding_missingId: {
        id = R.id.messageImage;
        // Each lookup returns null when no view with that id exists under rootView, and every view
        // here is required. Lookups run in this order, so the first absent view is the one
        // reported. A view of another class with this id throws ClassCastException at the
        // assignment instead of breaking out.
        final ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
        if (messageImage == null) {
            break binding_missingId;
        }

        id = R.id.problemReportCloseButton;
        final ImageView problemReportCloseButton = ViewBindings.findChildViewById(rootView, id);
        if (problemReportCloseButton == null) {
            break binding_missingId;
        }

        id = R.id.problemReportCloseButtonThirdStep;
        final ImageView problemReportCloseButtonThirdStep =
                ViewBindings.findChildViewById(rootView, id);
        if (problemReportCloseButtonThirdStep == null) {
            break binding_missingId;
        }

        id = R.id.problemReportContainer;
        final ConstraintLayout problemReportContainer =
                ViewBindings.findChildViewById(rootView, id);
        if (problemReportContainer == null) {
            break binding_missingId;
        }

        id = R.id.problemReportContainerInScroll;
        final ConstraintLayout problemReportContainerInScroll =
                ViewBindings.findChildViewById(rootView, id);
        if (problemReportContainerInScroll == null) {
            break binding_missingId;
        }

        id = R.id.problemReportDescription;
        final TextView problemReportDescription = ViewBindings.findChildViewById(rootView, id);
        if (problemReportDescription == null) {
            break binding_missingId;
        }

        id = R.id.problemReportEmailExplanation;
        final TextView problemReportEmailExplanation =
                ViewBindings.findChildViewById(rootView, id);
        if (problemReportEmailExplanation == null) {
            break binding_missingId;
        }

        id = R.id.problemReportEmailTitle;
        final TextView problemReportEmailTitle = ViewBindings.findChildViewById(rootView, id);
        if (problemReportEmailTitle == null) {
            break binding_missingId;
        }

        id = R.id.problemReportHorizontalView;
        // Typed as a plain View, so a widget of any class with this id passes the lookup.
        final View problemReportHorizontalView = ViewBindings.findChildViewById(rootView, id);
        if (problemReportHorizontalView == null) {
            break binding_missingId;
        }

        id = R.id.problemReportMessageCounter;
        final TextView problemReportMessageCounter = ViewBindings.findChildViewById(rootView, id);
        if (problemReportMessageCounter == null) {
            break binding_missingId;
        }

        id = R.id.problemReportMessageTitle;
        final TextView problemReportMessageTitle = ViewBindings.findChildViewById(rootView, id);
        if (problemReportMessageTitle == null) {
            break binding_missingId;
        }

        id = R.id.problemReportScrollViewContainer;
        final ScrollView problemReportScrollViewContainer =
                ViewBindings.findChildViewById(rootView, id);
        if (problemReportScrollViewContainer == null) {
            break binding_missingId;
        }

        id = R.id.problemReportSendButtonLabel;
        final TextView problemReportSendButtonLabel =
                ViewBindings.findChildViewById(rootView, id);
        if (problemReportSendButtonLabel == null) {
            break binding_missingId;
        }

        id = R.id.problemReportSpinner;
        final ImageView problemReportSpinner = ViewBindings.findChildViewById(rootView, id);
        if (problemReportSpinner == null) {
            break binding_missingId;
        }

        id = R.id.problemReportThirdStepContainer;
        final ConstraintLayout problemReportThirdStepContainer =
                ViewBindings.findChildViewById(rootView, id);
        if (problemReportThirdStepContainer == null) {
            break binding_missingId;
        }

        id = R.id.problemReportThirdStepDescription;
        final TextView problemReportThirdStepDescription =
                ViewBindings.findChildViewById(rootView, id);
        if (problemReportThirdStepDescription == null) {
            break binding_missingId;
        }

        id = R.id.problemReportThirdStepTitle;
        final TextView problemReportThirdStepTitle =
                ViewBindings.findChildViewById(rootView, id);
        if (problemReportThirdStepTitle == null) {
            break binding_missingId;
        }

        id = R.id.problemReportTitle;
        final TextView problemReportTitle = ViewBindings.findChildViewById(rootView, id);
        if (problemReportTitle == null) {
            break binding_missingId;
        }

        id = R.id.problemReportTopContainer;
        final ConstraintLayout problemReportTopContainer =
                ViewBindings.findChildViewById(rootView, id);
        if (problemReportTopContainer == null) {
            break binding_missingId;
        }

        id = R.id.problemReportUserEmail;
        final EditText problemReportUserEmail = ViewBindings.findChildViewById(rootView, id);
        if (problemReportUserEmail == null) {
            break binding_missingId;
        }

        id = R.id.problemReportUserMessage;
        final EditText problemReportUserMessage = ViewBindings.findChildViewById(rootView, id);
        if (problemReportUserMessage == null) {
            break binding_missingId;
        }

        id = R.id.sendProblemReport;
        final ConstraintLayout sendProblemReport = ViewBindings.findChildViewById(rootView, id);
        if (sendProblemReport == null) {
            break binding_missingId;
        }

        // This second cast cannot fail, because the same cast already succeeded at the top of the
        // method.
        return new FragmentProblemReportBinding((ConstraintLayout) rootView,
                fragmentProblemReport,
                messageImage,
                problemReportCloseButton,
                problemReportCloseButtonThirdStep,
                problemReportContainer,
                problemReportContainerInScroll,
                problemReportDescription,
                problemReportEmailExplanation,
                problemReportEmailTitle,
                problemReportHorizontalView,
                problemReportMessageCounter,
                problemReportMessageTitle,
                problemReportScrollViewContainer,
                problemReportSendButtonLabel,
                problemReportSpinner,
                problemReportThirdStepContainer,
                problemReportThirdStepDescription,
                problemReportThirdStepTitle,
                problemReportTitle,
                problemReportTopContainer,
                problemReportUserEmail,
                problemReportUserMessage,
                sendProblemReport);
        }
        // getResourceName gives the full package:type/entry form, for example
        // com.evroria.vpn:id/messageImage when the first lookup fails. An id the resources do
        // not know would throw Resources.NotFoundException here instead.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view always surfaces as this exception naming the view. A binding with null
        // fields is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
