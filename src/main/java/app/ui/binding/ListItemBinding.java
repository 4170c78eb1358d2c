/*
 * Gives typed access to the views of a list item layout. inflate creates the layout from its
 * resource and passes the root to bind. bind finds each required child by id in a fixed order,
 * wraps the nested badge with BadgeBinding, and builds the binding from the results. Any null
 * lookup ends the search and throws a NullPointerException naming the missing view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final View dividerView;

   @NonNull
   public final TextView countText;

   @NonNull
   public final TextView dateText;

   @NonNull
   public final ConstraintLayout containerLayout;

   /**
    * Holds the badge's own binding; through it, badge.badgeLayout is the badge root view itself.
    */
   @NonNull
   public final BadgeBinding badge;

   @NonNull
   public final ConstraintLayout headerLayout;

   @NonNull
   public final ImageView headerImage;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final ImageView menuImage;

   @NonNull
   public final ImageView optionsImage;

   @NonNull
   public final ConstraintLayout footerLayout;

   @NonNull
   public final TextView footerText;

   @NonNull
   public final ConstraintLayout statusLayout;

   private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
         @NonNull TextView countText, @NonNull TextView dateText,
         @NonNull ConstraintLayout containerLayout, @NonNull BadgeBinding badge,
         @NonNull ConstraintLayout headerLayout, @NonNull ImageView headerImage,
         @NonNull TextView titleText, @NonNull ImageView menuImage, @NonNull ImageView optionsImage,
         @NonNull ConstraintLayout footerLayout, @NonNull TextView footerText,
         @NonNull ConstraintLayout statusLayout) {
      this.rootView = rootView;
      this.dividerView = dividerView;
      this.countText = countText;
      this.dateText = dateText;
      this.containerLayout = containerLayout;
      this.badge = badge;
      this.headerLayout = headerLayout;
      this.headerImage = headerImage;
      this.titleText = titleText;
      this.menuImage = menuImage;
      this.optionsImage = optionsImage;
      this.footerLayout = footerLayout;
      this.footerText = footerText;
      this.statusLayout = statusLayout;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only for layout parameters during inflation. When attachToParent is
      // true, parent must be non-null, because addView is then called on it.
      View root = inflater.inflate(2131558460, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
        return bind(root);
      }

   @NonNull
   public static ListItemBinding bind(@NonNull View rootView) {
      // Holds the id of the view being looked up, so a missing one can be reported by name.
      int id;
      // Many ids here match those in CardBinding.bind: divider, count, date, badge, header layout,
      // header image, title, menu and options. Both layouts therefore expect the same view classes
      // under those ids. This one has no action layout and adds container, footer and status views
      // instead.
      missingId: {
        id = 2131361938;
        View dividerView = ViewBindings.findChildViewById(rootView, 2131361938);
        if (dividerView == null) {
           break missingId;
        }

        id = 2131361939;
        TextView countText = ViewBindings.findChildViewById(rootView, 2131361939);
        if (countText == null) {
           break missingId;
        }

        id = 2131361961;
        TextView dateText = ViewBindings.findChildViewById(rootView, 2131361961);
        if (dateText == null) {
           break missingId;
        }

        id = 2131362004;
        ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, 2131362004);
        if (containerLayout == null) {
           break missingId;
        }

        id = 2131362230;
        // A badge view that exists but lacks its icon or label makes BadgeBinding.bind throw. That
        // exception reports the badge's child id, not 2131362230, and propagates out of this
        // method unchanged.
        View badge = ViewBindings.findChildViewById(rootView, 2131362230);
        if (badge == null) {
           break missingId;
        }
        BadgeBinding badgeBinding = BadgeBinding.bind(badge);

        id = 2131362231;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, 2131362231);
        if (headerLayout == null) {
           break missingId;
        }

        id = 2131362232;
        ImageView headerImage = ViewBindings.findChildViewById(rootView, 2131362232);
        if (headerImage == null) {
           break missingId;
        }

        id = 2131362657;
        TextView titleText = ViewBindings.findChildViewById(rootView, 2131362657);
        if (titleText == null) {
           break missingId;
        }

        id = 2131362663;
        ImageView menuImage = ViewBindings.findChildViewById(rootView, 2131362663);
        if (menuImage == null) {
           break missingId;
        }

        id = 2131362667;
        ImageView optionsImage = ViewBindings.findChildViewById(rootView, 2131362667);
        if (optionsImage == null) {
           break missingId;
        }

        // footerLayout and footerText are separate lookups below the root; bind does not check
        // that the text sits inside the footer layout.
        id = 2131362682;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, 2131362682);
        if (footerLayout == null) {
           break missingId;
        }

        id = 2131362683;
        TextView footerText = ViewBindings.findChildViewById(rootView, 2131362683);
        if (footerText == null) {
           break missingId;
        }

        id = 2131362695;
        // statusLayout is the last lookup, so reaching the constructor means every required view
        // was found.
        ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, 2131362695);
        if (statusLayout == null) {
           break missingId;
        }

        // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException
        // rather than the NullPointerException used for missing views.
        return new ListItemBinding((ConstraintLayout) rootView, dividerView, countText, dateText, containerLayout, badgeBinding, headerLayout, headerImage, titleText, menuImage, optionsImage, footerLayout, footerText, statusLayout);
      }
      // Only a break reaches this line, with id naming the lookup that returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
