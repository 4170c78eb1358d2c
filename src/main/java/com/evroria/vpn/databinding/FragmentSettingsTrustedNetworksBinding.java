/*
 * Binds the views of the fragment_settings_trusted_networks layout, including a RecyclerView, to
 * typed fields. inflate builds the tree from that layout and calls bind. bind finds fifteen
 * required views by id in a fixed order, wraps the back-arrow view in a BackArrowBinding, and
 * constructs the binding only when every lookup succeeds. On the first failed lookup, bind throws
 * an exception naming that id instead of returning.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

/**
 * An instance exists only after all lookups have succeeded, so every public field is non-null for
 * its whole life.
 */
public final class FragmentSettingsTrustedNetworksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addCurrentNetworkContainer;

  @NonNull
  public final TextView addNetworkTitle;

  @NonNull
  public final TextView addToTrusted;

  /**
   * A nested binding over the view found under this id, so its inner views are reached through
   * this field rather than by casting.
   */
  @NonNull
  public final BackArrowBinding backArrowContainer;

  @NonNull
  public final ConstraintLayout bottomSpaceContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout listConstraintContainer;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final TextView networkName;

  @NonNull
  public final ConstraintLayout notNetworkContainer;

  @NonNull
  public final TextView notNetworkText;

  /**
   * Only the RecyclerView widget is bound here. Its adapter and layout manager are not set by this
   * class.
   */
  @NonNull
  public final RecyclerView recyclerWiFiListView;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final ConstraintLayout topSectionContainer;

  @NonNull
  public final ImageView wifiImage;

  /**
   * Private and used only by bind, which supplies the arguments in exactly this order.
   */
  private FragmentSettingsTrustedNetworksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCurrentNetworkContainer, @NonNull TextView addNetworkTitle,
      @NonNull TextView addToTrusted, @NonNull BackArrowBinding backArrowContainer,
      @NonNull ConstraintLayout bottomSpaceContainer, @NonNull ConstraintLayout headerContainer,
      @NonNull ConstraintLayout listConstraintContainer, @NonNull TextView listTitle,
      @NonNull TextView networkName, @NonNull ConstraintLayout notNetworkContainer,
      @NonNull TextView notNetworkText, @NonNull RecyclerView recyclerWiFiListView,
      @NonNull TextView settingsTitle, @NonNull ConstraintLayout topSectionContainer,
      @NonNull ImageView wifiImage) {
    this.rootView = rootView;
    this.addCurrentNetworkContainer = addCurrentNetworkContainer;
    this.addNetworkTitle = addNetworkTitle;
    this.addToTrusted = addToTrusted;
    this.backArrowContainer = backArrowContainer;
    this.bottomSpaceContainer = bottomSpaceContainer;
    this.headerContainer = headerContainer;
    this.listConstraintContainer = listConstraintContainer;
    this.listTitle = listTitle;
    this.networkName = networkName;
    this.notNetworkContainer = notNetworkContainer;
    this.notNetworkText = notNetworkText;
    this.recyclerWiFiListView = recyclerWiFiListView;
    this.settingsTitle = settingsTitle;
    this.topSectionContainer = topSectionContainer;
    this.wifiImage = wifiImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The tree comes back detached, and its root gets no
   * parent-derived LayoutParams.
   */
  @NonNull
  public static FragmentSettingsTrustedNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTrustedNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes layout params. Whether the tree is added
    // to parent is decided on the next line.
    View root = inflater.inflate(R.layout.fragment_settings_trusted_networks, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException. A false flag
    // tolerates a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so on a missing view the tree stays attached to parent while the
    // exception propagates.
    return bind(root);
  }

  /**
   * rootView must be this layout's root ConstraintLayout. Lookups find views beneath it by id.
   */
  @NonNull
  public static FragmentSettingsTrustedNetworksBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each null lookup breaks out here with id still set to that lookup. Because the order is
    // fixed, only the earliest missing view is reported. For example, with both listTitle and
    // wifiImage absent, the message names listTitle.
    missingId: {
      id = R.id.addCurrentNetworkContainer;
      ConstraintLayout addCurrentNetworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCurrentNetworkContainer == null) {
        break missingId;
      }

      id = R.id.addNetworkTitle;
      TextView addNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNetworkTitle == null) {
        break missingId;
      }

      id = R.id.addToTrusted;
      TextView addToTrusted = ViewBindings.findChildViewById(rootView, id);
      if (addToTrusted == null) {
        break missingId;
      }

      id = R.id.backArrowContainer;
      // Left as a plain View, since BackArrowBinding.bind takes care of its contents.
      View backArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (backArrowContainer == null) {
        break missingId;
      }
      // Created before the remaining lookups. If one of them fails, this nested binding is
      // discarded unused.
      BackArrowBinding binding_backArrowContainer = BackArrowBinding.bind(backArrowContainer);

      id = R.id.bottomSpaceContainer;
      ConstraintLayout bottomSpaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceContainer == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.listConstraintContainer;
      ConstraintLayout listConstraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (listConstraintContainer == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.networkName;
      TextView networkName = ViewBindings.findChildViewById(rootView, id);
      if (networkName == null) {
        break missingId;
      }

      id = R.id.notNetworkContainer;
      ConstraintLayout notNetworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (notNetworkContainer == null) {
        break missingId;
      }

      id = R.id.notNetworkText;
      TextView notNetworkText = ViewBindings.findChildViewById(rootView, id);
      if (notNetworkText == null) {
        break missingId;
      }

      id = R.id.recyclerWiFiListView;
      // Looked up like the other views; null still means the layout lacks this id.
      RecyclerView recyclerWiFiListView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWiFiListView == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.topSectionContainer;
      ConstraintLayout topSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (topSectionContainer == null) {
        break missingId;
      }

      id = R.id.wifiImage;
      ImageView wifiImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiImage == null) {
        break missingId;
      }

      // Construction runs only when no break occurred. The cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSettingsTrustedNetworksBinding((ConstraintLayout) rootView,
          addCurrentNetworkContainer, addNetworkTitle, addToTrusted, binding_backArrowContainer,
          bottomSpaceContainer, headerContainer, listConstraintContainer, listTitle, networkName,
          notNetworkContainer, notNetworkText, recyclerWiFiListView, settingsTitle,
          topSectionContainer, wifiImage);
    }
    // Only reachable through a break. id is turned into its full resource name, such as
    // "com.evroria.vpn:id/wifiImage".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view to the caller as a NullPointerException, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
