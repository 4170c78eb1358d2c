/*
 * Binds the fragment_untrusted_network_permissions layout: bind walks 28 child ids under a
 * ConstraintLayout root, and only when every one resolves does it build the binding with all 29
 * references. The inflate overloads produce the view tree and hand it to bind, and the private
 * constructor is reached only from there. The found views include three parallel groups of
 * container, image, text and title, plus buttons, scroll containers and two references typed as
 * plain View, all exposed as public final fields that never change after construction. A layout
 * lacking any of the ids makes bind throw NullPointerException naming the first gap.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FragmentUntrustedNetworkPermissionsBinding implements ViewBinding {
    /**
     * Root of the layout as bind received it; getRoot returns this object, and the fields below
     * are views found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView alertImage;

    @NonNull
    public final ConstraintLayout buttonsContainer;

    @NonNull
    public final Button cancelButton;

    /**
     * Typed as plain View, so bind accepts any view class under this id and cannot throw
     * ClassCastException on it; callers get only the View API without a cast.
     */
    @NonNull
    public final View connectionView1;

    @NonNull
    public final View connectionView2;

    @NonNull
    public final TextView description;

    @NonNull
    public final ConstraintLayout descriptionContainer;

    @NonNull
    public final ConstraintLayout linkContainer;

    @NonNull
    public final Button mainActionButton;

    @NonNull
    public final TextView messageTitle;

    @NonNull
    public final ConstraintLayout scrollContainer;

    @NonNull
    public final ScrollView scrollViewContainer;

    @NonNull
    public final ImageView selectImage1;

    @NonNull
    public final ImageView selectImage2;

    @NonNull
    public final ImageView selectImage3;

    /**
     * The step1, step2 and step3 fields form three groups of the same four view types, and each
     * group is filled by its own four lookups in bind.
     */
    @NonNull
    public final ConstraintLayout step1Container;

    @NonNull
    public final ImageView step1Image;

    @NonNull
    public final TextView step1Text;

    @NonNull
    public final TextView step1Title;

    @NonNull
    public final ConstraintLayout step2Container;

    @NonNull
    public final ImageView step2Image;

    @NonNull
    public final TextView step2Text;

    @NonNull
    public final TextView step2Title;

    @NonNull
    public final ConstraintLayout step3Container;

    @NonNull
    public final ImageView step3Image;

    @NonNull
    public final TextView step3Text;

    @NonNull
    public final TextView step3Title;

    @NonNull
    public final ImageView titleImage;

    /**
     * Arguments are matched by position and many share a type (eight ImageView and eight TextView
     * parameters), so swapping two of them in the call from bind still compiles but stores views
     * in the wrong fields.
     */
    private FragmentUntrustedNetworkPermissionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView alertImage, @NonNull ConstraintLayout buttonsContainer,
            @NonNull Button cancelButton, @NonNull View connectionView1,
            @NonNull View connectionView2, @NonNull TextView description,
            @NonNull ConstraintLayout descriptionContainer, @NonNull ConstraintLayout linkContainer,
            @NonNull Button mainActionButton, @NonNull TextView messageTitle,
            @NonNull ConstraintLayout scrollContainer, @NonNull ScrollView scrollViewContainer,
            @NonNull ImageView selectImage1, @NonNull ImageView selectImage2,
            @NonNull ImageView selectImage3, @NonNull ConstraintLayout step1Container,
            @NonNull ImageView step1Image, @NonNull TextView step1Text,
            @NonNull TextView step1Title, @NonNull ConstraintLayout step2Container,
            @NonNull ImageView step2Image, @NonNull TextView step2Text,
            @NonNull TextView step2Title, @NonNull ConstraintLayout step3Container,
            @NonNull ImageView step3Image, @NonNull TextView step3Text,
            @NonNull TextView step3Title, @NonNull ImageView titleImage) {
        this.rootView = rootView;
        this.alertImage = alertImage;
        this.buttonsContainer = buttonsContainer;
        this.cancelButton = cancelButton;
        this.connectionView1 = connectionView1;
        this.connectionView2 = connectionView2;
        this.description = description;
        this.descriptionContainer = descriptionContainer;
        this.linkContainer = linkContainer;
        this.mainActionButton = mainActionButton;
        this.messageTitle = messageTitle;
        this.scrollContainer = scrollContainer;
        this.scrollViewContainer = scrollViewContainer;
        this.selectImage1 = selectImage1;
        this.selectImage2 = selectImage2;
        this.selectImage3 = selectImage3;
        this.step1Container = step1Container;
        this.step1Image = step1Image;
        this.step1Text = step1Text;
        this.step1Title = step1Title;
        this.step2Container = step2Container;
        this.step2Image = step2Image;
        this.step2Text = step2Text;
        this.step2Title = step2Title;
        this.step3Container = step3Container;
        this.step3Image = step3Image;
        this.step3Text = step3Text;
        this.step3Title = step3Title;
        this.titleImage = titleImage;
    }

    /**
     * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no
     * cast to use the root as that layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root carries no parent-specific layout params and is not
     * attached.
     */
    @NonNull
    public static FragmentUntrustedNetworkPermissionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates the same layout resource and then calls bind, so a layout that lacks any of
     * the 28 ids makes this call throw from bind.
     */
    @NonNull
    public static FragmentUntrustedNetworkPermissionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Handing parent to the inflater with attach false only shapes the root's layout params;
        // attaching, when asked, is done by addView below, which throws NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.fragment_untrusted_network_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be called directly on a view tree inflated elsewhere, as long as its root is a
     * ConstraintLayout holding all 28 ids.
     */
    @NonNull
    public static FragmentUntrustedNetworkPermissionsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id still set for the error message.
        int id;
        missingId: {
            // Ids are checked in this fixed order, alphabetical by field name, and the first
            // absent one ends the block; with both cancelButton and titleImage missing, the error
            // names cancelButton.
            id = R.id.alertImage;
            // Returns the first match found by calling findViewById on each direct child of
            // rootView in turn, so a duplicated id resolves inside the earliest child's subtree,
            // and rootView's own id is never matched.
            ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
            if (alertImage == null) {
                break missingId;
            }

            id = R.id.buttonsContainer;
            ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            // The generic result is cast to Button on assignment, so a view of another class with
            // this id throws ClassCastException instead of reaching the null check.
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.connectionView1;
            View connectionView1 = ViewBindings.findChildViewById(rootView, id);
            if (connectionView1 == null) {
                break missingId;
            }

            id = R.id.connectionView2;
            View connectionView2 = ViewBindings.findChildViewById(rootView, id);
            if (connectionView2 == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.descriptionContainer;
            ConstraintLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (descriptionContainer == null) {
                break missingId;
            }

            id = R.id.linkContainer;
            ConstraintLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
            if (linkContainer == null) {
                break missingId;
            }

            id = R.id.mainActionButton;
            Button mainActionButton = ViewBindings.findChildViewById(rootView, id);
            if (mainActionButton == null) {
                break missingId;
            }

            id = R.id.messageTitle;
            TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
            if (messageTitle == null) {
                break missingId;
            }

            id = R.id.scrollContainer;
            ConstraintLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.scrollViewContainer;
            // A missing scrollViewContainer stops the walk at the twelfth check, before any select
            // or step view is looked up.
            ScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewContainer == null) {
                break missingId;
            }

            id = R.id.selectImage1;
            ImageView selectImage1 = ViewBindings.findChildViewById(rootView, id);
            if (selectImage1 == null) {
                break missingId;
            }

            id = R.id.selectImage2;
            ImageView selectImage2 = ViewBindings.findChildViewById(rootView, id);
            if (selectImage2 == null) {
                break missingId;
            }

            id = R.id.selectImage3;
            ImageView selectImage3 = ViewBindings.findChildViewById(rootView, id);
            if (selectImage3 == null) {
                break missingId;
            }

            // Each step group is looked up container first, then image, text and title, following
            // the alphabetical field order.
            id = R.id.step1Container;
            ConstraintLayout step1Container = ViewBindings.findChildViewById(rootView, id);
            if (step1Container == null) {
                break missingId;
            }

            id = R.id.step1Image;
            ImageView step1Image = ViewBindings.findChildViewById(rootView, id);
            if (step1Image == null) {
                break missingId;
            }

            id = R.id.step1Text;
            TextView step1Text = ViewBindings.findChildViewById(rootView, id);
            if (step1Text == null) {
                break missingId;
            }

            id = R.id.step1Title;
            TextView step1Title = ViewBindings.findChildViewById(rootView, id);
            if (step1Title == null) {
                break missingId;
            }

            id = R.id.step2Container;
            ConstraintLayout step2Container = ViewBindings.findChildViewById(rootView, id);
            if (step2Container == null) {
                break missingId;
            }

            id = R.id.step2Image;
            ImageView step2Image = ViewBindings.findChildViewById(rootView, id);
            if (step2Image == null) {
                break missingId;
            }

            id = R.id.step2Text;
            TextView step2Text = ViewBindings.findChildViewById(rootView, id);
            if (step2Text == null) {
                break missingId;
            }

            id = R.id.step2Title;
            TextView step2Title = ViewBindings.findChildViewById(rootView, id);
            if (step2Title == null) {
                break missingId;
            }

            id = R.id.step3Container;
            ConstraintLayout step3Container = ViewBindings.findChildViewById(rootView, id);
            if (step3Container == null) {
                break missingId;
            }

            id = R.id.step3Image;
            ImageView step3Image = ViewBindings.findChildViewById(rootView, id);
            if (step3Image == null) {
                break missingId;
            }

            id = R.id.step3Text;
            TextView step3Text = ViewBindings.findChildViewById(rootView, id);
            if (step3Text == null) {
                break missingId;
            }

            id = R.id.step3Title;
            TextView step3Title = ViewBindings.findChildViewById(rootView, id);
            if (step3Title == null) {
                break missingId;
            }

            // titleImage is the last of the 28 checks, so reaching the return below means every
            // field has a non-null view.
            id = R.id.titleImage;
            ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            // The root cast happens only now, after all lookups; a root that is not a
            // ConstraintLayout throws ClassCastException here, and one that is not a ViewGroup
            // would already have failed at alertImage.
            return new FragmentUntrustedNetworkPermissionsBinding((ConstraintLayout) rootView,
                    alertImage, buttonsContainer, cancelButton, connectionView1, connectionView2,
                    description, descriptionContainer, linkContainer, mainActionButton,
                    messageTitle, scrollContainer, scrollViewContainer, selectImage1, selectImage2,
                    selectImage3, step1Container, step1Image, step1Text, step1Title, step2Container,
                    step2Image, step2Text, step2Title, step3Container, step3Image, step3Text,
                    step3Title, titleImage);
        }
        // Resolves the failing id through the root's resources to its package:type/entry name, for
        // example ending in id/step2Title, and appends it to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
