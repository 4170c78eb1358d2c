/*
 * Ties one inflated screen layout to typed fields, so callers reach its views without their own ID
 * lookups. inflate builds the view tree from a layout resource and hands it to bind, or a caller
 * passes an existing tree straight to bind. bind fetches every required child in a fixed order and
 * builds five nested bindings from sub-views along the way. It stops at the first absent view with
 * a NullPointerException naming that view's resource. On success the private constructor copies
 * every result into final fields, and the root itself also fills footerRow.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import i0.a_2;

/**
 * Instances exist only through bind or inflate, since the constructor is private. Every field is
 * final, so a binding stays tied to the one view tree it was made from and has to be rebuilt if
 * that tree is replaced or re-inflated.
 */
public final class ActivityDetailBinding {
    /**
     * Kept private and read through getRoot. It is the very same object as footerRow, because bind
     * passes the cast root for both constructor parameters.
     */
    private final ConstraintLayout root;
    /**
     * First view bind looks for; if it is absent, the error message names its ID and no other
     * lookup runs.
     */
    public final LinearLayout actionBar;
    public final ImageView avatar;
    public final ConstraintLayout profileCard;
    public final CardView card;
    public final ConstraintLayout infoRow;
    public final ImageView infoIcon;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView phoneText;
    public final ImageView photoView;
    public final TextView addressText;
    public final ConstraintLayout addressRow;
    public final TextView noteText;
    public final TextView statusText;
    /**
     * Built by SectionBlockBinding.bind from the view found at its own ID, so its content, header
     * and footer fields refer to views under that sub-view, not under the whole screen.
     */
    public final SectionBlockBinding sectionOne;
    public final HeaderBlockBinding headerBlock;
    /**
     * Typed as HeaderBinding and found with the same ID number that SectionBlockBinding.bind uses
     * for its header, but here the search starts at this screen's root rather than inside the
     * sectionOne view.
     */
    public final HeaderBinding sectionTwo;
    /**
     * Filled by SummaryRowBinding.bind, which needs its sub-view to be a ConstraintLayout holding
     * nine required children of its own.
     */
    public final SummaryRowBinding summaryRow;
    public final LinearLayout tagList;
    public final TextView tagCount;
    public final ConstraintLayout tagRow;
    public final ImageView tagIcon;
    public final LinearLayout footerBar;
    /**
     * Never looked up by ID: bind fills it with the root layout itself, so footerRow and getRoot()
     * are one object, and any change made through one shows through the other.
     */
    public final ConstraintLayout footerRow;
    public final ConstraintLayout panel;
    public final TextView panelTitle;
    public final ImageView panelImage;
    public final TextView panelSubtitle;
    /**
     * Nested binding made by ButtonRowBinding.bind from the view at its ID, during the same bind
     * pass as everything else.
     */
    public final ButtonRowBinding buttonBlock;
    public final TextView actionLabel;
    /**
     * Declared as plain View and fetched without a cast, so bind accepts whatever view class sits
     * at this ID.
     */
    public final View divider;
    public final ImageView actionIcon;
    public final ConstraintLayout actionRow;
    public final ImageView closeIcon;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView durationText;
    public final ImageView mediaIcon;
    public final ConstraintLayout mediaRow;

