/*
 * Binds the fragment_update_settings_notification layout by finding nine views under its
 * ConstraintLayout root and keeping them, with the root, in public final fields. inflate builds
 * the tree and passes it to bind; bind, the only caller of the private constructor, checks each id
 * in turn and throws at the first one that is absent. A binding therefore exists only with all ten
 * references non-null.
 */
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

public final class FragmentUpdateSettingsNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * blurView and separator are typed as plain View, so any view class under those ids is
     * accepted without a ClassCastException.
     */
    @NonNull
    public final View blurView;

    @NonNull
    public final TextView body;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final Button reconnectButton;

    @NonNull
    public final ImageView reconnectImage;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout updateSettingsContainer;

    /**
     * Parameters are taken by position and four pairs share a type (two Views, two TextViews, two
     * Buttons, two ImageViews), so a swap in the call from bind compiles silently.
     */
    private FragmentUpdateSettingsNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull View blurView, @NonNull TextView body, @NonNull Button cancelButton,
            @NonNull ImageView closeButton, @NonNull Button reconnectButton,
            @NonNull ImageView reconnectImage, @NonNull View separator, @NonNull TextView titleText,
            @NonNull ConstraintLayout updateSettingsContainer) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.body = body;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.reconnectButton = reconnectButton;
        this.reconnectImage = reconnectImage;
        this.separator = separator;
        this.titleText = titleText;
        this.updateSettingsContainer = updateSettingsContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves parent null, so the root is neither attached nor given a parent's layout params.
     */
    @NonNull
    public static FragmentUpdateSettingsNotificationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpdateSettingsNotificationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false for the inflater; a true attachToParent is honoured by addView below,
        // which needs a non-null parent or throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_update_settings_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpdateSettingsNotificationBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id still set for the error message.
        int id;
        missingId: {
            // Order of checks decides the reported id: with body and separator both absent, the
            // error names body, checked second.
            id = R.id.blurView;
            View blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            // The generic lookup result is cast to Button on assignment, so a different view class
            // under cancelButton throws ClassCastException rather than failing the null check.
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            // closeButton is found as an ImageView, so the layout must use an ImageView or
            // subclass under that id.
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.reconnectButton;
            Button reconnectButton = ViewBindings.findChildViewById(rootView, id);
            if (reconnectButton == null) {
                break missingId;
            }

            id = R.id.reconnectImage;
            ImageView reconnectImage = ViewBindings.findChildViewById(rootView, id);
            if (reconnectImage == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.updateSettingsContainer;
            ConstraintLayout updateSettingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (updateSettingsContainer == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is a ViewGroup but not a ConstraintLayout
            // fails with ClassCastException after all lookups pass.
            return new FragmentUpdateSettingsNotificationBinding((ConstraintLayout) rootView,
                    blurView, body, cancelButton, closeButton, reconnectButton, reconnectImage,
                    separator, titleText, updateSettingsContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
