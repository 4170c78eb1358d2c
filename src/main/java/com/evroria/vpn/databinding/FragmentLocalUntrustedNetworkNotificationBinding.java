/*
 * Gives typed access to the untrusted network notification layout: header images, title and body,
 * a connect button container with btnText, a trust button container with trustText, a close button
 * and a nested bubble. inflate creates the view tree and passes the root to bind, which can also
 * be used on an existing tree. bind checks thirteen child IDs in a fixed order, binds the nested
 * bubble as soon as it is found, and throws on the first absent view instead of building a partial
 * binding. The private constructor only stores the results, so each public field is final and
 * non-null after a successful bind.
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

public final class FragmentLocalUntrustedNetworkNotificationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which callers use to attach or display the notification.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blurView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView btnText;

  /**
   * Holds the connect button; its label is the separate btnText field, so changes to the text and
   * to the clickable area go to different views.
   */
  @NonNull
  public final ConstraintLayout connectBtnContainer;

  /**
   * A binding, not a plain view, so the bubble's checkmarkImage and title are reachable through
   * this field.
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

  /**
   * Container for the trust action, paired with trustText as its label.
   */
  @NonNull
  public final ConstraintLayout trustBtnContainer;

  @NonNull
  public final TextView trustText;

  @NonNull
  public final ConstraintLayout untrustedNetworkContainer;

  private FragmentLocalUntrustedNetworkNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blurView, @NonNull TextView body, @NonNull TextView btnText,
      @NonNull ConstraintLayout connectBtnContainer,
      @NonNull FragmentLocalBubbleNotificationBinding localBubbleNotification,
      @NonNull ConstraintLayout localBubbleNotificationContainer,
      @NonNull ImageView localNotificationCloseButton, @NonNull TextView titleText,
      @NonNull ImageView topBackgroundImage, @NonNull ImageView topWiFiImage,
      @NonNull ConstraintLayout trustBtnContainer, @NonNull TextView trustText,
      @NonNull ConstraintLayout untrustedNetworkContainer) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.body = body;
    this.btnText = btnText;
    this.connectBtnContainer = connectBtnContainer;
    this.localBubbleNotification = localBubbleNotification;
    this.localBubbleNotificationContainer = localBubbleNotificationContainer;
    this.localNotificationCloseButton = localNotificationCloseButton;
    this.titleText = titleText;
    this.topBackgroundImage = topBackgroundImage;
    this.topWiFiImage = topWiFiImage;
    this.trustBtnContainer = trustBtnContainer;
    this.trustText = trustText;
    this.untrustedNetworkContainer = untrustedNetworkContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalUntrustedNetworkNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment; the caller must place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalUntrustedNetworkNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is this layout's root for bind; the
    // parent, when given, still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_local_untrusted_network_notification, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalUntrustedNetworkNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the missing view's ID.
    // For example, if trustText is absent, eleven lookups succeed, the twelfth breaks with id
    // equal to R.id.trustText, and untrustedNetworkContainer is never searched.
    missingId: {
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

      id = R.id.connectBtnContainer;
      ConstraintLayout connectBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectBtnContainer == null) {
        break missingId;
      }

      id = R.id.localBubbleNotification;
      View localBubbleNotification = ViewBindings.findChildViewById(rootView, id);
      if (localBubbleNotification == null) {
        break missingId;
      }
      // Bound immediately, so a bubble layout missing its checkmark or title throws here, before
      // the lookups that follow.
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

      id = R.id.trustBtnContainer;
      ConstraintLayout trustBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (trustBtnContainer == null) {
        break missingId;
      }

      id = R.id.trustText;
      TextView trustText = ViewBindings.findChildViewById(rootView, id);
      if (trustText == null) {
        break missingId;
      }

      id = R.id.untrustedNetworkContainer;
      ConstraintLayout untrustedNetworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (untrustedNetworkContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails with
      // ClassCastException at this point.
      return new FragmentLocalUntrustedNetworkNotificationBinding((ConstraintLayout) rootView,
          blurView, body, btnText, connectBtnContainer, binding_localBubbleNotification,
          localBubbleNotificationContainer, localNotificationCloseButton, titleText,
          topBackgroundImage, topWiFiImage, trustBtnContainer, trustText, untrustedNetworkContainer);
    }
    // Reached only after a break, so id is the first missing view, and getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
