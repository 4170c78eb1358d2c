/*
 * Holds typed references to the seven views of a card-rooted item layout: title, date and
 * description texts, a button label inside its container, a title row and a top view. The inflate
 * overloads inflate the layout and pass the root to bind. bind checks each child in a fixed order
 * and either builds the holder or throws, naming the first id it could not find. All references
 * are final, so a holder stays tied to the single view tree it was bound to.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView notificationsDate;

  @NonNull
  public final TextView notificationsDescription;

  @NonNull
  public final TextView notificationsTitle;

  /**
   * Declared as ConstraintLayout, so a view with this id of any other type makes bind fail with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout subscriptionButtonContainer;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final View topView;

  /**
   * Private, so instances come only from bind, which passes each view after a successful lookup.
   */
  private NotificationItemBinding(@NonNull CardView rootView, @NonNull TextView btnText,
      @NonNull TextView notificationsDate, @NonNull TextView notificationsDescription,
      @NonNull TextView notificationsTitle,
      @NonNull ConstraintLayout subscriptionButtonContainer, @NonNull LinearLayout titleLayout,
      @NonNull View topView) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.notificationsDate = notificationsDate;
    this.notificationsDescription = notificationsDescription;
    this.notificationsTitle = notificationsTitle;
    this.subscriptionButtonContainer = subscriptionButtonContainer;
    this.titleLayout = titleLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent contributes layout parameters only. When
    // attachToParent is true the root is added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported. For example, with btnText and
      // notificationsDate present but notificationsDescription absent, the block is left with id
      // set to R.id.notificationsDescription.
      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.notificationsDate;
      TextView notificationsDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationsDate == null) {
        break missingId;
      }

      id = R.id.notificationsDescription;
      TextView notificationsDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationsDescription == null) {
        break missingId;
      }

      id = R.id.notificationsTitle;
      TextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitle == null) {
        break missingId;
      }

      id = R.id.subscriptionButtonContainer;
      // The result of the generic lookup is cast to the declared local type on assignment, so a
      // mismatched view type throws here.
      ConstraintLayout subscriptionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButtonContainer == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root itself is cast to CardView.
      return new NotificationItemBinding((CardView) rootView, btnText, notificationsDate,
          notificationsDescription, notificationsTitle, subscriptionButtonContainer, titleLayout,
          topView);
    }
    // Turns the id of the first missing view into its package:type/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
