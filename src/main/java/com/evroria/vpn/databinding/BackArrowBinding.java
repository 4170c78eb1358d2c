/*
 * Gives typed access to the back_arrow layout, a ConstraintLayout root holding one ImageView. bind
 * casts the root, looks up the image by id and builds the instance, and both inflate overloads
 * route through bind. If the image is absent, bind throws a NullPointerException naming its id.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class BackArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backArrow;

  @NonNull
  public final ImageView backArrowImage;

  private BackArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backArrow, @NonNull ImageView backArrowImage) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.backArrowImage = backArrowImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned root as the layout itself. addView then attaches it
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.back_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackArrowBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type throws ClassCastException even
    // when the image exists. backArrow and rootView end up as the same view.
    ConstraintLayout backArrow = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.backArrowImage;
      ImageView backArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (backArrowImage == null) {
        break missingId;
      }

      return new BackArrowBinding((ConstraintLayout) rootView, backArrow, backArrowImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
