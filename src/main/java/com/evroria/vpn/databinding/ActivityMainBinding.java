/*
 * Gives typed access to the activity_main view tree: either inflate overload builds the tree and
 * passes its root to bind, which looks up each required child by id and only then calls the
 * private constructor. bind also works alone on a tree inflated elsewhere. A missing child ends
 * binding with a NullPointerException, so every returned instance has all fields set.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the same object as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar pageLoadProgressBar;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout background,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout mainLayout,
      @NonNull ProgressBar pageLoadProgressBar) {
    this.rootView = rootView;
    this.background = background;
    this.coordinatorLayout = coordinatorLayout;
    this.mainLayout = mainLayout;
    this.pageLoadProgressBar = pageLoadProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the layout's root, not the parent, is what
    // gets bound. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break out of this block lets the code below name the lookup
    // that failed.
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // mainLayout is the root itself. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after background and coordinatorLayout were found.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.pageLoadProgressBar;
      ProgressBar pageLoadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadProgressBar == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, background, coordinatorLayout,
          mainLayout, pageLoadProgressBar);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing background
    // gives a message ending in id/background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
