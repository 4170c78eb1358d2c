/*
 * Gives typed access to the views of activity_item_edit through final fields. inflate builds the
 * layout, adds it to a parent only on request, and passes the root to bind, which can also run
 * alone on an inflated tree. bind makes twelve lookups starting with save_button and wraps the
 * included header_layout in an ActionRowBinding. It throws with the name of the first id it cannot
 * find; otherwise it fills the constructor, whose parameters follow the lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding para activity_item_edit.xml
 */
public final class ItemEditBinding {
    private final ConstraintLayout rootView;
    
    public final ActionRowBinding headerBinding;
    /**
     * headerLayout is filled from top_layout, while header_layout feeds headerBinding. Likewise,
     * footerLayout comes from bottom_layout and toolbarLayout comes from footer.
     */
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    /**
     * itemList is read from entry_list, and titleText is read from subtitle_text.
     */
    public final RecyclerView itemList;
    public final Button saveButton;
    public final EditText inputField;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView emptyText;
    /**
     * Typed as a plain View, so any view class under the id divider is accepted; bind checks only
     * that it exists.
     */
    public final View divider;
    public final ConstraintLayout toolbarLayout;
    public final TextView captionText;

    /**
     * Stores the arguments unchanged. bind supplies them by position, and the four TextView
     * parameters can be swapped without a compile error.
     */
    private ItemEditBinding(
            ConstraintLayout rootView,
            Button saveButton,
            ActionRowBinding headerBinding,
            ConstraintLayout headerLayout,
            RecyclerView itemList,
            TextView emptyText,
            EditText inputField,
            View divider,
            TextView titleText,
            ConstraintLayout toolbarLayout,
            ImageView iconView,
            TextView captionText,
            ConstraintLayout footerLayout) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.saveButton = saveButton;
        this.inputField = inputField;
        this.iconView = iconView;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.divider = divider;
        this.toolbarLayout = toolbarLayout;
        this.captionText = captionText;
        this.footerLayout = footerLayout;
    }

    /**
     * Returns the view passed to bind, beneath which all the fields were found.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater never attaches the view itself, because attachToRoot is false; parent only
     * supplies layout parameters. addView runs when attachToParent is true and then requires a
     * non-null parent.
     */
    public static ItemEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_item_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id moves to each view just before it is searched, so when a lookup returns null the
     * fall-through leaves id naming it. Example: if input_field and caption_text are both missing,
     * the chain stops at input_field and caption_text is never looked up.
     */
    public static ItemEditBinding bind(View view) {
        int id = R.id.save_button;
        Button saveButton = ViewBindings.findChildViewById(view, R.id.save_button);
        if (saveButton != null) {
            id = R.id.header_layout;
            final View headerView = ViewBindings.findChildViewById(view, R.id.header_layout);
            if (headerView != null) {
                // Binding the header happens as soon as it is found, ahead of ten more lookups; a
                // later miss discards it.
                final ActionRowBinding headerBinding = ActionRowBinding.bind(headerView);
                id = R.id.top_layout;
                ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, R.id.top_layout);
                if (headerLayout != null) {
                    id = R.id.entry_list;
                    RecyclerView itemList = ViewBindings.findChildViewById(view, R.id.entry_list);
                    if (itemList != null) {
                        id = R.id.empty_text;
                        TextView emptyText = ViewBindings.findChildViewById(view, R.id.empty_text);
                        if (emptyText != null) {
                            id = R.id.input_field;
                            EditText inputField = ViewBindings.findChildViewById(view, R.id.input_field);
                            if (inputField != null) {
                                id = R.id.divider;
                                View divider = ViewBindings.findChildViewById(view, R.id.divider);
                                if (divider != null) {
                                    id = R.id.subtitle_text;
                                    TextView titleText = ViewBindings.findChildViewById(view, R.id.subtitle_text);
                                    if (titleText != null) {
                                        id = R.id.footer;
                                        ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(view, R.id.footer);
                                        if (toolbarLayout != null) {
                                            id = R.id.icon_view;
                                            ImageView iconView = ViewBindings.findChildViewById(view, R.id.icon_view);
                                            if (iconView != null) {
                                                id = R.id.caption_text;
                                                TextView captionText = ViewBindings.findChildViewById(view, R.id.caption_text);
                                                if (captionText != null) {
                                                    id = R.id.bottom_layout;
                                                    ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, R.id.bottom_layout);
                                                    if (footerLayout != null) {
                                                        // The cast to ConstraintLayout runs only after all
                                                        // lookups succeed, so a root of another class fails
                                                        // here with ClassCastException.
                                                        return new ItemEditBinding(
                                                                (ConstraintLayout) view,
                                                                saveButton,
                                                                headerBinding,
                                                                headerLayout,
                                                                itemList,
                                                                emptyText,
                                                                inputField,
                                                                divider,
                                                                titleText,
                                                                toolbarLayout,
                                                                iconView,
                                                                captionText,
                                                                footerLayout);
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
        // Reached only on a null lookup; getResourceName turns id into a package:type/entry name
        // for the message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
