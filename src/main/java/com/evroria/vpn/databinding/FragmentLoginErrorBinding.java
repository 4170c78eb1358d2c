/*
 * Holds typed references to the views of the fragment_login_error layout, built either by
 * inflating that layout or by binding an already inflated root. bind looks up nine child views by
 * id in a fixed order and throws on the first one absent; the tenth field, fragmentLoginError, is
 * the root itself and needs no lookup. All references are final and set once through the private
 * constructor.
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

public final class FragmentLoginErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundMapImage;

  @NonNull
  public final TextView errorFirstOption;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorOr;

  @NonNull
  public final TextView errorSecondOption;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView firstOptionImage;

  /**
   * Same object as rootView and getRoot(); it is exposed under the layout root's id name rather
   * than as a separate child view.
   */
  @NonNull
  public final ConstraintLayout fragmentLoginError;

  @NonNull
  public final ImageView secondOptionImage;

  @NonNull
  public final ImageView topBackground;

  private FragmentLoginErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundMapImage, @NonNull TextView errorFirstOption,
      @NonNull ImageView errorImage, @NonNull TextView errorOr,
      @NonNull TextView errorSecondOption, @NonNull TextView errorTitle,
      @NonNull ImageView firstOptionImage, @NonNull ConstraintLayout fragmentLoginError,
      @NonNull ImageView secondOptionImage, @NonNull ImageView topBackground) {
    this.rootView = rootView;
    this.backgroundMapImage = backgroundMapImage;
    this.errorFirstOption = errorFirstOption;
    this.errorImage = errorImage;
    this.errorOr = errorOr;
    this.errorSecondOption = errorSecondOption;
    this.errorTitle = errorTitle;
    this.firstOptionImage = firstOptionImage;
    this.fragmentLoginError = fragmentLoginError;
    this.secondOptionImage = secondOptionImage;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, which bind needs; parent
    // only supplies layout params. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginErrorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out with id set to the id just tried; for example, if errorOr is
    // absent, the message names the errorOr resource and no later id is checked.
    missingId: {
      id = R.id.backgroundMapImage;
      ImageView backgroundMapImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMapImage == null) {
        break missingId;
      }

      id = R.id.errorFirstOption;
      TextView errorFirstOption = ViewBindings.findChildViewById(rootView, id);
      if (errorFirstOption == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorOr;
      TextView errorOr = ViewBindings.findChildViewById(rootView, id);
      if (errorOr == null) {
        break missingId;
      }

      id = R.id.errorSecondOption;
      TextView errorSecondOption = ViewBindings.findChildViewById(rootView, id);
      if (errorSecondOption == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.firstOptionImage;
      ImageView firstOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionImage == null) {
        break missingId;
      }

      // The root is the view with this id, so it is cast instead of searched for; this throws
      // ClassCastException before secondOptionImage is looked up if rootView is not a
      // ConstraintLayout.
      ConstraintLayout fragmentLoginError = (ConstraintLayout) rootView;

      id = R.id.secondOptionImage;
      ImageView secondOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionImage == null) {
        break missingId;
      }

      id = R.id.topBackground;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      return new FragmentLoginErrorBinding((ConstraintLayout) rootView, backgroundMapImage,
          errorFirstOption, errorImage, errorOr, errorSecondOption, errorTitle, firstOptionImage,
          fragmentLoginError, secondOptionImage, topBackground);
    }
    // Converts the failing numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
