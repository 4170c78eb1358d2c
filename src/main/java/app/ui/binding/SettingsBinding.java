/*
 * Binds the views of activity_settings to final fields of one object. inflate produces that
 * layout, optionally adds it to a parent, and calls bind; bind may also be given an already
 * inflated tree. bind begins with the included header_layout, which it wraps in an
 * ActionRowBinding. It then finds eight more views in order and throws naming the first one that
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Binding para activity_settings.xml
 */
public final class SettingsBinding {
    private final ConstraintLayout rootView;
    
    public final ActionRowBinding headerBinding;
    public final TextView subtitleText;
    public final LinearLayout listContainer;
    public final RadioGroup optionGroup;
    public final TextView titleText;
    public final LinearLayout actionRow;
    public final SwitchCompat toggleSwitch;
    public final RelativeLayout extraPanel;
    public final ConstraintLayout footer;

    /**
     * The parameter order differs from both the field order and the lookup order: actionRow comes
     * before listContainer here. Both are LinearLayouts, so swapping them in bind would still
     * compile.
     */
    private SettingsBinding(
            ConstraintLayout rootView,
            ActionRowBinding headerBinding,
            TextView titleText,
            LinearLayout actionRow,
            LinearLayout listContainer,
            RadioGroup optionGroup,
            SwitchCompat toggleSwitch,
            RelativeLayout extraPanel,
            TextView subtitleText,
            ConstraintLayout footer) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.titleText = titleText;
        this.actionRow = actionRow;
        this.listContainer = listContainer;
        this.optionGroup = optionGroup;
        this.toggleSwitch = toggleSwitch;
        this.extraPanel = extraPanel;
        this.subtitleText = subtitleText;
        this.footer = footer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so parent only supplies layout parameters. The root is added
     * only when attachToParent is true, which then requires a non-null parent.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id names the view being sought whenever the chain breaks. If option_group is missing,
     * action_row and the later ids are not checked, and the message names option_group.
     */
    public static SettingsBinding bind(View view) {
        final View headerView = ViewBindings.findChildViewById(view, R.id.header_layout);
        // The header lookup runs before id is set, but this assignment still comes before the null
        // check, so a missing header is reported as header_layout.
        int id = R.id.header_layout;
        if (headerView != null) {
            // Binding the header happens before the other eight lookups, and a later miss discards
            // it.
            final ActionRowBinding headerBinding = ActionRowBinding.bind(headerView);
            id = R.id.title_text;
            final TextView titleText = ViewBindings.findChildViewById(view, R.id.title_text);
            if (titleText != null) {
                id = R.id.list_container;
                final LinearLayout listContainer = ViewBindings.findChildViewById(view, R.id.list_container);
                if (listContainer != null) {
                    id = R.id.option_group;
                    final RadioGroup optionGroup = ViewBindings.findChildViewById(view, R.id.option_group);
                    if (optionGroup != null) {
                        id = R.id.action_row;
                        final LinearLayout actionRow = ViewBindings.findChildViewById(view, R.id.action_row);
                        if (actionRow != null) {
                            id = R.id.toggle_switch;
                            final SwitchCompat toggleSwitch = ViewBindings.findChildViewById(view, R.id.toggle_switch);
                            if (toggleSwitch != null) {
                                id = R.id.extra_panel;
                                final RelativeLayout extraPanel = ViewBindings.findChildViewById(view, R.id.extra_panel);
                                if (extraPanel != null) {
                                    id = R.id.subtitle_text;
                                    final TextView subtitleText = ViewBindings.findChildViewById(view, R.id.subtitle_text);
                                    if (subtitleText != null) {
                                        id = R.id.footer;
                                        final ConstraintLayout footer = ViewBindings.findChildViewById(view, R.id.footer);
                                        if (footer != null) {
                                            // The root cast to ConstraintLayout runs only after
                                            // every lookup passes, so a root of another class
                                            // throws ClassCastException here.
                                            return new SettingsBinding(
                                                    (ConstraintLayout) view,
                                                    headerBinding,
                                                    titleText,
                                                    actionRow,
                                                    listContainer,
                                                    optionGroup,
                                                    toggleSwitch,
                                                    extraPanel,
                                                    subtitleText,
                                                    footer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup. The message carries the package:type/entry name from
        // getResourceName, so a returned binding never has a null field.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
