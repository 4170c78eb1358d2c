/*
 * Holds typed references to the three views inside a card-rooted list item layout, a flag image, a
 * favourite image and a name text. The inflate overloads inflate the layout and delegate to bind,
 * and bind either returns the populated holder or throws, naming the first missing child id.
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

import com.evroria.vpn.R;

public final class LocationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView locationName;

  /**
   * Private, so bind is the only place that constructs an instance, and it passes only views it
   * has found.
   */
  private LocationItemBinding(@NonNull CardView rootView, @NonNull ImageView favoriteImage,
      @NonNull ImageView flagImage, @NonNull TextView locationName) {
    this.rootView = rootView;
    this.favoriteImage = favoriteImage;
    this.flagImage = flagImage;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters. Attaching is done separately
    // by addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Children are checked in this order, so the id left in id after a miss is the first one
      // absent from the inflated tree.
      id = R.id.favoriteImage;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a view with a different root type throws
      // ClassCastException.
      return new LocationItemBinding((CardView) rootView, favoriteImage, flagImage, locationName);
    }
    // Converts the numeric id into its package:type/entry name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
