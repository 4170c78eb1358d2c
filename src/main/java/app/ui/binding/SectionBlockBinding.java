/*
 * Binds a section sub-layout made of one block view and two nested bindings, with the root
 * doubling as container. It offers bind only, with no inflate, and ActivityDetailBinding.bind
 * calls it on its sectionOne view.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import i0.a_2;

public final class SectionBlockBinding {
    private final ConstraintLayout root;
    public final ConstraintLayout content;
    public final HeaderBinding header;
    public final FooterBinding2 footer;
    public final ConstraintLayout container;

    private SectionBlockBinding(ConstraintLayout rootView,
                                ConstraintLayout content,
                                HeaderBinding header,
                                FooterBinding2 footer,
                                ConstraintLayout container) {
        this.root = rootView;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.container = container;
    }

    /**
     * Finds the block, then binds the header and footer sub-views as each one is found. Anything
     * thrown by HeaderBinding.bind ends this method before the footer lookup runs.
     */
    public static SectionBlockBinding bind(View rootView) {
        int id = 2131362117;
        ConstraintLayout block = (ConstraintLayout) a_2.a(rootView, id);
        if (block != null) {
            id = 2131362132;
            View headerView = a_2.a(rootView, id);
            if (headerView != null) {
                HeaderBinding headerBinding = HeaderBinding.bind(headerView);
                id = 2131362133;
                View footerView = a_2.a(rootView, id);
                if (footerView != null) {
                    FooterBinding2 footerBinding = FooterBinding2.bind(footerView);
                    // the root layout is also exposed as the container
                    ConstraintLayout container = (ConstraintLayout) rootView;
                    // The cast root fills both the root and the container slots, so those fields
                    // hold one object; content is the block found first.
                    return new SectionBlockBinding(
                            container,
                            block,
                            headerBinding,
                            footerBinding,
                            container);
                }
            }
        }
        // On failure id holds the last ID tried, so the message names the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
