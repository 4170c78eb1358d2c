/*
 * Gives typed access to the views of the fragment_settings_ports layout. inflate builds the layout
 * and hands its root to bind; bind looks up each required child by ID in a fixed order, wraps the
 * back-arrow child in its own binding, and calls the private constructor only once all are found.
 * A missing view ends bind with a NullPointerException naming that view's resource, so a returned
 * instance never has a null field.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FragmentSettingsPortsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The nested binding built from the back-arrow child, not the child view itself.
     */
    @NonNull
    public final BackArrowBinding backArrowContainer;

    @NonNull
    public final TextView portTitleText;

    @NonNull
    public final LinearLayout portsContainer;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final LinearLayout scrambleContainer;

    /**
     * Typed as the AppCompat SwitchCompat rather than the platform Switch, so its API comes from
     * that library class.
     */
    @NonNull
    public final SwitchCompat scrambleSwitcher;

    @NonNull
    public final RelativeLayout scrambleValueContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout topSectionContainer;

    /**
     * Argument order must match bind's call: portsContainer and scrambleContainer are both
     * LinearLayout, and portTitleText and title are both TextView, so a swap compiles but wires
     * the wrong view.
     */
    private FragmentSettingsPortsBinding(@NonNull ConstraintLayout rootView,
            @NonNull BackArrowBinding backArrowContainer, @NonNull TextView portTitleText,
            @NonNull LinearLayout portsContainer, @NonNull RadioGroup radioGroup,
            @NonNull LinearLayout scrambleContainer, @NonNull SwitchCompat scrambleSwitcher,
            @NonNull RelativeLayout scrambleValueContainer, @NonNull TextView title,
            @NonNull ConstraintLayout topSectionContainer) {
        this.rootView = rootView;
        this.backArrowContainer = backArrowContainer;
        this.portTitleText = portTitleText;
        this.portsContainer = portsContainer;
        this.radioGroup = radioGroup;
        this.scrambleContainer = scrambleContainer;
        this.scrambleSwitcher = scrambleSwitcher;
        this.scrambleValueContainer = scrambleValueContainer;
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

    @NonNull
    public static FragmentSettingsPortsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters to the inflater; the root is added by hand
     * afterwards, so attachToParent set to true needs a non-null parent.
     */
    @NonNull
    public static FragmentSettingsPortsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_ports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsPortsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its ID is reported.
        int id;
        // id is set before each lookup so a break leaves it on the failed ID; if radioGroup is
        // absent, the three earlier lookups have passed and id holds R.id.radioGroup when the
        // block is left.
        missingId: {
            id = R.id.backArrowContainer;
            View backArrowContainer = ViewBindings.findChildViewById(rootView, id);
            if (backArrowContainer == null) {
                break missingId;
            }
            // Built from the found child as soon as it exists, before the remaining lookups run.
            BackArrowBinding binding_backArrowContainer = BackArrowBinding.bind(backArrowContainer);

            id = R.id.portTitleText;
            TextView portTitleText = ViewBindings.findChildViewById(rootView, id);
            if (portTitleText == null) {
                break missingId;
            }

            id = R.id.portsContainer;
            LinearLayout portsContainer = ViewBindings.findChildViewById(rootView, id);
            if (portsContainer == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.scrambleContainer;
            LinearLayout scrambleContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrambleContainer == null) {
                break missingId;
            }

            // The resource ID here is scramble_switcher, so a missing switch is reported under
            // that name rather than the field name scrambleSwitcher.
            id = R.id.scramble_switcher;
            SwitchCompat scrambleSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (scrambleSwitcher == null) {
                break missingId;
            }

            id = R.id.scrambleValueContainer;
            RelativeLayout scrambleValueContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrambleValueContainer == null) {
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

            // Reached only after all nine lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            return new FragmentSettingsPortsBinding((ConstraintLayout) rootView,
                    binding_backArrowContainer, portTitleText, portsContainer, radioGroup,
                    scrambleContainer, scrambleSwitcher, scrambleValueContainer, title,
                    topSectionContainer);
        }
        // Reached only by break, with id left on the failed lookup; getResourceName expands it to
        // the full package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
