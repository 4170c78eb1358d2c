/*
 * Binds the views of the fragment_settings_subscription layout to typed fields. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up each required view by id,
 * wraps the back-arrow view in a nested BackArrowBinding, and hands every result to the private
 * constructor. The lookups run in a fixed order and stop at the first id that finds nothing, after
 * which bind throws instead of returning a partial binding. All fields are final and set once, so
 * a binding keeps pointing at the tree it was built from.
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

/**
 * Each public field holds the result of one lookup in bind and is never null, because bind throws
 * before the constructor runs if any lookup comes back empty.
 */
public final class FragmentSettingsSubscriptionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout autoRenewalContainer;

  @NonNull
  public final TextView autoRenewalText;

  @NonNull
  public final TextView autoRenewalTitle;

  /**
   * Holds a nested binding rather than a View: bind passes the view found under this id to
   * BackArrowBinding.bind, and the back arrow's own views are reached through that object.
   */
  @NonNull
  public final BackArrowBinding backArrowContainer;

  @NonNull
  public final ConstraintLayout expireSoonContainer;

  @NonNull
  public final ImageView expireSoonImage;

  @NonNull
  public final TextView expireSoonText;

  @NonNull
  public final ConstraintLayout planContainer;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final Button renewSubscriptionButton;

  /**
   * A second button, separate from renewSubscriptionButton. bind requires both to exist in the
   * layout, each under its own id.
   */
  @NonNull
  public final Button renewSubscriptionButtonExpireSoonSection;

  @NonNull
  public final ConstraintLayout scrollViewConstraintContainer;

  @NonNull
  public final ScrollView scrollViewContainer;

  @NonNull
  public final TextView subscriptionInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topSectionContainer;

  /**
   * Private, so bind is the only way to get an instance. The parameters are positional, and the
   * single call in bind passes them in this exact order.
   */
  private FragmentSettingsSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout autoRenewalContainer, @NonNull TextView autoRenewalText,
      @NonNull TextView autoRenewalTitle, @NonNull BackArrowBinding backArrowContainer,
      @NonNull ConstraintLayout expireSoonContainer, @NonNull ImageView expireSoonImage,
      @NonNull TextView expireSoonText, @NonNull ConstraintLayout planContainer,
      @NonNull TextView planName, @NonNull TextView planTitle, @NonNull Button renewSubscriptionButton,
      @NonNull Button renewSubscriptionButtonExpireSoonSection,
      @NonNull ConstraintLayout scrollViewConstraintContainer,
      @NonNull ScrollView scrollViewContainer, @NonNull TextView subscriptionInfo,
      @NonNull TextView title, @NonNull ConstraintLayout topSectionContainer) {
    this.rootView = rootView;
    this.autoRenewalContainer = autoRenewalContainer;
    this.autoRenewalText = autoRenewalText;
    this.autoRenewalTitle = autoRenewalTitle;
    this.backArrowContainer = backArrowContainer;
    this.expireSoonContainer = expireSoonContainer;
    this.expireSoonImage = expireSoonImage;
    this.expireSoonText = expireSoonText;
    this.planContainer = planContainer;
    this.planName = planName;
    this.planTitle = planTitle;
    this.renewSubscriptionButton = renewSubscriptionButton;
    this.renewSubscriptionButtonExpireSoonSection = renewSubscriptionButtonExpireSoonSection;
    this.scrollViewConstraintContainer = scrollViewConstraintContainer;
    this.scrollViewContainer = scrollViewContainer;
    this.subscriptionInfo = subscriptionInfo;
    this.title = title;
    this.topSectionContainer = topSectionContainer;
  }

  /**
   * Returns the same object bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root has no container to build LayoutParams from, and
   * the returned tree is detached.
   */
  @NonNull
  public static FragmentSettingsSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout params here; attaching,
    // when asked for, is done separately just below.
    View root = inflater.inflate(R.layout.fragment_settings_subscription, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the tree
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the root of this layout, which is what inflate
   * produces. Any other view fails a lookup or the cast at the end.
   */
  @NonNull
  public static FragmentSettingsSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call to the error path
    // while id still names that lookup. Lookups run in this order, so only the first missing view
    // is reported. For example, if planName and title were both absent, the message would name
    // planName.
    missingId: {
      id = R.id.autoRenewalContainer;
      ConstraintLayout autoRenewalContainer = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewalContainer == null) {
        break missingId;
      }

      id = R.id.autoRenewalText;
      TextView autoRenewalText = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewalText == null) {
        break missingId;
      }

      id = R.id.autoRenewalTitle;
      TextView autoRenewalTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewalTitle == null) {
        break missingId;
      }

      id = R.id.backArrowContainer;
      // Typed as a plain View, because only BackArrowBinding.bind needs it.
      View backArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (backArrowContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later lookups. If a
      // later lookup fails, it is thrown away with the other results.
      BackArrowBinding binding_backArrowContainer = BackArrowBinding.bind(backArrowContainer);

      id = R.id.expireSoonContainer;
      ConstraintLayout expireSoonContainer = ViewBindings.findChildViewById(rootView, id);
      if (expireSoonContainer == null) {
        break missingId;
      }

      id = R.id.expireSoonImage;
      ImageView expireSoonImage = ViewBindings.findChildViewById(rootView, id);
      if (expireSoonImage == null) {
        break missingId;
      }

      id = R.id.expireSoonText;
      TextView expireSoonText = ViewBindings.findChildViewById(rootView, id);
      if (expireSoonText == null) {
        break missingId;
      }

      id = R.id.planContainer;
      ConstraintLayout planContainer = ViewBindings.findChildViewById(rootView, id);
      if (planContainer == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.planTitle;
      TextView planTitle = ViewBindings.findChildViewById(rootView, id);
      if (planTitle == null) {
        break missingId;
      }

      id = R.id.renewSubscriptionButton;
      Button renewSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (renewSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.renewSubscriptionButtonExpireSoonSection;
      Button renewSubscriptionButtonExpireSoonSection = ViewBindings.findChildViewById(rootView, id);
      if (renewSubscriptionButtonExpireSoonSection == null) {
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

      id = R.id.subscriptionInfo;
      TextView subscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfo == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and this only
      // happens after every child lookup has succeeded.
      return new FragmentSettingsSubscriptionBinding((ConstraintLayout) rootView,
          autoRenewalContainer, autoRenewalText, autoRenewalTitle, binding_backArrowContainer,
          expireSoonContainer, expireSoonImage, expireSoonText, planContainer, planName, planTitle,
          renewSubscriptionButton, renewSubscriptionButtonExpireSoonSection,
          scrollViewConstraintContainer, scrollViewContainer, subscriptionInfo, title,
          topSectionContainer);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // gives the full name, for example "com.evroria.vpn:id/planName", and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the caller gets the exception, with the prefix joined
    // directly to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
