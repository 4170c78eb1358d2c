/*
 * Ties the views of one form layout to typed fields, using the AndroidX ViewBindings helper for
 * each lookup. inflate builds the view tree and passes it to bind. bind fetches nineteen required
 * children in order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first one absent. Unlike ActivityDetailBinding, every field here
 * except root comes from an ID lookup, and no nested bindings are built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Made only through bind or inflate; its final fields point at views in one tree, so a fresh
 * binding is needed whenever that tree is inflated again.
 */
public final class DialogFormBinding {
    private final ConstraintLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Typed as Button, so the view at this ID has to be a Button or a subclass, or bind throws
     * ClassCastException.
     */
    public final Button actionButton;
    public final TextView helperText;
    public final ConstraintLayout headerRow;
    public final ImageView headerIcon;
    public final TextView headerText;
    /**
     * The three item rows come as matching triples of layout, icon and text fields, and all nine
     * are required.
     */
    public final ConstraintLayout itemRowOne;
    public final ImageView itemIconOne;
    public final TextView itemTextOne;
    public final ConstraintLayout itemRowTwo;
    public final ImageView itemIconTwo;
    public final TextView itemTextTwo;
    public final ConstraintLayout itemRowThree;
    public final ImageView itemIconThree;
    public final TextView itemTextThree;
    /**
     * Found by its own ID, so unlike ActivityDetailBinding.footerRow it is a separate view from
     * root.
     */
    public final ConstraintLayout footerRow;
    public final ScrollView scrollView;
    public final ImageView footerIcon;

    /**
     * Only assigns; arguments are positional and several share a type, so swapping two at the call
     * in bind would compile and bind fields to the wrong views.
     */
    private DialogFormBinding(ConstraintLayout rootView,
                              TextView titleText,
                              TextView subtitleText,
                              Button actionButton,
                              TextView helperText,
                              ConstraintLayout headerRow,
                              ImageView headerIcon,
                              TextView headerText,
                              ConstraintLayout itemRowOne,
                              ImageView itemIconOne,
                              TextView itemTextOne,
                              ConstraintLayout itemRowTwo,
                              ImageView itemIconTwo,
                              TextView itemTextTwo,
                              ConstraintLayout itemRowThree,
                              ImageView itemIconThree,
                              TextView itemTextThree,
                              ConstraintLayout footerRow,
                              ScrollView scrollView,
                              ImageView footerIcon) {
        this.root = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.helperText = helperText;
        this.headerRow = headerRow;
        this.headerIcon = headerIcon;
        this.headerText = headerText;
        this.itemRowOne = itemRowOne;
        this.itemIconOne = itemIconOne;
        this.itemTextOne = itemTextOne;
        this.itemRowTwo = itemRowTwo;
        this.itemIconTwo = itemIconTwo;
        this.itemTextTwo = itemTextTwo;
        this.itemRowThree = itemRowThree;
        this.itemIconThree = itemIconThree;
        this.itemTextThree = itemTextThree;
        this.footerRow = footerRow;
        this.scrollView = scrollView;
        this.footerIcon = footerIcon;
    }

    /**
     * ViewBindings.findChildViewById returns null when rootView is not a ViewGroup or when none of
     * its children holds the ID. It searches below the root, so the root's own ID never matches.
     * Each null drops straight to the error at the end.
     */
    public static DialogFormBinding bind(View rootView) {
        // Kept outside the nested blocks so that after a failed check it still holds the ID just
        // tried.
        int id = 2131361940;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = 2131362044;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = 2131362246;
                // A null result passes through the cast to the check below; a non-Button at this
                // ID throws ClassCastException here instead.
                Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = 2131362278;
                    TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (helperText != null) {
                        id = 2131362374;
                        ConstraintLayout headerRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (headerRow != null) {
                            id = 2131362375;
                            ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (headerIcon != null) {
                                id = 2131362376;
                                TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (headerText != null) {
                                    id = 2131362377;
                                    ConstraintLayout itemRowOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (itemRowOne != null) {
                                        id = 2131362378;
                                        ImageView itemIconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (itemIconOne != null) {
                                            id = 2131362379;
                                            TextView itemTextOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (itemTextOne != null) {
                                                id = 2131362380;
                                                ConstraintLayout itemRowTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (itemRowTwo != null) {
                                                    id = 2131362381;
                                                    ImageView itemIconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (itemIconTwo != null) {
                                                        id = 2131362382;
                                                        TextView itemTextTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (itemTextTwo != null) {
                                                            id = 2131362383;
                                                            ConstraintLayout itemRowThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (itemRowThree != null) {
                                                                id = 2131362384;
                                                                ImageView itemIconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (itemIconThree != null) {
                                                                    id = 2131362385;
                                                                    TextView itemTextThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (itemTextThree != null) {
                                                                        id = 2131362469;
                                                                        // This lookup and the next use the same ID numbers
                                                                        // that ScrollPaneBinding.bind uses for its
                                                                        // contentRow and scrollPane.
                                                                        ConstraintLayout footerRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (footerRow != null) {
                                                                            id = 2131362474;
                                                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (scrollView != null) {
                                                                                id = 2131362655;
                                                                                ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (footerIcon != null) {
                                                                                    // rootView is cast only here, after all 19 lookups
                                                                                    // succeed, so a non-ConstraintLayout root shows up
                                                                                    // as ClassCastException only when every child
                                                                                    // exists.
                                                                                    return new DialogFormBinding(
                                                                                            (ConstraintLayout) rootView,
                                                                                            titleText,
                                                                                            subtitleText,
                                                                                            actionButton,
                                                                                            helperText,
                                                                                            headerRow,
                                                                                            headerIcon,
                                                                                            headerText,
                                                                                            itemRowOne,
                                                                                            itemIconOne,
                                                                                            itemTextOne,
                                                                                            itemRowTwo,
                                                                                            itemIconTwo,
                                                                                            itemTextTwo,
                                                                                            itemRowThree,
                                                                                            itemIconThree,
                                                                                            itemTextThree,
                                                                                            footerRow,
                                                                                            scrollView,
                                                                                            footerIcon);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed check. For example, if subtitleText is absent, id is still
        // 2131362044 and getResourceName turns it into the package:type/entry name put in the
        // message. An ID without a resource name makes it throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller ever holds a binding with unfilled
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same order as the other inflate methods: inflate without attaching, attach if asked, then
     * bind. A bind failure therefore leaves the view already in parent, and parent has to be
     * non-null when attachToParent is true.
     */
    public static DialogFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets it supply the root's LayoutParams without adding the view
        // to it.
        View view = inflater.inflate(2131558466, parent, false);
        if (attachToParent) {
            // Adding here keeps the returned view the inflated root, which bind needs, rather than
            // parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The cast root from bind, which here is a different object from footerRow.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
