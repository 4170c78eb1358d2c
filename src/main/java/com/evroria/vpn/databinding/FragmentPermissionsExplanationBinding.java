/*
 * Binds the seven child views of the fragment_permissions_explanation layout to typed final
 * fields. inflate creates the layout root and passes it to bind, which may also be called on a
 * root inflated elsewhere. bind looks up each id in a fixed order and throws at the first one it
 * cannot find; otherwise the private constructor stores the views and the root, which getRoot
 * returns.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FragmentPermissionsExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View blurView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ConstraintLayout scrollContainer;

  @NonNull
  public final ScrollView scrollViewContainer;

  @NonNull
  public final TextView step1Text;

  private FragmentPermissionsExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blurView, @NonNull ImageView closeButton, @NonNull TextView linkText,
      @NonNull TextView messageTitle, @NonNull ConstraintLayout scrollContainer,
      @NonNull ScrollView scrollViewContainer, @NonNull TextView step1Text) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.closeButton = closeButton;
    this.linkText = linkText;
    this.messageTitle = messageTitle;
    this.scrollContainer = scrollContainer;
    this.scrollViewContainer = scrollViewContainer;
    this.step1Text = step1Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout size attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionsExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, which bind
    // needs; parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_permissions_explanation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsExplanationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup first sets id, so a break leaves id naming the view that failed; success returns
    // from inside the block.
    missingId: {
      id = R.id.blurView;
      // The search covers the root's descendants, not the root itself.
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ConstraintLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scrollViewContainer;
      ScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.step1Text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentPermissionsExplanationBinding((ConstraintLayout) rootView, blurView,
          closeButton, linkText, messageTitle, scrollContainer, scrollViewContainer, step1Text);
    }
    // Example: if blurView and closeButton are found but linkText is not, id holds R.id.linkText,
    // the message ends in id/linkText, and the remaining four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
