/*
 * Gives typed access to the views of a card layout. inflate builds the layout and hands its root
 * to bind. bind finds every required child by id, binds the nested badge through BadgeBinding, and
 * keeps the references in final fields. A lookup that returns null ends the search at once, and
 * that view's id is turned into a resource name for the NullPointerException message. The root
 * view, returned by getRoot, must be a ConstraintLayout.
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

public final class CardBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout actionLayout;

   @NonNull
   public final View dividerView;

   @NonNull
   public final TextView countText;

   @NonNull
   public final TextView dateText;

   @NonNull
   public final ConstraintLayout contentLayout;

   /**
    * Holds the badge's binding rather than the raw view, so its icon and label are reached as
    * badge.iconImage and badge.labelText.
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

   private CardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionLayout,
         @NonNull View dividerView, @NonNull TextView countText, @NonNull TextView dateText,
         @NonNull ConstraintLayout contentLayout, @NonNull BadgeBinding badge,
         @NonNull ConstraintLayout headerLayout, @NonNull ImageView headerImage,
         @NonNull TextView titleText, @NonNull ImageView menuImage, @NonNull ImageView optionsImage) {
      this.rootView = rootView;
      this.actionLayout = actionLayout;
      this.dividerView = dividerView;
      this.countText = countText;
      this.dateText = dateText;
      this.contentLayout = contentLayout;
      this.badge = badge;
      this.headerLayout = headerLayout;
      this.headerImage = headerImage;
      this.titleText = titleText;
      this.menuImage = menuImage;
      this.optionsImage = optionsImage;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Inflating with the parent but with attachToParent false lets the parent supply layout
      // parameters for the root without adding it yet; attaching is done separately below.
      View root = inflater.inflate(2131558456, parent, false);
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      if (attachToParent) {
        parent.addView(root);
      }
        return bind(root);
      }

   @NonNull
   public static CardBinding bind(@NonNull View rootView) {
      // Holds the id of the view being looked up, so a missing one can be reported by name.
      int id;
      // When every lookup succeeds, control reaches the constructor at the end of the block; any
      // break skips it and reaches the throw with id still set to the failed lookup. For example,
      // if the view with id 2131361939 is absent, id equals 2131361939 when the block is left, and
      // that resource's name goes into the message.
      missingId: {
        id = 2131361924;
        ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, 2131361924);
        if (actionLayout == null) {
           break missingId;
        }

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

        id = 2131362104;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131362104);
        if (contentLayout == null) {
           break missingId;
        }

        id = 2131362230;
        // Only the badge's presence is checked here. Its children are checked by
        // BadgeBinding.bind, which throws with its own id, not 2131362230, when one is missing.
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

        // The cast requires the layout root to be a ConstraintLayout; any other root type raises
        // ClassCastException, but only after all lookups have succeeded.
        return new CardBinding((ConstraintLayout) rootView, actionLayout, dividerView, countText, dateText, contentLayout, badgeBinding, headerLayout, headerImage, titleText, menuImage, optionsImage);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
