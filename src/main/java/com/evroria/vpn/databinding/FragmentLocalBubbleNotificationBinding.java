/*
 * Binds the small bubble layout that holds a checkmark image and a title. It can be inflated on
 * its own, and the notification bindings also pass their included bubble view to bind. bind
 * requires both children and reuses the root view itself as fragmentLocalBubbleNotification.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FragmentLocalBubbleNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkmarkImage;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout fragmentLocalBubbleNotification;

  @NonNull
  public final TextView title;

  private FragmentLocalBubbleNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkmarkImage,
      @NonNull ConstraintLayout fragmentLocalBubbleNotification, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkmarkImage = checkmarkImage;
    this.fragmentLocalBubbleNotification = fragmentLocalBubbleNotification;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalBubbleNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalBubbleNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the bubble's own root; the attachToParent flag
    // handles adding it below.
    View root = inflater.inflate(R.layout.fragment_local_bubble_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalBubbleNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkmarkImage;
      ImageView checkmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkImage == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken directly; this cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout fragmentLocalBubbleNotification = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public
      // fragmentLocalBubbleNotification field, so both refer to one view.
      return new FragmentLocalBubbleNotificationBinding((ConstraintLayout) rootView, checkmarkImage,
          fragmentLocalBubbleNotification, title);
    }
    // Only two lookups can break out, so id holds R.id.checkmarkImage or R.id.title, whichever
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
