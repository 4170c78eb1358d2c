/*
 * Gives typed access to the views of the fragment_settings_notifications layout. inflate builds
 * the layout and hands its root to bind, which looks up each required child by ID in a fixed order
 * and only then calls the private constructor, so every field of a returned instance is non-null.
 * The first absent view ends bind with a NullPointerException naming its resource.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FragmentSettingsNotificationsBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout there and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding built from the back-arrow child, not the child view itself.
     */
    @NonNull
    public final BackArrowBinding backArrowContainer;

    @NonNull
    public final FrameLayout overlayView;

    @NonNull
    public final ProgressBar pageLoadProgressBar;

    @NonNull
    public final RecyclerView recyclerNotificationsView;

    @NonNull
    public final TextView stateTextView;

    @NonNull
    public final LinearLayout stateView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout topSectionContainer;

    /**
     * Private, so instances come only from bind; the argument order must match bind's call, since
     * stateTextView and title share a type and a swap would compile but wire the wrong view.
     */
    private FragmentSettingsNotificationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull BackArrowBinding backArrowContainer, @NonNull FrameLayout overlayView,
            @NonNull ProgressBar pageLoadProgressBar,
            @NonNull RecyclerView recyclerNotificationsView, @NonNull TextView stateTextView,
            @NonNull LinearLayout stateView, @NonNull TextView title,
            @NonNull ConstraintLayout topSectionContainer) {
        this.rootView = rootView;
        this.backArrowContainer = backArrowContainer;
        this.overlayView = overlayView;
        this.pageLoadProgressBar = pageLoadProgressBar;
        this.recyclerNotificationsView = recyclerNotificationsView;
        this.stateTextView = stateTextView;
        this.stateView = stateView;
        this.title = title;
        this.topSectionContainer = topSectionContainer;
    }

    /**
     * Returns the same view bind received, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means no container-based layout parameters for the root until it is added
     * somewhere.
     */
    @NonNull
    public static FragmentSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters to the inflater; the root is added by hand
     * afterwards, so attachToParent set to true needs a non-null parent, and a failing bind then
     * leaves the root attached.
     */
    @NonNull
    public static FragmentSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsNotificationsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its ID is reported.
        int id;
        // id is set before each lookup so a break leaves it on the failed ID; if overlayView is
        // missing, for example, the back-arrow lookup has already passed and id holds
        // R.id.overlayView.
        missingId: {
            id = R.id.backArrowContainer;
            View backArrowContainer = ViewBindings.findChildViewById(rootView, id);
            if (backArrowContainer == null) {
                break missingId;
            }
            // The found child, not rootView, is passed to BackArrowBinding.bind, and this happens
            // before the remaining lookups run.
            BackArrowBinding binding_backArrowContainer = BackArrowBinding.bind(backArrowContainer);

            id = R.id.overlayView;
            FrameLayout overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.pageLoadProgressBar;
            ProgressBar pageLoadProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (pageLoadProgressBar == null) {
                break missingId;
            }

            id = R.id.recyclerNotificationsView;
            RecyclerView recyclerNotificationsView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerNotificationsView == null) {
                break missingId;
            }

            id = R.id.stateTextView;
            TextView stateTextView = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView == null) {
                break missingId;
            }

            id = R.id.stateView;
            LinearLayout stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.topSectionContainer;
            ConstraintLayout topSectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (topSectionContainer == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast requires the root to be a
            // ConstraintLayout.
            return new FragmentSettingsNotificationsBinding((ConstraintLayout) rootView,
                    binding_backArrowContainer, overlayView, pageLoadProgressBar,
                    recyclerNotificationsView, stateTextView, stateView, title, topSectionContainer);
        }
        // Reached only by break; getResourceName gives the full package:type/entry name of the
        // missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
