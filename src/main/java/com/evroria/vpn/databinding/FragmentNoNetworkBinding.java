/*
 * Binds the five child views of the fragment_no_network layout to typed final fields. inflate
 * builds the root and hands it to bind, and bind may also be called on a root inflated elsewhere.
 * Lookups run in a fixed order and stop at the first absent id, which becomes an exception naming
 * that id; otherwise the private constructor stores the views. No public field refers to the root,
 * so it is reachable only through getRoot.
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

public final class FragmentNoNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundMapImage;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ImageView noNetworkStatus;

  @NonNull
  public final TextView noNetworkTitle;

  @NonNull
  public final TextView textView;

  /**
   * Private, so every instance comes from bind after all five lookups returned non-null.
   */
  private FragmentNoNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundMapImage, @NonNull ConstraintLayout messageContainer,
      @NonNull ImageView noNetworkStatus, @NonNull TextView noNetworkTitle,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.backgroundMapImage = backgroundMapImage;
    this.messageContainer = messageContainer;
    this.noNetworkStatus = noNetworkStatus;
    this.noNetworkTitle = noNetworkTitle;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout size attributes are not turned into LayoutParams
    // at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, which bind
    // needs; parent is still used to create matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_no_network, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoNetworkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.backgroundMapImage;
      // findChildViewById searches only below the root, so an id placed on the root view itself
      // would not be found.
      ImageView backgroundMapImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMapImage == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.noNetworkStatus;
      ImageView noNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkStatus == null) {
        break missingId;
      }

      id = R.id.noNetworkTitle;
      TextView noNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkTitle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentNoNetworkBinding((ConstraintLayout) rootView, backgroundMapImage,
          messageContainer, noNetworkStatus, noNetworkTitle, textView);
    }
    // Example: if backgroundMapImage is found but messageContainer is not, id holds
    // R.id.messageContainer, the message ends in id/messageContainer, and noNetworkStatus,
    // noNetworkTitle and textView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
