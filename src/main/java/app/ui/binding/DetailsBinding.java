/*
 * Wraps the views of the activity_details layout in one object of final fields. inflate creates
 * the tree from that layout and may attach it to a parent before passing the root to bind; bind
 * alone also works on a tree inflated elsewhere. bind runs seventeen id lookups, the fourth being
 * the included header_layout, which it turns into an ActionRowBinding. The first lookup that
 * returns null ends the chain, and the method throws naming that id. When all of them succeed, the
 * views go to the private constructor, so a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Binding para activity_details.xml
 */
public final class DetailsBinding {
    /**
     * Holds the view handed to bind after the ConstraintLayout cast; getRoot is its only accessor.
     */
    private final ConstraintLayout rootView;

    public final ActionRowBinding headerBinding;          // include: header_layout
    public final ConstraintLayout footerLayout;           // footer_layout

    public final ConstraintLayout contentLayout;          // content_layout
    public final ImageView iconImage;                     // icon_image
    public final TextView headerText;                     // header_text
    public final ConstraintLayout cardLayout;             // card_layout
    public final ImageView badgeImage;                    // badge_image
    public final TextView badgeText;                      // badge_text
    public final ConstraintLayout detailsLayout;          // details_layout
    public final TextView labelOne;                       // label_one
    public final TextView labelTwo;                       // label_two
    public final TextView labelThree;                     // label_three
    public final ScrollView scrollContainer;              // scroll_container
    /**
     * bottomPanel is looked up last in bind, after footerLayout, footerText, notifySwitch and
     * hintText. A layout missing both footer_layout and footer therefore reports footer_layout.
     */
    public final ConstraintLayout bottomPanel;            // footer
    public final TextView footerText;                     // footer_text
    /**
     * SwitchCompat is not a subclass of the platform Switch, so a plain Switch under notify_switch
     * would fail the typed assignment in bind with ClassCastException.
     */
    public final SwitchCompat notifySwitch;               // notify_switch
    public final TextView hintText;                       // hint_text

