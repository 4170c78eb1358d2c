/*
 * Holds typed references to the views of the activity_chat layout so callers can reach them
 * without their own id lookups. inflate builds the view tree from that layout, adds it to a parent
 * if asked, and hands the root to bind; bind can also be called alone on a tree inflated
 * elsewhere. bind makes sixteen lookups in a fixed chain, one of them for the included header, and
 * stops at the first one that is missing and throws. Otherwise it passes every result to the
 * private constructor in one positional call. The resulting object keeps only final references, so
 * each field is set once and never changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding para activity_chat.xml
 */
public final class ChatBinding {
    /**
     * The view passed to bind, after the cast to ConstraintLayout; it is private, so getRoot is
     * the only way to reach it.
     */
    private final ConstraintLayout rootView;
    
    /**
     * Built by ActionRowBinding.bind from the view with id search_header, not a direct view
     * reference like the other fields.
     */
    public final ActionRowBinding headerBinding;
    public final RecyclerView itemList;
    public final Button actionButton;
    public final ConstraintLayout actionLayout;
    public final TextView titleText;
    public final ImageView avatarImage;
    /**
     * statusText is read from the id label_three, and container below is read from the id footer;
     * these ids do not match the field names.
     */
    public final TextView statusText;
    public final Button secondaryButton;
    public final ConstraintLayout messagePanel;
    public final FrameLayout popupContainer;
    public final ProgressBar progressBar;
    public final ImageView imageIndicator;
    public final ConstraintLayout imagePanel;
    public final ConstraintLayout container;
    public final EditText searchInput;
    public final ImageView closeIcon;

    /**
     * Only bind calls this, and it stores each argument unchanged. Several parameters share a
     * type, such as the two Buttons and the three ImageViews, so the compiler will not catch two
     * of them swapped in the call from bind.
     */
    private ChatBinding(
            ConstraintLayout rootView,
            ActionRowBinding headerBinding,
            RecyclerView itemList,
            Button actionButton,
            ConstraintLayout actionLayout,
            TextView titleText,
            ImageView avatarImage,
            TextView statusText,
            Button secondaryButton,
            ConstraintLayout messagePanel,
            FrameLayout popupContainer,
            ProgressBar progressBar,
            ImageView imageIndicator,
            ConstraintLayout imagePanel,
            ConstraintLayout container,
            EditText searchInput,
            ImageView closeIcon) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.itemList = itemList;
        this.actionButton = actionButton;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.statusText = statusText;
        this.secondaryButton = secondaryButton;
        this.messagePanel = messagePanel;
        this.popupContainer = popupContainer;
        this.progressBar = progressBar;
        this.imageIndicator = imageIndicator;
        this.imagePanel = imagePanel;
        this.container = container;
        this.searchInput = searchInput;
        this.closeIcon = closeIcon;
    }

    /**
     * Returns the view bind received; every other field refers to a view found beneath it.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
     * layout parameters. The root is then added by hand when attachToParent is true, and parent
     * must be non-null in that case or addView throws NullPointerException. The tree is complete
     * before bind runs.
     */
    public static ChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set just before each lookup. When a lookup yields null, every enclosing if falls
     * through and id still names that view. Lookups run in the order shown, not field order, and
     * stop at the first miss, so later views are never checked. Example: if close_icon and footer
     * are both absent, id ends as R.id.close_icon and only that name appears in the message.
     */
    public static ChatBinding bind(View view) {
        int id = R.id.item_list;
        // findChildViewById returns a generic type. A view under this id that is not a
        // RecyclerView fails the assignment with ClassCastException rather than reaching the
        // descriptive exception at the end.
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.item_list);
        if (recyclerView != null) {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(view, R.id.action_button);
            if (actionButton != null) {
                id = R.id.action_layout;
                ConstraintLayout actionLayout = ViewBindings.findChildViewById(view, R.id.action_layout);
                if (actionLayout != null) {
                    id = R.id.chat_title;
                    TextView titleText = ViewBindings.findChildViewById(view, R.id.chat_title);
                    if (titleText != null) {
                        id = R.id.avatar_image;
                        ImageView avatarImage = ViewBindings.findChildViewById(view, R.id.avatar_image);
                        if (avatarImage != null) {
                            // close_icon is looked up sixth, although closeIcon is the last field
                            // and the last constructor argument. The lookup order, not the field
                            // order, decides which id is reported when several are missing.
                            id = R.id.close_icon;
                            ImageView closeIcon = ViewBindings.findChildViewById(view, R.id.close_icon);
                            if (closeIcon != null) {
                                id = R.id.secondary_button;
                                Button secondaryButton = ViewBindings.findChildViewById(view, R.id.secondary_button);
                                if (secondaryButton != null) {
                                    id = R.id.message_panel;
                                    ConstraintLayout messagePanel = ViewBindings.findChildViewById(view, R.id.message_panel);
                                    if (messagePanel != null) {
                                        id = R.id.popup_container;
                                        FrameLayout popupContainer = ViewBindings.findChildViewById(view, R.id.popup_container);
                                        if (popupContainer != null) {
                                            id = R.id.progress_bar;
                                            ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
                                            if (progressBar != null) {
                                                id = R.id.search_header;
                                                final View headerView = ViewBindings.findChildViewById(view, R.id.search_header);
                                                if (headerView != null) {
                                                    // The header is bound as soon as it is found, before
                                                    // the remaining five lookups. If a later view is
                                                    // missing, this nested binding is discarded along
                                                    // with everything else.
                                                    final ActionRowBinding actionRowBinding = ActionRowBinding.bind(headerView);
                                                    id = R.id.image_indicator;
                                                    ImageView imageIndicator = ViewBindings.findChildViewById(view, R.id.image_indicator);
                                                    if (imageIndicator != null) {
                                                        id = R.id.search_input;
                                                        EditText searchInput = ViewBindings.findChildViewById(view, R.id.search_input);
                                                        if (searchInput != null) {
                                                            id = R.id.image_panel;
                                                            ConstraintLayout imagePanel = ViewBindings.findChildViewById(view, R.id.image_panel);
                                                            if (imagePanel != null) {
                                                                id = R.id.label_three;
                                                                TextView statusText = ViewBindings.findChildViewById(view, R.id.label_three);
                                                                if (statusText != null) {
                                                                    id = R.id.footer;
                                                                    ConstraintLayout container = ViewBindings.findChildViewById(view, R.id.footer);
                                                                    if (container != null) {
                                                                        // The root is cast to ConstraintLayout only here,
                                                                        // after all lookups have passed, so a root of
                                                                        // another class throws ClassCastException instead of
                                                                        // the missing-view exception. The arguments must
                                                                        // follow the constructor's parameter order exactly.
                                                                        return new ChatBinding(
                                                                                (ConstraintLayout) view,
                                                                                actionRowBinding,
                                                                                recyclerView,
                                                                                actionButton,
                                                                                actionLayout,
                                                                                titleText,
                                                                                avatarImage,
                                                                                statusText,
                                                                                secondaryButton,
                                                                                messagePanel,
                                                                                popupContainer,
                                                                                progressBar,
                                                                                imageIndicator,
                                                                                imagePanel,
                                                                                container,
                                                                                searchInput,
                                                                                closeIcon);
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
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // package:type/entry name, for example one ending in id/footer when footer was the first
        // view missing.
        final String missingId = view.getResources().getResourceName(id);
        // This throw is the only exit other than the full return, so every field of a returned
        // binding is non-null. A failure names the missing view instead of showing up later as a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
