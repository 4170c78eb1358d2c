/*
 * Holds typed references to the four views inside a card-rooted item layout: a divider, a name
 * text and two images. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each child by id in a fixed order and either returns the holder or throws, naming the
 * first missing id.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.evroria.vpn.R;

public final class TrustedNetworkItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView networkName;

  @NonNull
  public final ImageView trashImage;

  @NonNull
  public final ImageView wifiImage;

  /**
   * Private, so bind is the only caller, and it passes only non-null views.
   */
  private TrustedNetworkItemBinding(@NonNull CardView rootView, @NonNull MaterialDivider divider,
      @NonNull TextView networkName, @NonNull ImageView trashImage, @NonNull ImageView wifiImage) {
    this.rootView = rootView;
    this.divider = divider;
    this.networkName = networkName;
    this.trashImage = trashImage;
    this.wifiImage = wifiImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrustedNetworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrustedNetworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent supplies layout parameters only. When attachToParent is
    // true, addView attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.trusted_network_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrustedNetworkItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go divider, networkName, trashImage, wifiImage. If the first two are found and
      // trashImage is not, id ends as R.id.trashImage and that name appears in the message.
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.networkName;
      TextView networkName = ViewBindings.findChildViewById(rootView, id);
      if (networkName == null) {
        break missingId;
      }

      id = R.id.trashImage;
      ImageView trashImage = ViewBindings.findChildViewById(rootView, id);
      if (trashImage == null) {
        break missingId;
      }

      id = R.id.wifiImage;
      ImageView wifiImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiImage == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout with another root type throws ClassCastException
      // here.
      return new TrustedNetworkItemBinding((CardView) rootView, divider, networkName, trashImage,
          wifiImage);
    }
    // Resolves the numeric id to its package:type/entry name so the exception names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