    /**
     * Stores each argument as given. bind must pass the arguments in exactly this order, which
     * differs from the lookup order. There are seven TextView parameters, so a swap between two of
     * them still compiles.
     */
    private DetailsBinding(
            ConstraintLayout rootView,
            ActionRowBinding headerBinding,
            ConstraintLayout footerLayout,
            ConstraintLayout contentLayout,
            ImageView iconImage,
            TextView headerText,
            ConstraintLayout cardLayout,
            ImageView badgeImage,
            TextView badgeText,
            ConstraintLayout detailsLayout,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            ScrollView scrollContainer,
            ConstraintLayout bottomPanel,
            TextView footerText,
            SwitchCompat notifySwitch,
            TextView hintText) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.headerText = headerText;
        this.cardLayout = cardLayout;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
        this.detailsLayout = detailsLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.scrollContainer = scrollContainer;
        this.bottomPanel = bottomPanel;
        this.footerText = footerText;
        this.notifySwitch = notifySwitch;
        this.hintText = hintText;
    }

    /**
     * Gives back the view bind was called with; every field refers to a view found beneath it.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated against parent with attach set to false, so parent supplies layout
     * parameters without the view being added. addView then attaches it only when attachToParent
     * is true, which needs a non-null parent. Inflation finishes before bind starts its lookups.
     */
    public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated just ahead of every lookup. When a lookup gives null, the nested ifs all fall
     * through with id still naming that view. The chain order decides what is reported: with both
     * badge_text and hint_text absent, id stops at badge_text and hint_text is never searched for.
     */
    public static DetailsBinding bind(View view) {
        int id = R.id.content_layout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, R.id.content_layout);
        if (contentLayout != null) {
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(view, R.id.icon_image);
            if (iconImage != null) {
                id = R.id.header_text;
                TextView headerText = ViewBindings.findChildViewById(view, R.id.header_text);
                if (headerText != null) {
                    id = R.id.header_layout;
                    // Fetched as a plain View, so no type check applies to it here;
                    // ActionRowBinding.bind receives it on the next line.
                    final View header = ViewBindings.findChildViewById(view, R.id.header_layout);
                    if (header != null) {
                        // The header is bound immediately, ahead of the thirteen lookups that
                        // follow. If any later lookup misses, the method throws and this result is
                        // dropped.
                        final ActionRowBinding headerBinding = ActionRowBinding.bind(header);
                        id = R.id.card_layout;
                        ConstraintLayout cardLayout = ViewBindings.findChildViewById(view, R.id.card_layout);
                        if (cardLayout != null) {
                            id = R.id.badge_image;
                            ImageView badgeImage = ViewBindings.findChildViewById(view, R.id.badge_image);
                            if (badgeImage != null) {
                                id = R.id.badge_text;
                                TextView badgeText = ViewBindings.findChildViewById(view, R.id.badge_text);
                                if (badgeText != null) {
                                    id = R.id.details_layout;
                                    ConstraintLayout detailsLayout = ViewBindings.findChildViewById(view, R.id.details_layout);
                                    if (detailsLayout != null) {
                                        id = R.id.scroll_container;
                                        // scroll_container is searched before label_one through
                                        // label_three, so it is the one reported when it and any
                                        // label are all missing.
                                        ScrollView scrollContainer = ViewBindings.findChildViewById(view, R.id.scroll_container);
                                        if (scrollContainer != null) {
                                            id = R.id.label_one;
                                            TextView labelOne = ViewBindings.findChildViewById(view, R.id.label_one);
                                            if (labelOne != null) {
                                                id = R.id.label_two;
                                                TextView labelTwo = ViewBindings.findChildViewById(view, R.id.label_two);
                                                if (labelTwo != null) {
                                                    id = R.id.label_three;
                                                    TextView labelThree = ViewBindings.findChildViewById(view, R.id.label_three);
                                                    if (labelThree != null) {
                                                        id = R.id.footer_layout;
                                                        ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, R.id.footer_layout);
                                                        if (footerLayout != null) {
                                                            id = R.id.footer_text;
                                                            TextView footerText = ViewBindings.findChildViewById(view, R.id.footer_text);
                                                            if (footerText != null) {
                                                                id = R.id.notify_switch;
                                                                SwitchCompat notifySwitch = ViewBindings.findChildViewById(view, R.id.notify_switch);
                                                                if (notifySwitch != null) {
                                                                    id = R.id.hint_text;
                                                                    TextView hintText = ViewBindings.findChildViewById(view, R.id.hint_text);
                                                                    if (hintText != null) {
                                                                        id = R.id.footer;
                                                                        // footer is a separate id from footer_layout above,
                                                                        // and both must exist for bind to return.
                                                                        ConstraintLayout bottomPanel = ViewBindings.findChildViewById(view, R.id.footer);
                                                                        if (bottomPanel != null) {
                                                                            // The root is cast to ConstraintLayout only here,
                                                                            // after every lookup has passed, so a root of
                                                                            // another class throws ClassCastException rather
                                                                            // than the missing-view exception. The arguments
                                                                            // follow the constructor's parameter order, not the
                                                                            // lookup order.
                                                                            return new DetailsBinding(
                                                                                    (ConstraintLayout) view,
                                                                                    headerBinding,
                                                                                    footerLayout,
                                                                                    contentLayout,
                                                                                    iconImage,
                                                                                    headerText,
                                                                                    cardLayout,
                                                                                    badgeImage,
                                                                                    badgeText,
                                                                                    detailsLayout,
                                                                                    labelOne,
                                                                                    labelTwo,
                                                                                    labelThree,
                                                                                    scrollContainer,
                                                                                    bottomPanel,
                                                                                    footerText,
                                                                                    notifySwitch,
                                                                                    hintText);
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
        // Reached only when a lookup gave null. getResourceName expands the int id into a
        // package:type/entry string, such as one ending in id/hint_text.
        final String missingId = view.getResources().getResourceName(id);
        // This is the only alternative to the full return, so callers get either a binding with
        // every view present or this exception naming one id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
