/*
 * Collects the views of activity_dialog into final fields reachable from one object. inflate
 * builds that layout, optionally adds it to a parent, and then calls bind, which may also be used
 * directly on an existing tree. bind makes seventeen lookups in a fixed chain, converts the
 * fourth, the included header, into an ActionRowBinding, and throws naming the first id it cannot
 * find. The constructor's parameters follow the lookup order rather than the order the fields are
 * declared, and bind relies on that positional match.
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
 * Binding para activity_dialog.xml - RAÍZ es ConstraintLayout
 */
public final class DialogBinding {
    /**
     * The view given to bind, after the ConstraintLayout cast, exposed only through getRoot.
     */
    private final ConstraintLayout rootView;
    
    public final ActionRowBinding headerBinding;
    /**
     * Despite its name, headerLayout is filled from the id label_layout. The include with id
     * header_layout feeds headerBinding instead.
     */
    public final ConstraintLayout headerLayout;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final ImageView cardIcon;
    public final TextView cardTitle;
    public final TextView bodyText;
    public final Button confirmButton;
    public final Button cancelButton;
    public final TextView actionTitle;
    public final TextView actionSubtitle;
    /**
     * bottomBar is read from footer, actionLayout from action_panel and cardLayout from
     * card_container, so these ids differ from the field names.
     */
    public final ConstraintLayout bottomBar;
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout cardLayout;
    /**
     * footnote is read from subtitle_text, contentScroll from scroll_container, and buttonRow from
     * details_layout.
     */
    public final TextView footnote;
    public final ScrollView contentScroll;
    public final ConstraintLayout buttonRow;

    /**
     * The assignments run in field order, but the parameters are in lookup order. bind passes
     * arguments by position, and with seven TextView parameters a mix-up among them still
     * compiles.
     */
    private DialogBinding(
            ConstraintLayout rootView,
            ConstraintLayout headerLayout,
            TextView firstLabel,
            TextView secondLabel,
            ActionRowBinding headerBinding,
            ConstraintLayout cardLayout,
            ImageView cardIcon,
            TextView cardTitle,
            ConstraintLayout actionLayout,
            TextView actionTitle,
            TextView actionSubtitle,
            Button confirmButton,
            Button cancelButton,
            ConstraintLayout buttonRow,
            ScrollView contentScroll,
            TextView bodyText,
            TextView footnote,
            ConstraintLayout bottomBar) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.headerLayout = headerLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.cardIcon = cardIcon;
        this.cardTitle = cardTitle;
        this.bodyText = bodyText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.actionTitle = actionTitle;
        this.actionSubtitle = actionSubtitle;
        this.bottomBar = bottomBar;
        this.actionLayout = actionLayout;
        this.cardLayout = cardLayout;
        this.footnote = footnote;
        this.contentScroll = contentScroll;
        this.buttonRow = buttonRow;
    }

    /**
     * Returns the view bind was given; every field is a view found beneath it.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout parameters. The view is
     * added to parent only when attachToParent is true, and that path needs a non-null parent or
     * addView throws NullPointerException.
     */
    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id and then searches below the given view. On a null result, every enclosing
     * if is skipped and id stays on the missing view. Example: if action_title is absent, the
     * chain stops there, confirm_button and the rest are never searched, and the message names
     * action_title.
     */
    public static DialogBinding bind(View view) {
        int id = R.id.label_layout;
        // label_layout is the first lookup, so a root containing none of these views reports this
        // name.
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, R.id.label_layout);
        if (headerLayout != null) {
            id = R.id.first_label;
            TextView firstLabel = ViewBindings.findChildViewById(view, R.id.first_label);
            if (firstLabel != null) {
                id = R.id.second_label;
                TextView secondLabel = ViewBindings.findChildViewById(view, R.id.second_label);
                if (secondLabel != null) {
                    id = R.id.header_layout;
                    final View headerView = ViewBindings.findChildViewById(view, R.id.header_layout);
                    if (headerView != null) {
                        // The header is bound right away, before the thirteen remaining lookups. A
                        // later miss throws, and this result is never used.
                        final ActionRowBinding headerBinding = ActionRowBinding.bind(headerView);
                        id = R.id.card_container;
                        ConstraintLayout cardLayout = ViewBindings.findChildViewById(view, R.id.card_container);
                        if (cardLayout != null) {
                            id = R.id.card_icon;
                            ImageView cardIcon = ViewBindings.findChildViewById(view, R.id.card_icon);
                            if (cardIcon != null) {
                                id = R.id.card_title;
                                TextView cardTitle = ViewBindings.findChildViewById(view, R.id.card_title);
                                if (cardTitle != null) {
                                    id = R.id.action_panel;
                                    ConstraintLayout actionLayout = ViewBindings.findChildViewById(view, R.id.action_panel);
                                    if (actionLayout != null) {
                                        id = R.id.action_title;
                                        TextView actionTitle = ViewBindings.findChildViewById(view, R.id.action_title);
                                        if (actionTitle != null) {
                                            id = R.id.action_subtitle;
                                            TextView actionSubtitle = ViewBindings.findChildViewById(view, R.id.action_subtitle);
                                            if (actionSubtitle != null) {
                                                id = R.id.confirm_button;
                                                Button confirmButton = ViewBindings.findChildViewById(view, R.id.confirm_button);
                                                if (confirmButton != null) {
                                                    id = R.id.cancel_button;
                                                    Button cancelButton = ViewBindings.findChildViewById(view, R.id.cancel_button);
                                                    if (cancelButton != null) {
                                                        id = R.id.details_layout;
                                                        ConstraintLayout buttonRow = ViewBindings.findChildViewById(view, R.id.details_layout);
                                                        if (buttonRow != null) {
                                                            id = R.id.scroll_container;
                                                            ScrollView contentScroll = ViewBindings.findChildViewById(view, R.id.scroll_container);
                                                            if (contentScroll != null) {
                                                                id = R.id.body_text;
                                                                TextView bodyText = ViewBindings.findChildViewById(view, R.id.body_text);
                                                                if (bodyText != null) {
                                                                    id = R.id.subtitle_text;
                                                                    TextView footnote = ViewBindings.findChildViewById(view, R.id.subtitle_text);
                                                                    if (footnote != null) {
                                                                        id = R.id.footer;
                                                                        ConstraintLayout bottomBar = ViewBindings.findChildViewById(view, R.id.footer);
                                                                        if (bottomBar != null) {
                                                                            // The root cast to ConstraintLayout happens only
                                                                            // after every lookup succeeds, so a root of another
                                                                            // class throws ClassCastException here. Each
                                                                            // argument lines up with the constructor parameter
                                                                            // of the same position.
                                                                            return new DialogBinding(
                                                                                    (ConstraintLayout) view,
                                                                                    headerLayout,
                                                                                    firstLabel,
                                                                                    secondLabel,
                                                                                    headerBinding,
                                                                                    cardLayout,
                                                                                    cardIcon,
                                                                                    cardTitle,
                                                                                    actionLayout,
                                                                                    actionTitle,
                                                                                    actionSubtitle,
                                                                                    confirmButton,
                                                                                    cancelButton,
                                                                                    buttonRow,
                                                                                    contentScroll,
                                                                                    bodyText,
                                                                                    footnote,
                                                                                    bottomBar);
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
        // Reached only after a null lookup. getResourceName renders the id as a package:type/entry
        // string, for example one ending in id/action_title.
        final String missingId = view.getResources().getResourceName(id);
        // Because this throw and the full return are the only exits, a returned DialogBinding
        // never has a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
