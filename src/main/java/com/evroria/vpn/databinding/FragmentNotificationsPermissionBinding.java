/*
 * Binds the nineteen child views of the fragment_notifications_permission layout to typed final
 * fields: titles and text, one action button, a scroll area and four numbered option groups.
 * inflate creates the root and passes it to bind, which can also be given a root inflated
 * elsewhere. bind looks up the nineteen ids one by one in a fixed order, and the first that is
 * absent ends the search with an exception naming it. When all are found, the private constructor
 * stores them together with the root, which getRoot returns.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FragmentNotificationsPermissionBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout without a lookup, and no public
   * field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyTitle;

  @NonNull
  public final TextView description;

  /**
   * Typed as Button, so a view with this id that is not a Button fails with ClassCastException at
   * bind's assignment rather than with the missing-id exception.
   */
  @NonNull
  public final Button mainActionButton;

  @NonNull
  public final TextView messageTitle;

  /**
   * First of four option groups, each a ConstraintLayout, an ImageView and a TextView whose ids
   * share the group's number; bind requires all twelve views.
   */
  @NonNull
  public final ConstraintLayout option1Container;

  @NonNull
  public final ImageView option1Image;

  @NonNull
  public final TextView option1Text;

  @NonNull
  public final ConstraintLayout option2Container;

  @NonNull
  public final ImageView option2Image;

  @NonNull
  public final TextView option2Text;

  @NonNull
  public final ConstraintLayout option3Container;

  @NonNull
  public final ImageView option3Image;

  @NonNull
  public final TextView option3Text;

  @NonNull
  public final ConstraintLayout option4Container;

  @NonNull
  public final ImageView option4Image;

  @NonNull
  public final TextView option4Text;

  /**
   * scrollContainer and scrollViewContainer come from two separate lookups, and bind does not
   * check how they are nested.
   */
  @NonNull
  public final ConstraintLayout scrollContainer;

  @NonNull
  public final ScrollView scrollViewContainer;

  @NonNull
  public final ImageView titleImage;

  /**
   * Takes the root plus nineteen children in bind's lookup order; it is private so that only bind,
   * after every check, can call it.
   */
  private FragmentNotificationsPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyTitle, @NonNull TextView description, @NonNull Button mainActionButton,
      @NonNull TextView messageTitle, @NonNull ConstraintLayout option1Container,
      @NonNull ImageView option1Image, @NonNull TextView option1Text,
      @NonNull ConstraintLayout option2Container, @NonNull ImageView option2Image,
      @NonNull TextView option2Text, @NonNull ConstraintLayout option3Container,
      @NonNull ImageView option3Image, @NonNull TextView option3Text,
      @NonNull ConstraintLayout option4Container, @NonNull ImageView option4Image,
      @NonNull TextView option4Text, @NonNull ConstraintLayout scrollContainer,
      @NonNull ScrollView scrollViewContainer, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.bodyTitle = bodyTitle;
    this.description = description;
    this.mainActionButton = mainActionButton;
    this.messageTitle = messageTitle;
    this.option1Container = option1Container;
    this.option1Image = option1Image;
    this.option1Text = option1Text;
    this.option2Container = option2Container;
    this.option2Image = option2Image;
    this.option2Text = option2Text;
    this.option3Container = option3Container;
    this.option3Image = option3Image;
    this.option3Text = option3Text;
    this.option4Container = option4Container;
    this.option4Image = option4Image;
    this.option4Text = option4Text;
    this.scrollContainer = scrollContainer;
    this.scrollViewContainer = scrollViewContainer;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, not scrollViewContainer or any other child.
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout size attributes are not applied as LayoutParams
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root itself rather than the parent, so
    // bind receives the right view; parent still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_notifications_permission, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed; a full
    // run returns inside the block and skips the throw.
    missingId: {
      id = R.id.bodyTitle;
      // findChildViewById looks among the root's descendants only, not at the root itself.
      TextView bodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.mainActionButton;
      Button mainActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mainActionButton == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // The option groups are checked in number order, container then image then text, so the
      // first absent member in that order is the one reported.
      id = R.id.option1Container;
      ConstraintLayout option1Container = ViewBindings.findChildViewById(rootView, id);
      if (option1Container == null) {
        break missingId;
      }

      id = R.id.option1Image;
      ImageView option1Image = ViewBindings.findChildViewById(rootView, id);
      if (option1Image == null) {
        break missingId;
      }

      id = R.id.option1Text;
      TextView option1Text = ViewBindings.findChildViewById(rootView, id);
      if (option1Text == null) {
        break missingId;
      }

      id = R.id.option2Container;
      ConstraintLayout option2Container = ViewBindings.findChildViewById(rootView, id);
      if (option2Container == null) {
        break missingId;
      }

      id = R.id.option2Image;
      ImageView option2Image = ViewBindings.findChildViewById(rootView, id);
      if (option2Image == null) {
        break missingId;
      }

      id = R.id.option2Text;
      TextView option2Text = ViewBindings.findChildViewById(rootView, id);
      if (option2Text == null) {
        break missingId;
      }

      id = R.id.option3Container;
      ConstraintLayout option3Container = ViewBindings.findChildViewById(rootView, id);
      if (option3Container == null) {
        break missingId;
      }

      id = R.id.option3Image;
      ImageView option3Image = ViewBindings.findChildViewById(rootView, id);
      if (option3Image == null) {
        break missingId;
      }

      id = R.id.option3Text;
      TextView option3Text = ViewBindings.findChildViewById(rootView, id);
      if (option3Text == null) {
        break missingId;
      }

      id = R.id.option4Container;
      ConstraintLayout option4Container = ViewBindings.findChildViewById(rootView, id);
      if (option4Container == null) {
        break missingId;
      }

      id = R.id.option4Image;
      ImageView option4Image = ViewBindings.findChildViewById(rootView, id);
      if (option4Image == null) {
        break missingId;
      }

      id = R.id.option4Text;
      TextView option4Text = ViewBindings.findChildViewById(rootView, id);
      if (option4Text == null) {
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

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentNotificationsPermissionBinding((ConstraintLayout) rootView, bodyTitle,
          description, mainActionButton, messageTitle, option1Container, option1Image, option1Text,
          option2Container, option2Image, option2Text, option3Container, option3Image, option3Text,
          option4Container, option4Image, option4Text, scrollContainer, scrollViewContainer,
          titleImage);
    }
    // Example: if every view up to option2Container is found but option2Image is not, id holds
    // R.id.option2Image here, the message ends in id/option2Image, and the eight lookups from
    // option2Text to titleImage never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ensures no caller ever receives an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
