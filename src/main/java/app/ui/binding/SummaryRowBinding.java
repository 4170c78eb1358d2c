/*
 * Binds a summary-row sub-layout's nine required children and its root to typed fields, with the
 * root doubling as container. It offers only bind, and ActivityDetailBinding.bind calls it on its
 * summary-row view. bind throws a NullPointerException naming the first absent view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import i0.a_2;

/**
 * Built only through bind, since the constructor is private and there is no inflate method.
 */
public final class SummaryRowBinding {
    private final ConstraintLayout root;
    public final ImageView icon;
    public final TextView titleText;
    public final ImageView image;
    public final TextView subtitle;
    public final TextView detail;
    public final TextView value;
    public final ImageView badge;
    /**
     * Not looked up: bind fills it with the root itself, so container and getRoot() are one
     * object.
     */
    public final ConstraintLayout container;
    public final ImageView arrow;
    /**
     * Typed as ImageView, so bind requires an ImageView at its ID and throws ClassCastException
     * otherwise.
     */
    public final ImageView divider;

    private SummaryRowBinding(ConstraintLayout rootView,
                              ImageView icon,
                              TextView titleText,
                              ImageView image,
                              TextView subtitle,
                              TextView detail,
                              TextView value,
                              ImageView badge,
                              ConstraintLayout container,
                              ImageView arrow,
                              ImageView divider) {
        this.root = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.image = image;
        this.subtitle = subtitle;
        this.detail = detail;
        this.value = value;
        this.badge = badge;
        this.container = container;
        this.arrow = arrow;
        this.divider = divider;
    }

    /**
     * viewId plays the role id plays in the other bindings: it is reset before each lookup and
     * kept outside the nested blocks so the error can name the failed one.
     */
    public static SummaryRowBinding bind(View rootView) {
        // Same ID number as ActivityDetailBinding's avatar lookup, but here the search starts at
        // this row's root, not at the screen's.
        int viewId = 2131361930;
        ImageView icon = (ImageView) a_2.a(rootView, viewId);
        if (icon != null) {
            viewId = 2131362093;
            TextView titleText = (TextView) a_2.a(rootView, viewId);
            if (titleText != null) {
                viewId = 2131362095;
                ImageView image = (ImageView) a_2.a(rootView, viewId);
                if (image != null) {
                    viewId = 2131362097;
                    TextView subtitle = (TextView) a_2.a(rootView, viewId);
                    if (subtitle != null) {
                        viewId = 2131362098;
                        TextView detail = (TextView) a_2.a(rootView, viewId);
                        if (detail != null) {
                            viewId = 2131362099;
                            TextView value = (TextView) a_2.a(rootView, viewId);
                            if (value != null) {
                                viewId = 2131362138;
                                ImageView badge = (ImageView) a_2.a(rootView, viewId);
                                if (badge != null) {
                                    // the root layout is also exposed as the container
                                    ConstraintLayout container = (ConstraintLayout) rootView;
                                    // The root cast just above happens after seven lookups but
                                    // before arrow and divider, so a non-ConstraintLayout root
                                    // throws ClassCastException even when those two are absent.
                                    viewId = 2131362491;
                                    ImageView arrow = (ImageView) a_2.a(rootView, viewId);
                                    if (arrow != null) {
                                        // Same ID number as ActivityDetailBinding's mediaIcon
                                        // lookup.
                                        viewId = 2131362662;
                                        ImageView divider = (ImageView) a_2.a(rootView, viewId);
                                        if (divider != null) {
                                            // container fills both the root slot and the container
                                            // slot.
                                            return new SummaryRowBinding(
                                                    container,
                                                    icon,
                                                    titleText,
                                                    image,
                                                    subtitle,
                                                    detail,
                                                    value,
                                                    badge,
                                                    container,
                                                    arrow,
                                                    divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if arrow is absent, viewId is still 2131362491 and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
