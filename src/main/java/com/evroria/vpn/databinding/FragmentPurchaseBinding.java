package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

/**
 * A view binding for the purchase screen.
 */
public final class FragmentPurchaseBinding implements ViewBinding {

    /**
     * The root view of the binding.
     */
    private final ConstraintLayout rootView;

    /**
     * The container for the purchase buttons.
     */
    public final ConstraintLayout buttonsContainer;

    /**
     * The container for an additional information.
     */
    public final ConstraintLayout explanationContainer;

    /**
     * The main logo.
     */
    public final ImageView fastVPNLogo;

    /**
     * The main layout.
     */
    public final ConstraintLayout linearLayout;

    /**
     * Additional information about the monthly trial.
     */
    public final TextView monthlyTrial;

    /**
     * The one month button.
     */
    public final Button oneMonthButton;

    /**
     * The one year button.
     */
    public final Button oneYearButton;

    /**
     * The subtitle of the screen.
     */
    public final TextView subscriptionSubtitle;

    /**
     * The title of the screen.
     */
    public final TextView subscriptionTitle;

    /**
     * The header container.
     */
    public final ConstraintLayout titleContainer;

    /**
     * Additional information about the yearly trial.
     */
    public final TextView yearlyTrial;

    /**
     * Private so that instances come only from bind, with every field non-null.
     */
    private FragmentPurchaseBinding(final ConstraintLayout rootView,
            final ConstraintLayout buttonsContainer,
            final ConstraintLayout explanationContainer,
            final ImageView fastVPNLogo,
            final ConstraintLayout linearLayout,
            final TextView monthlyTrial,
            final Button oneMonthButton,
            final Button oneYearButton,
            final TextView subscriptionSubtitle,
            final TextView subscriptionTitle,
            final ConstraintLayout titleContainer,
            final TextView yearlyTrial) {
        // bind passes the same object for rootView and linearLayout.
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.explanationContainer = explanationContainer;
        this.fastVPNLogo = fastVPNLogo;
        this.linearLayout = linearLayout;
        this.monthlyTrial = monthlyTrial;
        this.oneMonthButton = oneMonthButton;
        this.oneYearButton = oneYearButton;
        this.subscriptionSubtitle = subscriptionSubtitle;
        this.subscriptionTitle = subscriptionTitle;
        this.titleContainer = titleContainer;
        this.yearlyTrial = yearlyTrial;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view binding with the given LayoutInflater.
     * @param inflater is used to inflate the layout to the update view binding.
     * @return the created binding view
     */
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the root takes no layout parameters from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view binding with the given LayoutInflater.
     * @param inflater is used to inflate the layout to the update view binding.
     * @param parent represents a parent view.
     * @param attachToParent tells whether the inflated view is added to the parent view.
     * @return the created binding view
     */
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching is never left to the inflater, so it returns the inflated root rather than the
        // parent. parent is still used to resolve the root's layout attributes.
        final View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views to the layout.
     * @param rootView represents a root view of a binding view.
     * @return the created view binding
     */
    @NonNull
    public static FragmentPurchaseBinding bind(@NonNull final View rootView) {
        // id holds the last id tried, so after a break it names the missing view.
        int id;
        // Any break skips the return and reaches the throw below.
        binding_missingId: {
        id = R.id.buttonsContainer;
        final ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
        if (buttonsContainer == null) {
            break binding_missingId;
        }

        id = R.id.explanationContainer;
        final ConstraintLayout explanationContainer = ViewBindings.findChildViewById(rootView, id);
        if (explanationContainer == null) {
            break binding_missingId;
        }

        id = R.id.fastVPNLogo;
        final ImageView fastVPNLogo = ViewBindings.findChildViewById(rootView, id);
        if (fastVPNLogo == null) {
            break binding_missingId;
        }

        // linearLayout is the root itself, not a child found by id. Because this cast comes after
        // three lookups, a root of another class fails with ClassCastException only if those three
        // views exist. A missing one among them is reported first.
        final ConstraintLayout linearLayout = (ConstraintLayout) rootView;

        id = R.id.monthlyTrial;
        final TextView monthlyTrial = ViewBindings.findChildViewById(rootView, id);
        if (monthlyTrial == null) {
            break binding_missingId;
        }

        id = R.id.oneMonthButton;
        final Button oneMonthButton = ViewBindings.findChildViewById(rootView, id);
        if (oneMonthButton == null) {
            break binding_missingId;
        }

        id = R.id.oneYearButton;
        final Button oneYearButton = ViewBindings.findChildViewById(rootView, id);
        if (oneYearButton == null) {
            break binding_missingId;
        }

        id = R.id.subscriptionSubtitle;
        final TextView subscriptionSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (subscriptionSubtitle == null) {
            break binding_missingId;
        }

        id = R.id.subscriptionTitle;
        final TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
        if (subscriptionTitle == null) {
            break binding_missingId;
        }

        id = R.id.titleContainer;
        final ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
        if (titleContainer == null) {
            break binding_missingId;
        }

        id = R.id.yearlyTrial;
        final TextView yearlyTrial = ViewBindings.findChildViewById(rootView, id);
        if (yearlyTrial == null) {
            break binding_missingId;
        }

        // Repeats the cast made for linearLayout, which has already succeeded by this point.
        return new FragmentPurchaseBinding((ConstraintLayout) rootView,
                buttonsContainer,
                explanationContainer,
                fastVPNLogo,
                linearLayout,
                monthlyTrial,
                oneMonthButton,
                oneYearButton,
                subscriptionSubtitle,
                subscriptionTitle,
                titleContainer,
                yearlyTrial);
        }
        // For example, com.evroria.vpn:id/buttonsContainer if the first lookup fails.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
