/*
 * Gives field access to the views of the streaming beta notification layout: a top image, title,
 * body, an explore button container with its text, a close button, and a nested bubble. inflate
 * builds the view tree and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. Each of the ten child lookups must succeed, and the nested bubble is bound through
 * FragmentLocalBubbleNotificationBinding, so one bind call yields references for both layouts. All
 * fields are final and assigned only in the private constructor.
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

public final class FragmentLocalStreamingBetaNotificationBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, so callers place the whole notification through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blurView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout exploreBtnContainer;

  @NonNull
  public final TextView exploreText;

  /**
   * The nested binding gives typed access to the bubble's checkmark and title without a second
   * lookup by callers.
   */
  @NonNull
  public final FragmentLocalBubbleNotificationBinding localBubbleNotification;

  /**
   * Looked up separately from localBubbleNotification; bind fails if either of the two is absent.
   */
  @NonNull
  public final ConstraintLayout localBubbleNotificationContainer;

  @NonNull
  public final ImageView localNotificationCloseButton;

  @NonNull
  public final ConstraintLayout streamingBetaContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topBackgroundImage;

  private FragmentLocalStreamingBetaNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blurView, @NonNull TextView body,
      @NonNull ConstraintLayout exploreBtnContainer, @NonNull TextView exploreText,
      @NonNull FragmentLocalBubbleNotificationBinding localBubbleNotification,
      @NonNull ConstraintLayout localBubbleNotificationContainer,
      @NonNull ImageView localNotificationCloseButton,
      @NonNull ConstraintLayout streamingBetaContainer, @NonNull TextView titleText,
      @NonNull ImageView topBackgroundImage) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.body = body;
    this.exploreBtnContainer = exploreBtnContainer;
    this.exploreText = exploreText;
    this.localBubbleNotification = localBubbleNotification;
    this.localBubbleNotificationContainer = localBubbleNotificationContainer;
    this.localNotificationCloseButton = localNotificationCloseButton;
    this.streamingBetaContainer = streamingBetaContainer;
    this.titleText = titleText;
    this.topBackgroundImage = topBackgroundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalStreamingBetaNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalStreamingBetaNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns this layout's root, which bind needs; the
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_local_streaming_beta_notification, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalStreamingBetaNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was missing. For
    // example, if exploreText is absent, three lookups succeed, the fourth breaks, and the
    // exception names exploreText.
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

      id = R.id.exploreBtnContainer;
      ConstraintLayout exploreBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreBtnContainer == null) {
        break missingId;
      }

      id = R.id.exploreText;
      TextView exploreText = ViewBindings.findChildViewById(rootView, id);
      if (exploreText == null) {
        break missingId;
      }

      id = R.id.localBubbleNotification;
      View localBubbleNotification = ViewBindings.findChildViewById(rootView, id);
      if (localBubbleNotification == null) {
        break missingId;
      }
      // Runs before the later lookups, so a defect inside the bubble layout surfaces as the bubble
      // binding's exception, ahead of any missing view further down this list.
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

      id = R.id.streamingBetaContainer;
      ConstraintLayout streamingBetaContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamingBetaContainer == null) {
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

      // The root is cast to ConstraintLayout here; a layout with another root type fails at this
      // cast.
      return new FragmentLocalStreamingBetaNotificationBinding((ConstraintLayout) rootView,
          blurView, body, exploreBtnContainer, exploreText, binding_localBubbleNotification,
          localBubbleNotificationContainer, localNotificationCloseButton, streamingBetaContainer,
          titleText, topBackgroundImage);
    }
    // Converts the failing integer ID into its resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
