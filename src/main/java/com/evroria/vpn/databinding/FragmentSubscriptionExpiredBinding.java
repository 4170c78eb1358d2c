/*
 * Holds typed references to the root ConstraintLayout of the fragment_subscription_expired layout
 * and to six views inside it, each looked up once by id. Both inflate overloads build the view
 * tree and pass it to bind, the only caller of the private constructor, so a binding exists only
 * with every reference set. bind checks the ids in a fixed order and throws on the first one it
 * cannot find rather than returning a partly filled binding.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FragmentSubscriptionExpiredBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object bind received, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundMapImage;

    @NonNull
    public final TextView errorDescription;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final TextView errorTitle;

    @NonNull
    public final ConstraintLayout resubscribeButton;

    @NonNull
    public final ConstraintLayout subscriptionExpiredContainer;

    private FragmentSubscriptionExpiredBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundMapImage, @NonNull TextView errorDescription,
            @NonNull ImageView errorImage, @NonNull TextView errorTitle,
            @NonNull ConstraintLayout resubscribeButton,
            @NonNull ConstraintLayout subscriptionExpiredContainer) {
        this.rootView = rootView;
        this.backgroundMapImage = backgroundMapImage;
        this.errorDescription = errorDescription;
        this.errorImage = errorImage;
        this.errorTitle = errorTitle;
        this.resubscribeButton = resubscribeButton;
        this.subscriptionExpiredContainer = subscriptionExpiredContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the inflater size the root's layout params for
        // that parent, and the explicit addView below does the attaching; with attachToParent true
        // and parent null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_subscription_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubscriptionExpiredBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id still set for the error message.
        int id;
        missingId: {
            // Earlier checks win: if errorImage and errorTitle are both absent, the message names
            // errorImage.
            id = R.id.backgroundMapImage;
            // findChildViewById searches only below rootView, never rootView itself, and gives
            // null when rootView is not a ViewGroup, which fails here on the first id.
            ImageView backgroundMapImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundMapImage == null) {
                break missingId;
            }

            id = R.id.errorDescription;
            TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
            if (errorDescription == null) {
                break missingId;
            }

            id = R.id.errorImage;
            ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
            if (errorImage == null) {
                break missingId;
            }

            id = R.id.errorTitle;
            TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }

            id = R.id.resubscribeButton;
            ConstraintLayout resubscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (resubscribeButton == null) {
                break missingId;
            }

            id = R.id.subscriptionExpiredContainer;
            ConstraintLayout subscriptionExpiredContainer = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionExpiredContainer == null) {
                break missingId;
            }

            // This cast runs only after all six lookups pass, so a root of another class throws
            // ClassCastException here rather than earlier.
            return new FragmentSubscriptionExpiredBinding((ConstraintLayout) rootView,
                    backgroundMapImage, errorDescription, errorImage, errorTitle, resubscribeButton,
                    subscriptionExpiredContainer);
        }
        // getResourceName gives the package:type/entry form, so the message ends in, for example,
        // id/errorTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
