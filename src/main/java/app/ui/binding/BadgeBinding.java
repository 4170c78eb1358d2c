/*
 * Wraps a badge view so its icon and label children can be used as typed fields. bind looks up
 * each required child by id and throws, naming the resource, for the first one that is not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class BadgeBinding {
   @NonNull
   public final ConstraintLayout badgeLayout;

   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final TextView labelText;

   private BadgeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
         @NonNull ConstraintLayout badgeLayout, @NonNull TextView labelText) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.badgeLayout = badgeLayout;
      this.labelText = labelText;
   }

   @NonNull
   public static BadgeBinding bind(@NonNull View rootView) {
      // id is updated before each lookup so that, on failure, it names the view that was missing.
      int id = 2131361988;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, 2131361988);
      if (iconImage != null) {
         // The root itself serves as the badge layout, so one object fills both rootView and
         // badgeLayout. A root that is not a ConstraintLayout fails here with ClassCastException.
         ConstraintLayout badgeLayout = (ConstraintLayout) rootView;

         id = 2131362651;
         TextView labelText = ViewBindings.findChildViewById(rootView, 2131362651);
         if (labelText != null) {
           return new BadgeBinding(badgeLayout, iconImage, badgeLayout, labelText);
         }
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
