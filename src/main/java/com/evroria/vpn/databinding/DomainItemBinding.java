/*
 * Gives typed access to a domain_item row: the ConstraintLayout root, a text view, a separator
 * view and an image. bind casts the root first, then resolves the three children in a fixed order
 * and builds the instance through the private constructor. Both inflate overloads end in bind. The
 * first absent child stops binding with a NullPointerException naming it.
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

public final class DomainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout domainItemRow;

  @NonNull
  public final TextView domainName;

  /**
   * Typed as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView trashImage;

  private DomainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout domainItemRow, @NonNull TextView domainName,
      @NonNull View separator, @NonNull ImageView trashImage) {
    this.rootView = rootView;
    this.domainItemRow = domainItemRow;
    this.domainName = domainName;
    this.separator = separator;
    this.trashImage = trashImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DomainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DomainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the row's root is bound rather than the parent. Passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.domain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DomainItemBinding bind(@NonNull View rootView) {
    ConstraintLayout domainItemRow = (ConstraintLayout) rootView;

    int id;
    // Lookups run in the order domainName, separator, trashImage. If two are absent, only the
    // first in that order is reported.
    missingId: {
      id = R.id.domainName;
      TextView domainName = ViewBindings.findChildViewById(rootView, id);
      if (domainName == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.trashImage;
      ImageView trashImage = ViewBindings.findChildViewById(rootView, id);
      if (trashImage == null) {
        break missingId;
      }

      return new DomainItemBinding((ConstraintLayout) rootView, domainItemRow, domainName,
          separator, trashImage);
    }
    // The message joins a fixed prefix with the resource name, so an absent image gives one ending
    // in id/trashImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
