/*
 * Gives typed access to the views of the fragment_settings_account layout through final fields, so
 * callers do not repeat ID lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each child by ID in a fixed order, wraps the included back-arrow layout
 * in its own BackArrowBinding, and hands all references to the private constructor. The instance
 * holds no other state, and its fields are set once and never reassigned. A missing child makes
 * bind throw, so an instance exists only when all seventeen public references were found.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FragmentSettingsAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final BackArrowBinding backArrowContainer;

  @NonNull
  public final Button btnSignOut;

  @NonNull
  public final TextView expireSoonText;

  @NonNull
  public final CardView expireSoonView;

  @NonNull
  public final FrameLayout overlayView;

  @NonNull
  public final ProgressBar pageLoadProgressBar;

  @NonNull
  public final ConstraintLayout scrollViewConstraintContainer;

  @NonNull
  public final ScrollView scrollViewContainer;

  @NonNull
  public final ConstraintLayout securityOptionsContainer;

  @NonNull
  public final ConstraintLayout subscriptionInfoContainer;

  @NonNull
  public final ImageView subscriptionInfoGoto;

  @NonNull
  public final TextView subscriptionInfoText;

  @NonNull
  public final TextView subscriptionInfoTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topSectionContainer;

  /**
   * The constructor is private, so bind is the only way to build an instance; it stores the
   * references as given and checks none of them, because bind has already rejected nulls.
   */
  private FragmentSettingsAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountName, @NonNull TextView accountTitle,
      @NonNull BackArrowBinding backArrowContainer, @NonNull Button btnSignOut,
      @NonNull TextView expireSoonText, @NonNull CardView expireSoonView,
      @NonNull FrameLayout overlayView, @NonNull ProgressBar pageLoadProgressBar,
      @NonNull ConstraintLayout scrollViewConstraintContainer,
      @NonNull ScrollView scrollViewContainer, @NonNull ConstraintLayout securityOptionsContainer,
      @NonNull ConstraintLayout subscriptionInfoContainer, @NonNull ImageView subscriptionInfoGoto,
      @NonNull TextView subscriptionInfoText, @NonNull TextView subscriptionInfoTitle,
      @NonNull TextView title, @NonNull ConstraintLayout topSectionContainer) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountTitle = accountTitle;
    this.backArrowContainer = backArrowContainer;
    this.btnSignOut = btnSignOut;
    this.expireSoonText = expireSoonText;
    this.expireSoonView = expireSoonView;
    this.overlayView = overlayView;
    this.pageLoadProgressBar = pageLoadProgressBar;
    this.scrollViewConstraintContainer = scrollViewConstraintContainer;
    this.scrollViewContainer = scrollViewContainer;
    this.securityOptionsContainer = securityOptionsContainer;
    this.subscriptionInfoContainer = subscriptionInfoContainer;
    this.subscriptionInfoGoto = subscriptionInfoGoto;
    this.subscriptionInfoText = subscriptionInfoText;
    this.subscriptionInfoTitle = subscriptionInfoTitle;
    this.title = title;
    this.topSectionContainer = topSectionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top of the bound tree; the child fields are descendants of this view, so adding
    // or removing it moves all of them together.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller has to add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies layout params for the
    // root, and inflate then returns the layout's own root rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.fragment_settings_account, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation, and only on request; with attachToParent true,
      // parent has to be non-null.
      parent.addView(root);
    }
    // Both paths bind the same root, so an attached or unattached inflation yields an equally
    // populated instance.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // The labeled block is the single exit for failures: a null lookup breaks to the code after
    // the block, while success returns from inside it. For example, if the layout lacks
    // expireSoonView, the first five lookups succeed, id is left at R.id.expireSoonView, and the
    // exception names that ID.
    missingId: {
      id = R.id.accountName;
      // findChildViewById searches the descendants of rootView. It returns null when nothing
      // matches, or when rootView is not a ViewGroup, so a wrong ID shows up here rather than
      // later.
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.backArrowContainer;
      // The child is found as a plain View because it is the root of an included layout. It is
      // checked before BackArrowBinding.bind, so a missing include is reported under this ID.
      View backArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (backArrowContainer == null) {
        break missingId;
      }
      // Delegates to the included layout's binding, which does its own lookups and can itself
      // throw for views missing inside the include.
      BackArrowBinding binding_backArrowContainer = BackArrowBinding.bind(backArrowContainer);

      id = R.id.btnSignOut;
      Button btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.expireSoonText;
      TextView expireSoonText = ViewBindings.findChildViewById(rootView, id);
      if (expireSoonText == null) {
        break missingId;
      }

      id = R.id.expireSoonView;
      CardView expireSoonView = ViewBindings.findChildViewById(rootView, id);
      if (expireSoonView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      FrameLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.pageLoadProgressBar;
      ProgressBar pageLoadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadProgressBar == null) {
        break missingId;
      }

      id = R.id.scrollViewConstraintContainer;
      ConstraintLayout scrollViewConstraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewConstraintContainer == null) {
        break missingId;
      }

      id = R.id.scrollViewContainer;
      ScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.securityOptionsContainer;
      ConstraintLayout securityOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (securityOptionsContainer == null) {
        break missingId;
      }

      id = R.id.subscriptionInfoContainer;
      ConstraintLayout subscriptionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoContainer == null) {
        break missingId;
      }

      id = R.id.subscriptionInfoGoto;
      ImageView subscriptionInfoGoto = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoGoto == null) {
        break missingId;
      }

      id = R.id.subscriptionInfoText;
      TextView subscriptionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoText == null) {
        break missingId;
      }

      id = R.id.subscriptionInfoTitle;
      TextView subscriptionInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topSectionContainer;
      ConstraintLayout topSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (topSectionContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException, even after every lookup has succeeded.
      return new FragmentSettingsAccountBinding((ConstraintLayout) rootView, accountName,
          accountTitle, binding_backArrowContainer, btnSignOut, expireSoonText, expireSoonView,
          overlayView, pageLoadProgressBar, scrollViewConstraintContainer, scrollViewContainer,
          securityOptionsContainer, subscriptionInfoContainer, subscriptionInfoGoto,
          subscriptionInfoText, subscriptionInfoTitle, title, topSectionContainer);
    }
    // This line is reached only through a break, so id holds the first ID that was not found.
    // getResourceName turns it into a name of the form package:id/entry, and throws
    // Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
