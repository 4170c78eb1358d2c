/*
 * Holds typed references to the views of the welcome fragment layout so callers reach them without
 * repeated id lookups. A caller gets an instance from one of the inflate overloads, which inflate
 * the layout and hand its root to bind, or by calling bind directly on a view that is already
 * inflated. bind looks up each required child by id in a fixed order and either builds the holder
 * or throws, naming the first id it could not find. All fields are final and set once in the
 * private constructor.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSection;

  /**
   * This is the same object as the root view: bind casts the root to this type rather than
   * searching for a child with this id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView createAccountButton;

  @NonNull
  public final TextView dotSeparator;

  @NonNull
  public final LinearLayoutCompat linksContainer;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView newUser;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final View sectionsSeparator;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final TextView tosLink;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already found.
   */
  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSection, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView createAccountButton, @NonNull TextView dotSeparator,
      @NonNull LinearLayoutCompat linksContainer, @NonNull Button loginButton,
      @NonNull ImageView logo, @NonNull TextView newUser, @NonNull TextView privacyPolicy,
      @NonNull View sectionsSeparator, @NonNull ImageView topBackground,
      @NonNull TextView tosLink) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.constraintLayout = constraintLayout;
    this.createAccountButton = createAccountButton;
    this.dotSeparator = dotSeparator;
    this.linksContainer = linksContainer;
    this.loginButton = loginButton;
    this.logo = logo;
    this.newUser = newUser;
    this.privacyPolicy = privacyPolicy;
    this.sectionsSeparator = sectionsSeparator;
    this.topBackground = topBackground;
    this.tosLink = tosLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is always a ConstraintLayout because bind casts the inflated root to that type
    // before building the holder.
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and no container resolves the root's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout parameters for the
    // root. Attaching happens through addView, so a caller passing true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and the first miss decides the error. For example, if
      // bottomSection is found but createAccountButton is not, id still holds
      // R.id.createAccountButton when the block is left, and the message names that id.
      id = R.id.bottomSection;
      ConstraintLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      // The root is cast, not searched. A root of another type throws ClassCastException here
      // instead of the missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.createAccountButton;
      TextView createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.dotSeparator;
      TextView dotSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dotSeparator == null) {
        break missingId;
      }

      id = R.id.linksContainer;
      LinearLayoutCompat linksContainer = ViewBindings.findChildViewById(rootView, id);
      if (linksContainer == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.newUser;
      TextView newUser = ViewBindings.findChildViewById(rootView, id);
      if (newUser == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.sectionsSeparator;
      View sectionsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sectionsSeparator == null) {
        break missingId;
      }

      id = R.id.topBackground;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.tosLink;
      TextView tosLink = ViewBindings.findChildViewById(rootView, id);
      if (tosLink == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every field passed to the constructor
      // is non-null.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, bottomSection,
          constraintLayout, createAccountButton, dotSeparator, linksContainer, loginButton, logo,
          newUser, privacyPolicy, sectionsSeparator, topBackground, tosLink);
    }
    // getResourceName returns the full name in the form package:type/entry for the id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
