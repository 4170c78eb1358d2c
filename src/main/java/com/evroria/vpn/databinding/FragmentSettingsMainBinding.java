/*
 * Holds typed references to the views of the fragment_settings_main layout so callers can reach
 * them without repeated lookups. A binding is made either by inflate, which builds the layout and
 * hands its root to bind, or by calling bind directly on a root that is already inflated. bind
 * looks up each required child by resource ID in a fixed order, wraps the back-arrow child in its
 * own BackArrowBinding, and only then calls the private constructor. The first absent view ends
 * bind with an exception naming its ID, so a returned instance has every field set once and
 * non-null.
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
 * Every view in this layout is required: bind checks each lookup for null before the constructor
 * runs, so none of the public fields can hold null on a returned instance.
 */
public final class FragmentSettingsMainBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view
     * it receives to ConstraintLayout, so a layout whose root has another type fails at that cast
     * with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The account row is a container, logo, separator and text, each looked up on its own; the
     * getHelp, logDetails, notifications, settings and termsAndPolicies groups below use the same
     * container, logo and text pattern, and only account, logDetails, notifications and
     * termsAndPolicies have a separator.
     */
    @NonNull
    public final ConstraintLayout accountContainer;

    @NonNull
    public final ImageView accountLogo;

    /**
     * Typed as plain View, like the other separators, so only View methods are available on it
     * without a cast.
     */
    @NonNull
    public final View accountSeparator;

    @NonNull
    public final TextView accountText;

    /**
     * Not the raw child view but the binding built from it by BackArrowBinding.bind, so the back
     * arrow's inner views are reached through this object.
     */
    @NonNull
    public final BackArrowBinding backArrowContainer;

    @NonNull
    public final ConstraintLayout getHelpContainer;

    @NonNull
    public final ImageView getHelpLogo;

    @NonNull
    public final TextView getHelpText;

    @NonNull
    public final TextView lastUsedText;

    @NonNull
    public final ConstraintLayout logDetailsContainer;

    @NonNull
    public final ImageView logDetailsLogo;

    @NonNull
    public final View logDetailsSeparator;

    @NonNull
    public final TextView logDetailsText;

    /**
     * Only the notifications row has a badge image in addition to its logo.
     */
    @NonNull
    public final ImageView notificationsBadge;

    @NonNull
    public final ConstraintLayout notificationsContainer;

    @NonNull
    public final ImageView notificationsLogo;

    @NonNull
    public final View notificationsSeparator;

    @NonNull
    public final TextView notificationsText;

    /**
     * The ScrollView and this ConstraintLayout are each looked up from the root independently, so
     * bind does not check how they are nested.
     */
    @NonNull
    public final ConstraintLayout scrollViewConstraintContainer;

    @NonNull
    public final ScrollView scrollViewContainer;

    @NonNull
    public final ConstraintLayout settingsContainer;

    @NonNull
    public final ImageView settingsLogo;

    @NonNull
    public final TextView settingsText;

    @NonNull
    public final TextView settingsTitle;

    @NonNull
    public final ConstraintLayout termsAndPoliciesContainer;

    @NonNull
    public final ImageView termsAndPoliciesLogo;

    @NonNull
    public final View termsAndPoliciesSeparator;

    @NonNull
    public final TextView termsAndPoliciesText;

    @NonNull
    public final ConstraintLayout topSectionContainer;

    @NonNull
    public final TextView versionText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The argument order must match the call in bind exactly: many parameters share a type,
     * such as the ConstraintLayout containers, the ImageView logos and the TextView labels, and a
     * swap would compile but wire the wrong view to a field.
     */
    private FragmentSettingsMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout accountContainer, @NonNull ImageView accountLogo,
            @NonNull View accountSeparator, @NonNull TextView accountText,
            @NonNull BackArrowBinding backArrowContainer, @NonNull ConstraintLayout getHelpContainer,
            @NonNull ImageView getHelpLogo, @NonNull TextView getHelpText,
            @NonNull TextView lastUsedText, @NonNull ConstraintLayout logDetailsContainer,
            @NonNull ImageView logDetailsLogo, @NonNull View logDetailsSeparator,
            @NonNull TextView logDetailsText, @NonNull ImageView notificationsBadge,
            @NonNull ConstraintLayout notificationsContainer, @NonNull ImageView notificationsLogo,
            @NonNull View notificationsSeparator, @NonNull TextView notificationsText,
            @NonNull ConstraintLayout scrollViewConstraintContainer,
            @NonNull ScrollView scrollViewContainer, @NonNull ConstraintLayout settingsContainer,
            @NonNull ImageView settingsLogo, @NonNull TextView settingsText,
            @NonNull TextView settingsTitle, @NonNull ConstraintLayout termsAndPoliciesContainer,
            @NonNull ImageView termsAndPoliciesLogo, @NonNull View termsAndPoliciesSeparator,
            @NonNull TextView termsAndPoliciesText, @NonNull ConstraintLayout topSectionContainer,
            @NonNull TextView versionText) {
        // Plain reference copies; no view is inspected or changed here.
        this.rootView = rootView;
        this.accountContainer = accountContainer;
        this.accountLogo = accountLogo;
        this.accountSeparator = accountSeparator;
        this.accountText = accountText;
        this.backArrowContainer = backArrowContainer;
        this.getHelpContainer = getHelpContainer;
        this.getHelpLogo = getHelpLogo;
        this.getHelpText = getHelpText;
        this.lastUsedText = lastUsedText;
        this.logDetailsContainer = logDetailsContainer;
        this.logDetailsLogo = logDetailsLogo;
        this.logDetailsSeparator = logDetailsSeparator;
        this.logDetailsText = logDetailsText;
        this.notificationsBadge = notificationsBadge;
        this.notificationsContainer = notificationsContainer;
        this.notificationsLogo = notificationsLogo;
        this.notificationsSeparator = notificationsSeparator;
        this.notificationsText = notificationsText;
        this.scrollViewConstraintContainer = scrollViewConstraintContainer;
        this.scrollViewContainer = scrollViewContainer;
        this.settingsContainer = settingsContainer;
        this.settingsLogo = settingsLogo;
        this.settingsText = settingsText;
        this.settingsTitle = settingsTitle;
        this.termsAndPoliciesContainer = termsAndPoliciesContainer;
        this.termsAndPoliciesLogo = termsAndPoliciesLogo;
        this.termsAndPoliciesSeparator = termsAndPoliciesSeparator;
        this.termsAndPoliciesText = termsAndPoliciesText;
        this.topSectionContainer = topSectionContainer;
        this.versionText = versionText;
    }

    /**
     * Returns the same object bind received, typed as ConstraintLayout, which is what ViewBinding
     * callers use as the layout's root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters generated
     * from a container until it is added to one.
     */
    @NonNull
    public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to the inflater only so the root gets layout parameters suited to it; attachment
     * is always off there and the root is added by hand afterwards. parent must therefore be
     * non-null whenever attachToParent is true, or addView fails with a NullPointerException. bind
     * runs after addView, so the root is already in the parent if a lookup then fails.
     */
    @NonNull
    public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns only when every required child is found, and otherwise throws a NullPointerException
     * naming the first missing one; rootView must be a ConstraintLayout for the final cast to
     * succeed.
     */
    @NonNull
    public static FragmentSettingsMainBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its ID is reported.
        int id;
        // id is assigned before each lookup so that, after a break, it still holds the ID that
        // failed. For example, if accountContainer is found but accountLogo is not, id was last
        // set to R.id.accountLogo and the message names that resource.
        missingId: {
            // Lookups run in the order written, so when several views are absent only the first in
            // this order is reported; removing one from the layout and fixing it may reveal the
            // next.
            id = R.id.accountContainer;
            ConstraintLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
            if (accountContainer == null) {
                break missingId;
            }

            id = R.id.accountLogo;
            ImageView accountLogo = ViewBindings.findChildViewById(rootView, id);
            if (accountLogo == null) {
                break missingId;
            }

            id = R.id.accountSeparator;
            View accountSeparator = ViewBindings.findChildViewById(rootView, id);
            if (accountSeparator == null) {
                break missingId;
            }

            id = R.id.accountText;
            TextView accountText = ViewBindings.findChildViewById(rootView, id);
            if (accountText == null) {
                break missingId;
            }

            // The back-arrow child is fetched as a plain View, since only its presence is checked
            // here, and its binding is built from it before the next lookup.
            id = R.id.backArrowContainer;
            View backArrowContainer = ViewBindings.findChildViewById(rootView, id);
            if (backArrowContainer == null) {
                break missingId;
            }
            // BackArrowBinding.bind receives this child rather than rootView.
            BackArrowBinding binding_backArrowContainer = BackArrowBinding.bind(backArrowContainer);

            id = R.id.getHelpContainer;
            ConstraintLayout getHelpContainer = ViewBindings.findChildViewById(rootView, id);
            if (getHelpContainer == null) {
                break missingId;
            }

            id = R.id.getHelpLogo;
            ImageView getHelpLogo = ViewBindings.findChildViewById(rootView, id);
            if (getHelpLogo == null) {
                break missingId;
            }

            id = R.id.getHelpText;
            TextView getHelpText = ViewBindings.findChildViewById(rootView, id);
            if (getHelpText == null) {
                break missingId;
            }

            id = R.id.lastUsedText;
            TextView lastUsedText = ViewBindings.findChildViewById(rootView, id);
            if (lastUsedText == null) {
                break missingId;
            }

            id = R.id.logDetailsContainer;
            ConstraintLayout logDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (logDetailsContainer == null) {
                break missingId;
            }

            id = R.id.logDetailsLogo;
            ImageView logDetailsLogo = ViewBindings.findChildViewById(rootView, id);
            if (logDetailsLogo == null) {
                break missingId;
            }

            id = R.id.logDetailsSeparator;
            View logDetailsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (logDetailsSeparator == null) {
                break missingId;
            }

            id = R.id.logDetailsText;
            TextView logDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (logDetailsText == null) {
                break missingId;
            }

            id = R.id.notificationsBadge;
            ImageView notificationsBadge = ViewBindings.findChildViewById(rootView, id);
            if (notificationsBadge == null) {
                break missingId;
            }

            id = R.id.notificationsContainer;
            ConstraintLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
            if (notificationsContainer == null) {
                break missingId;
            }

            id = R.id.notificationsLogo;
            ImageView notificationsLogo = ViewBindings.findChildViewById(rootView, id);
            if (notificationsLogo == null) {
                break missingId;
            }

            id = R.id.notificationsSeparator;
            View notificationsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (notificationsSeparator == null) {
                break missingId;
            }

            id = R.id.notificationsText;
            TextView notificationsText = ViewBindings.findChildViewById(rootView, id);
            if (notificationsText == null) {
                break missingId;
            }

            id = R.id.scrollViewConstraintContainer;
            ConstraintLayout scrollViewConstraintContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewConstraintContainer == null) {
                break missingId;
            }

            id = R.id.scrollViewContainer;
            ScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewContainer == null) {
                break missingId;
            }

            id = R.id.settingsContainer;
            ConstraintLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingsContainer == null) {
                break missingId;
            }

            id = R.id.settingsLogo;
            ImageView settingsLogo = ViewBindings.findChildViewById(rootView, id);
            if (settingsLogo == null) {
                break missingId;
            }

            id = R.id.settingsText;
            TextView settingsText = ViewBindings.findChildViewById(rootView, id);
            if (settingsText == null) {
                break missingId;
            }

            id = R.id.settingsTitle;
            TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingsTitle == null) {
                break missingId;
            }

            id = R.id.termsAndPoliciesContainer;
            ConstraintLayout termsAndPoliciesContainer = ViewBindings.findChildViewById(rootView, id);
            if (termsAndPoliciesContainer == null) {
                break missingId;
            }

            id = R.id.termsAndPoliciesLogo;
            ImageView termsAndPoliciesLogo = ViewBindings.findChildViewById(rootView, id);
            if (termsAndPoliciesLogo == null) {
                break missingId;
            }

            id = R.id.termsAndPoliciesSeparator;
            View termsAndPoliciesSeparator = ViewBindings.findChildViewById(rootView, id);
            if (termsAndPoliciesSeparator == null) {
                break missingId;
            }

            id = R.id.termsAndPoliciesText;
            TextView termsAndPoliciesText = ViewBindings.findChildViewById(rootView, id);
            if (termsAndPoliciesText == null) {
                break missingId;
            }

            id = R.id.topSectionContainer;
            ConstraintLayout topSectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (topSectionContainer == null) {
                break missingId;
            }

            id = R.id.versionText;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // Reached only when all thirty lookups succeeded; the argument list follows the
            // constructor's parameter order.
            return new FragmentSettingsMainBinding((ConstraintLayout) rootView, accountContainer,
                    accountLogo, accountSeparator, accountText, binding_backArrowContainer,
                    getHelpContainer, getHelpLogo, getHelpText, lastUsedText, logDetailsContainer,
                    logDetailsLogo, logDetailsSeparator, logDetailsText, notificationsBadge,
                    notificationsContainer, notificationsLogo, notificationsSeparator,
                    notificationsText, scrollViewConstraintContainer, scrollViewContainer,
                    settingsContainer, settingsLogo, settingsText, settingsTitle,
                    termsAndPoliciesContainer, termsAndPoliciesLogo, termsAndPoliciesSeparator,
                    termsAndPoliciesText, topSectionContainer, versionText);
        }
        // Reached only through a break, so id holds the missing view's ID; getResourceName turns
        // it into the package:type/entry form, for instance one ending in id/versionText when only
        // the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown rather than returned as null, so callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