    /**
     * Only assigns; every check happens in bind before this runs. Arguments are positional and
     * many share a type, so swapping two TextView or ImageView arguments at the call in bind would
     * still compile but wire fields to the wrong views.
     */
    private ActivityDetailBinding(ConstraintLayout rootView,
                                  LinearLayout actionBar,
                                  ImageView avatar,
                                  ConstraintLayout profileCard,
                                  CardView card,
                                  ConstraintLayout infoRow,
                                  ImageView infoIcon,
                                  TextView nameText,
                                  TextView emailText,
                                  TextView phoneText,
                                  ImageView photoView,
                                  TextView addressText,
                                  ConstraintLayout addressRow,
                                  TextView noteText,
                                  TextView statusText,
                                  SectionBlockBinding sectionOne,
                                  HeaderBlockBinding headerBlock,
                                  HeaderBinding sectionTwo,
                                  SummaryRowBinding summaryRow,
                                  LinearLayout tagList,
                                  TextView tagCount,
                                  ConstraintLayout tagRow,
                                  ImageView tagIcon,
                                  LinearLayout footerBar,
                                  ConstraintLayout footerRow,
                                  ConstraintLayout panel,
                                  TextView panelTitle,
                                  ImageView panelImage,
                                  TextView panelSubtitle,
                                  ButtonRowBinding buttonBlock,
                                  TextView actionLabel,
                                  View divider,
                                  ImageView actionIcon,
                                  ConstraintLayout actionRow,
                                  ImageView closeIcon,
                                  TextView dateText,
                                  TextView timeText,
                                  TextView durationText,
                                  ImageView mediaIcon,
                                  ConstraintLayout mediaRow) {
        // Receives the same object that bind also passes in the footerRow slot.
        this.root = rootView;
        // Assignment order here does not matter; only the argument order at the call in bind has
        // to match the parameter list.
        this.actionBar = actionBar;
        this.avatar = avatar;
        this.profileCard = profileCard;
        this.card = card;
        this.infoRow = infoRow;
        this.infoIcon = infoIcon;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.photoView = photoView;
        this.addressText = addressText;
        this.addressRow = addressRow;
        this.noteText = noteText;
        this.statusText = statusText;
        this.sectionOne = sectionOne;
        this.headerBlock = headerBlock;
        this.sectionTwo = sectionTwo;
        this.summaryRow = summaryRow;
        this.tagList = tagList;
        this.tagCount = tagCount;
        this.tagRow = tagRow;
        this.tagIcon = tagIcon;
        this.footerBar = footerBar;
        // Gets the 25th argument, which bind sets to the root layout rather than to a child it
        // found.
        this.footerRow = footerRow;
        this.panel = panel;
        this.panelTitle = panelTitle;
        this.panelImage = panelImage;
        this.panelSubtitle = panelSubtitle;
        this.buttonBlock = buttonBlock;
        this.actionLabel = actionLabel;
        this.divider = divider;
        this.actionIcon = actionIcon;
        this.actionRow = actionRow;
        this.closeIcon = closeIcon;
        this.dateText = dateText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.mediaIcon = mediaIcon;
        this.mediaRow = mediaRow;
    }

