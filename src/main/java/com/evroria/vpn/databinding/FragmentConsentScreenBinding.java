/*
 * Gives typed access to the fragment_consent_screen layout: a ConstraintLayout root with a Button,
 * a close ImageView, a title and three paragraph TextViews. bind resolves the six children by id
 * in field order and calls the private constructor only when all were found. Otherwise it throws a
 * NullPointerException that names the first missing one. The root is cast but not stored in a
 * second field, so getRoot is the only way to reach it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FragmentConsentScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView paragraph1;

  @NonNull
  public final TextView paragraph2;

  @NonNull
  public final TextView paragraph3;

  private FragmentConsentScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetStarted, @NonNull ImageView closeButton,
      @NonNull TextView messageTitle, @NonNull TextView paragraph1, @NonNull TextView paragraph2,
      @NonNull TextView paragraph3) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.closeButton = closeButton;
    this.messageTitle = messageTitle;
    this.paragraph1 = paragraph1;
    this.paragraph2 = paragraph2;
    this.paragraph3 = paragraph3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, LayoutInflater ignores the layout_ attributes on the
    // layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even with a parent, so the layout's root rather than the parent reaches
    // bind. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_consent_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. For example, if paragraph2 is absent, id is
    // R.id.paragraph2 at the break and paragraph3 is never checked.
    missingId: {
      id = R.id.btnGetStarted;
      Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.paragraph1;
      TextView paragraph1 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph1 == null) {
        break missingId;
      }

      id = R.id.paragraph2;
      TextView paragraph2 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph2 == null) {
        break missingId;
      }

      id = R.id.paragraph3;
      TextView paragraph3 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph3 == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentConsentScreenBinding((ConstraintLayout) rootView, btnGetStarted,
          closeButton, messageTitle, paragraph1, paragraph2, paragraph3);
    }
    // Reached only by a break; the message is the fixed prefix plus the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
