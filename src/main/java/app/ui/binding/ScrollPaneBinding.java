/*
 * Binds a pane layout's seven required children and its root to typed fields. inflate creates the
 * tree and bind fetches each child in turn, throwing a NullPointerException that names the first
 * absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import i0.a_2;

/**
 * Made only via bind or inflate; every field is final and tied to one view tree.
 */
public final class ScrollPaneBinding {
    private final ConstraintLayout root;
    public final View separator;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout contentRow;
    public final ScrollView scrollPane;
    public final TextView footerText;

    private ScrollPaneBinding(ConstraintLayout rootView,
                              View separator,
                              ImageView iconView,
                              TextView titleView,
                              TextView subtitleView,
                              ConstraintLayout contentRow,
                              ScrollView scrollPane,
                              TextView footerText) {
        this.root = rootView;
        this.separator = separator;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentRow = contentRow;
        this.scrollPane = scrollPane;
        this.footerText = footerText;
    }

    /**
     * Uses the same nested-check pattern as the other bindings; id stays outside the blocks so the
     * error can name the ID that failed.
     */
    public static ScrollPaneBinding bind(View rootView) {
        int id = 2131361938;
        // Kept uncast, so any view class at this ID is accepted as separator.
        View separator = a_2.a(rootView, id);
        if (separator != null) {
            id = 2131361998;
            ImageView icon = (ImageView) a_2.a(rootView, id);
            if (icon != null) {
                id = 2131362223;
                TextView title = (TextView) a_2.a(rootView, id);
                if (title != null) {
                    // This ID and the two after it are the same numbers DialogFormBinding.bind
                    // uses for its helperText, footerRow and scrollView lookups.
                    id = 2131362278;
                    TextView subtitle = (TextView) a_2.a(rootView, id);
                    if (subtitle != null) {
                        id = 2131362469;
                        ConstraintLayout contentRow = (ConstraintLayout) a_2.a(rootView, id);
                        if (contentRow != null) {
                            id = 2131362474;
                            ScrollView scrollPane = (ScrollView) a_2.a(rootView, id);
                            if (scrollPane != null) {
                                id = 2131362570;
                                TextView footerText = (TextView) a_2.a(rootView, id);
                                if (footerText != null) {
                                    // The root is cast only after all seven lookups succeed, so a
                                    // non-ConstraintLayout root then throws ClassCastException.
                                    return new ScrollPaneBinding(
                                            (ConstraintLayout) rootView,
                                            separator,
                                            icon,
                                            title,
                                            subtitle,
                                            contentRow,
                                            scrollPane,
                                            footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed check. For example, if the icon is absent, id is still
        // 2131361998 and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without attaching, attaches when asked, then binds; parent has to be non-null when
     * attachToParent is true, and a bind failure leaves the view already attached.
     */
    public static ScrollPaneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558467, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