    /**
     * Walks the 38 required lookups one by one, each nested inside the null check of the one
     * before, so the first absent view ends the search. Nested layouts go to their own bind
     * methods as soon as they are found, and the binding is built only after the last lookup
     * succeeds.
     */
    public static ActivityDetailBinding bind(View rootView) {
        // Declared once outside the nested blocks and overwritten just before each lookup, so when
        // a check fails it still holds the ID just tried; the error message at the end depends on
        // that.
        int id = 2131361800;
        // Casting a null result leaves it null, so absence reaches the check below; a view of
        // another class at this ID instead throws ClassCastException here, not the
        // NullPointerException at the end.
        LinearLayout actionBar = (LinearLayout) a_2.a(rootView, id);
        // A failed check skips every block nested inside it and falls straight through to the
        // error after the outermost closing brace.
        if (actionBar != null) {
            id = 2131361930;
            // Every later lookup repeats this shape: set id, fetch, cast, then nest everything
            // that follows inside the null check.
            ImageView avatar = (ImageView) a_2.a(rootView, id);
            if (avatar != null) {
                id = 2131361954;
                ConstraintLayout profileCard = (ConstraintLayout) a_2.a(rootView, id);
                if (profileCard != null) {
                    id = 2131361955;
                    CardView card = (CardView) a_2.a(rootView, id);
                    if (card != null) {
                        id = 2131361956;
                        ConstraintLayout infoRow = (ConstraintLayout) a_2.a(rootView, id);
                        if (infoRow != null) {
                            id = 2131361960;
                            ImageView infoIcon = (ImageView) a_2.a(rootView, id);
                            if (infoIcon != null) {
                                id = 2131361961;
                                TextView nameText = (TextView) a_2.a(rootView, id);
                                if (nameText != null) {
                                    id = 2131361964;
                                    TextView emailText = (TextView) a_2.a(rootView, id);
                                    if (emailText != null) {
                                        id = 2131361971;
                                        TextView phoneText = (TextView) a_2.a(rootView, id);
                                        if (phoneText != null) {
                                            id = 2131361989;
                                            ImageView photoView = (ImageView) a_2.a(rootView, id);
                                            if (photoView != null) {
                                                id = 2131361992;
                                                TextView addressText = (TextView) a_2.a(rootView, id);
                                                if (addressText != null) {
                                                    id = 2131362005;
                                                    ConstraintLayout addressRow = (ConstraintLayout) a_2.a(rootView, id);
                                                    if (addressRow != null) {
                                                        id = 2131362022;
                                                        TextView noteText = (TextView) a_2.a(rootView, id);
                                                        if (noteText != null) {
                                                            id = 2131362092;
                                                            TextView statusText = (TextView) a_2.a(rootView, id);
                                                            if (statusText != null) {
                                                                id = 2131362130;
                                                                // Fetched as a plain View because it is handed to a
                                                                // nested binding instead of being stored directly.
                                                                View sectionOneView = a_2.a(rootView, id);
                                                                if (sectionOneView != null) {
                                                                    // Runs before any later lookup, so a view absent
                                                                    // inside this section makes SectionBlockBinding.bind
                                                                    // throw with its inner ID, and the remaining lookups
                                                                    // here never run. That method also casts
                                                                    // sectionOneView to ConstraintLayout.
                                                                    SectionBlockBinding sectionOne = SectionBlockBinding.bind(sectionOneView);
                                                                    id = 2131362131;
                                                                    View headerBlockView = a_2.a(rootView, id);
                                                                    if (headerBlockView != null) {
                                                                        // Called at once like the section above, so anything
                                                                        // it throws leaves this method before the next ID is
                                                                        // tried.
                                                                        HeaderBlockBinding headerBlock = HeaderBlockBinding.bind(headerBlockView);
                                                                        id = 2131362132;
                                                                        View sectionTwoView = a_2.a(rootView, id);
                                                                        if (sectionTwoView != null) {
                                                                            HeaderBinding sectionTwo = HeaderBinding.bind(sectionTwoView);
                                                                            id = 2131362153;
                                                                            View summaryRowView = a_2.a(rootView, id);
                                                                            if (summaryRowView != null) {
                                                                                // SummaryRowBinding.bind needs this sub-view to be a
                                                                                // ConstraintLayout with its own nine children; if
                                                                                // one of those is absent, the exception it throws
                                                                                // names that inner ID, not the ID set just above.
                                                                                SummaryRowBinding summaryRow = SummaryRowBinding.bind(summaryRowView);
                                                                                id = 2131362171;
                                                                                LinearLayout tagList = (LinearLayout) a_2.a(rootView, id);
                                                                                if (tagList != null) {
                                                                                    id = 2131362201;
                                                                                    TextView tagCount = (TextView) a_2.a(rootView, id);
                                                                                    if (tagCount != null) {
                                                                                        id = 2131362234;
                                                                                        ConstraintLayout tagRow = (ConstraintLayout) a_2.a(rootView, id);
                                                                                        if (tagRow != null) {
                                                                                            id = 2131362235;
                                                                                            ImageView tagIcon = (ImageView) a_2.a(rootView, id);
                                                                                            if (tagIcon != null) {
                                                                                                id = 2131362236;
                                                                                                LinearLayout footerBar = (LinearLayout) a_2.a(rootView, id);
                                                                                                // footerBar is the last lookup before the root is
                                                                                                // cast.
                                                                                                if (footerBar != null) {
                                                                                                    // the root layout is also exposed as the footer row
                                                                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                                    // The cast just above runs only after 23 lookups and
                                                                                                    // four nested binds have passed, so a root that is
                                                                                                    // not a ConstraintLayout shows up as
                                                                                                    // ClassCastException only when every earlier view
                                                                                                    // exists. That one cast root is reused for both root
                                                                                                    // and footerRow.
                                                                                                    id = 2131362323;
                                                                                                    // Lookups resume after the root cast; from here to
                                                                                                    // mediaRow the only nested binding is buttonBlock.
                                                                                                    ConstraintLayout panel = (ConstraintLayout) a_2.a(rootView, id);
                                                                                                    if (panel != null) {
                                                                                                        id = 2131362325;
                                                                                                        TextView panelTitle = (TextView) a_2.a(rootView, id);
                                                                                                        if (panelTitle != null) {
                                                                                                            id = 2131362326;
                                                                                                            ImageView panelImage = (ImageView) a_2.a(rootView, id);
                                                                                                            if (panelImage != null) {
                                                                                                                id = 2131362327;
                                                                                                                TextView panelSubtitle = (TextView) a_2.a(rootView, id);
                                                                                                                if (panelSubtitle != null) {
                                                                                                                    id = 2131362421;
                                                                                                                    // Fifth and last nested layout, fetched uncast and
                                                                                                                    // passed to ButtonRowBinding.bind right after its
                                                                                                                    // null check.
                                                                                                                    View buttonBlockView = a_2.a(rootView, id);
                                                                                                                    if (buttonBlockView != null) {
                                                                                                                        ButtonRowBinding buttonBlock = ButtonRowBinding.bind(buttonBlockView);
                                                                                                                        id = 2131362424;
                                                                                                                        TextView actionLabel = (TextView) a_2.a(rootView, id);
                                                                                                                        if (actionLabel != null) {
                                                                                                                            id = 2131362492;
                                                                                                                            // Stored without a cast to match the View-typed
                                                                                                                            // divider field.
                                                                                                                            View divider = a_2.a(rootView, id);
                                                                                                                            if (divider != null) {
                                                                                                                                id = 2131362514;
                                                                                                                                ImageView actionIcon = (ImageView) a_2.a(rootView, id);
                                                                                                                                if (actionIcon != null) {
                                                                                                                                    id = 2131362565;
                                                                                                                                    ConstraintLayout actionRow = (ConstraintLayout) a_2.a(rootView, id);
                                                                                                                                    if (actionRow != null) {
                                                                                                                                        id = 2131362566;
                                                                                                                                        ImageView closeIcon = (ImageView) a_2.a(rootView, id);
                                                                                                                                        if (closeIcon != null) {
                                                                                                                                            id = 2131362567;
                                                                                                                                            TextView dateText = (TextView) a_2.a(rootView, id);
                                                                                                                                            if (dateText != null) {
                                                                                                                                                id = 2131362599;
                                                                                                                                                TextView timeText = (TextView) a_2.a(rootView, id);
                                                                                                                                                if (timeText != null) {
                                                                                                                                                    id = 2131362650;
                                                                                                                                                    TextView durationText = (TextView) a_2.a(rootView, id);
                                                                                                                                                    if (durationText != null) {
                                                                                                                                                        id = 2131362662;
                                                                                                                                                        ImageView mediaIcon = (ImageView) a_2.a(rootView, id);
                                                                                                                                                        if (mediaIcon != null) {
                                                                                                                                                            id = 2131362665;
                                                                                                                                                            ConstraintLayout mediaRow = (ConstraintLayout) a_2.a(rootView, id);
                                                                                                                                                            // mediaRow is the 38th and last lookup; control
                                                                                                                                                            // reaches the constructor only when it is found.
                                                                                                                                                            if (mediaRow != null) {
                                                                                                                                                                // The root appears twice, first as root and again in
                                                                                                                                                                // the 25th slot as footerRow, so both fields hold
                                                                                                                                                                // the same object.
                                                                                                                                                                return new ActivityDetailBinding(
                                                                                                                                                                        root,
                                                                                                                                                                        actionBar,
                                                                                                                                                                        avatar,
                                                                                                                                                                        profileCard,
                                                                                                                                                                        card,
                                                                                                                                                                        infoRow,
                                                                                                                                                                        infoIcon,
                                                                                                                                                                        nameText,
                                                                                                                                                                        emailText,
                                                                                                                                                                        phoneText,
                                                                                                                                                                        photoView,
                                                                                                                                                                        addressText,
                                                                                                                                                                        addressRow,
                                                                                                                                                                        noteText,
                                                                                                                                                                        statusText,
                                                                                                                                                                        sectionOne,
                                                                                                                                                                        headerBlock,
                                                                                                                                                                        sectionTwo,
                                                                                                                                                                        summaryRow,
                                                                                                                                                                        tagList,
                                                                                                                                                                        tagCount,
                                                                                                                                                                        tagRow,
                                                                                                                                                                        tagIcon,
                                                                                                                                                                        footerBar,
                                                                                                                                                                        root,
                                                                                                                                                                        panel,
                                                                                                                                                                        panelTitle,
                                                                                                                                                                        panelImage,
                                                                                                                                                                        panelSubtitle,
                                                                                                                                                                        buttonBlock,
                                                                                                                                                                        actionLabel,
                                                                                                                                                                        divider,
                                                                                                                                                                        actionIcon,
                                                                                                                                                                        actionRow,
                                                                                                                                                                        closeIcon,
                                                                                                                                                                        dateText,
                                                                                                                                                                        timeText,
                                                                                                                                                                        durationText,
                                                                                                                                                                        mediaIcon,
                                                                                                                                                                        mediaRow);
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
        // Reached only when some check failed, since every success path returns above. id holds
        // that view's ID, and getResourceName turns it into a package:type/entry name. For
        // example, if avatar is absent, id is still 2131361930 and the message names that
        // resource. An ID with no resource name makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported by throwing rather than returning null, so callers
        // never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout, attaches it when asked, then binds it. Because the view is added before
     * bind runs, a bind failure leaves the new view already inside parent. With attachToParent
     * true, parent has to be non-null, since addView is called on it.
     */
    public static ActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater does not add the view; parent, when given, still
        // supplies the LayoutParams the inflated root gets.
        View view = inflater.inflate(2131558464, parent, false);
        if (attachToParent) {
            // Attaching here instead of through inflate keeps the returned view the inflated root,
            // which bind needs; inflate with attachToRoot true would return parent instead.
            parent.addView(view);
        }
        // The inflated root has to be a ConstraintLayout, or the cast inside bind fails.
        return bind(view);
    }

    /**
     * Returns the layout bind received, which footerRow also references.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
