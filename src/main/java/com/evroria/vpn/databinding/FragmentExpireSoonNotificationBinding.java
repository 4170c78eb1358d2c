/*
 * Holds typed references to the views of the fragment_expire_soon_notification layout so callers
 * can reach them without repeated lookups. A caller gets an instance from inflate, which inflates
 * the layout and hands its root to bind, or by calling bind on a view tree it already has. bind
 * finds each required child by ID in a fixed order and wraps the nested localBubbleNotification
 * view in its own FragmentLocalBubbleNotificationBinding. If any child is absent it throws instead
 * of returning a partial binding. The private constructor only stores what bind found, so every
 * public field is set once.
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

public final class FragmentExpireSoonNotificationBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot to satisfy the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout autorenewButtonContainer;

  @NonNull
  public final View blurView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ConstraintLayout expireSoonContainer;

  /**
   * A binding rather than a raw view, so the bubble's own children are reachable as
   * localBubbleNotification.title and localBubbleNotification.checkmarkImage.
   */
  @NonNull
  public final FragmentLocalBubbleNotificationBinding localBubbleNotification;

  @NonNull
  public final ConstraintLayout localBubbleNotificationContainer;

  @NonNull
  public final ImageView localNotificationCloseButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topBackgroundImage;

  @NonNull
  public final ImageView topWiFiImage;

  private FragmentExpireSoonNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout autorenewButtonContainer, @NonNull View blurView,
      @NonNull TextView body, @NonNull TextView btnText,
      @NonNull ConstraintLayout expireSoonContainer,
      @NonNull FragmentLocalBubbleNotificationBinding localBubbleNotification,
      @NonNull ConstraintLayout localBubbleNotificationContainer,
      @NonNull ImageView localNotificationCloseButton, @NonNull TextView titleText,
      @NonNull ImageView topBackgroundImage, @NonNull ImageView topWiFiImage) {
    this.rootView = rootView;
    this.autorenewButtonContainer = autorenewButtonContainer;
    this.blurView = blurView;
    this.body = body;
    this.btnText = btnText;
    this.expireSoonContainer = expireSoonContainer;
    this.localBubbleNotification = localBubbleNotification;
    this.localBubbleNotificationContainer = localBubbleNotificationContainer;
    this.localNotificationCloseButton = localNotificationCloseButton;
    this.titleText = titleText;
    this.topBackgroundImage = topBackgroundImage;
    this.topWiFiImage = topWiFiImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpireSoonNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached;
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpireSoonNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the call returns the
    // layout's own root and not the parent, while the parent still supplies layout params;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_expire_soon_notification, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpireSoonNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the error path below while id still holds
    // the ID that was not found. For example, if body is missing, the first two of the eleven
    // lookups succeed, id equals R.id.body when the break runs, and the message names that
    // resource.
    missingId: {
      id = R.id.autorenewButtonContainer;
      ConstraintLayout autorenewButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (autorenewButtonContainer == null) {
        break missingId;
      }

      id = R.id.blurView;
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.expireSoonContainer;
      ConstraintLayout expireSoonContainer = ViewBindings.findChildViewById(rootView, id);
      if (expireSoonContainer == null) {
        break missingId;
      }

      id = R.id.localBubbleNotification;
      View localBubbleNotification = ViewBindings.findChildViewById(rootView, id);
      if (localBubbleNotification == null) {
        break missingId;
      }
      // Binds the nested view at once, before the remaining lookups; if the bubble lacks
      // checkmarkImage or title, that nested exception escapes first, even when a later view here
      // is also missing.
      FragmentLocalBubbleNotificationBinding binding_localBubbleNotification = FragmentLocalBubbleNotificationBinding.bind(localBubbleNotification);

      id = R.id.localBubbleNotificationContainer;
      ConstraintLayout localBubbleNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (localBubbleNotificationContainer == null) {
        break missingId;
      }

      id = R.id.localNotificationCloseButton;
      ImageView localNotificationCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (localNotificationCloseButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topBackgroundImage;
      ImageView topBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundImage == null) {
        break missingId;
      }

      id = R.id.topWiFiImage;
      ImageView topWiFiImage = ViewBindings.findChildViewById(rootView, id);
      if (topWiFiImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentExpireSoonNotificationBinding((ConstraintLayout) rootView,
          autorenewButtonContainer, blurView, body, btnText, expireSoonContainer,
          binding_localBubbleNotification, localBubbleNotificationContainer,
          localNotificationCloseButton, titleText, topBackgroundImage, topWiFiImage);
    }
    // Reached only through a break, so id names the first missing view; getResourceName turns the
    // integer into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
