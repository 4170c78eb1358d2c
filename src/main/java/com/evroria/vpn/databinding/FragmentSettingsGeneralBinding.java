/*
 * Binds the views of the fragment_settings_general layout to typed, final fields, so callers reach
 * each switch, radio button, text and container without their own findViewById calls. A caller
 * either inflates the layout through one of the two inflate methods, which both end in bind, or
 * calls bind directly on a view tree it already has. bind looks up every child ID in a fixed order
 * and wraps the back arrow include in its own BackArrowBinding. Only when every lookup succeeds
 * does it pass the results to the private constructor, so a binding object never has a null field.
 * A missing ID instead ends in a NullPointerException that names that ID.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

/**
 * Holds one reference per bound view, and every field is final, so the set of views is fixed for
 * the life of the object. Instances come only from bind, because the constructor is private and
 * bind is the only caller in this class.
 */
public final class FragmentSettingsGeneralBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot. bind stores the same object in
   * generalSettings, so the two fields always point at one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout advancedOptionsContainer;

  @NonNull
  public final RadioButton advancedSegment;

  @NonNull
  public final ConstraintLayout advancedSettingsContainer;

  @NonNull
  public final TextView autoReconnectSubtitle;

  @NonNull
  public final SwitchCompat autoReconnectSwitch;

  @NonNull
  public final TextView autoReconnectTitle;

  @NonNull
  public final ImageView autoThemeImage;

  @NonNull
  public final TextView autoThemeText;

  /**
   * This is not a View but the nested binding built from the included back arrow container, so the
   * views inside the include are reached through this object.
   */
  @NonNull
  public final BackArrowBinding backArrowContainer;

  @NonNull
  public final LinearLayout containerOpenVPNTCP;

  @NonNull
  public final LinearLayout containerOpenVPNUDP;

  @NonNull
  public final ImageView darkThemeImage;

  @NonNull
  public final TextView darkThemeText;

  @NonNull
  public final RadioButton generalSegment;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind takes it from the root itself
   * instead of searching the children for it.
   */
  @NonNull
  public final ConstraintLayout generalSettings;

  @NonNull
  public final TextView ikev2ProtocolText;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ImageView lightThemeImage;

  @NonNull
  public final TextView lightThemeText;

  @NonNull
  public final ConstraintLayout notificationsOptionsContainer;

  @NonNull
  public final TextView notificationsOptionsTitle;

  @NonNull
  public final TextView notificationsSubtitle;

  @NonNull
  public final TextView notificationsTitle;

  @NonNull
  public final RadioButton protocolIkev2;

  @NonNull
  public final RadioButton protocolOpenVPNTCP;

  @NonNull
  public final RadioButton protocolOpenVPNUDP;

  @NonNull
  public final ImageView protocolTcpGoto;

  @NonNull
  public final ImageView protocolUdpGoto;

  @NonNull
  public final RadioButton protocolWireguard;

  @NonNull
  public final LinearLayout protocolsContainer;

  /**
   * Found separately from the radio buttons it is meant to group. bind does not check that those
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup protocolsGroup;

  @NonNull
  public final ConstraintLayout scrollViewConstraintContainer;

  @NonNull
  public final ScrollView scrollViewContainer;

  @NonNull
  public final ConstraintLayout securityOptionsContainer;

  @NonNull
  public final TextView securityOptionsTitle;

  @NonNull
  public final RadioGroup segmentedControl;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final ConstraintLayout bririRaContainer;

  @NonNull
  public final ImageView bririRaGoto;

  @NonNull
  public final TextView bririRaStateText;

  @NonNull
  public final TextView bririRaSubtitle;

  @NonNull
  public final TextView bririRaText;

  @NonNull
  public final TextView bririRaTitle;

  @NonNull
  public final ConstraintLayout streamingLimitationContainer;

  @NonNull
  public final TextView streamingLimitationDescription;

  @NonNull
  public final TextView streamingLimitationTitle;

  @NonNull
  public final TextView tcpPortText;

  @NonNull
  public final TextView tcpProtocolText;

  @NonNull
  public final ConstraintLayout themeContainer;

  @NonNull
  public final TextView themeSubtitle;

  @NonNull
  public final TextView themeTitle;

  @NonNull
  public final ConstraintLayout topSectionContainer;

  @NonNull
  public final ConstraintLayout trustedNetworksContainer;

  @NonNull
  public final ImageView trustedNetworksGoto;

  @NonNull
  public final TextView trustedNetworksText;

  @NonNull
  public final TextView trustedNetworksTitle;

  @NonNull
  public final TextView udpPortText;

  @NonNull
  public final TextView udpProtocolText;

  @NonNull
  public final SwitchCompat untrustedNotificationsSwitch;

  @NonNull
  public final TextView wireguardProtocolText;

  private FragmentSettingsGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout advancedOptionsContainer, @NonNull RadioButton advancedSegment,
      @NonNull ConstraintLayout advancedSettingsContainer, @NonNull TextView autoReconnectSubtitle,
      @NonNull SwitchCompat autoReconnectSwitch, @NonNull TextView autoReconnectTitle,
      @NonNull ImageView autoThemeImage, @NonNull TextView autoThemeText,
      @NonNull BackArrowBinding backArrowContainer, @NonNull LinearLayout containerOpenVPNTCP,
      @NonNull LinearLayout containerOpenVPNUDP, @NonNull ImageView darkThemeImage,
      @NonNull TextView darkThemeText, @NonNull RadioButton generalSegment,
      @NonNull ConstraintLayout generalSettings, @NonNull TextView ikev2ProtocolText,
      @NonNull ImageView infoImage, @NonNull ImageView lightThemeImage,
      @NonNull TextView lightThemeText,
      @NonNull ConstraintLayout notificationsOptionsContainer,
      @NonNull TextView notificationsOptionsTitle, @NonNull TextView notificationsSubtitle,
      @NonNull TextView notificationsTitle, @NonNull RadioButton protocolIkev2,
      @NonNull RadioButton protocolOpenVPNTCP, @NonNull RadioButton protocolOpenVPNUDP,
      @NonNull ImageView protocolTcpGoto, @NonNull ImageView protocolUdpGoto,
      @NonNull RadioButton protocolWireguard, @NonNull LinearLayout protocolsContainer,
      @NonNull RadioGroup protocolsGroup,
      @NonNull ConstraintLayout scrollViewConstraintContainer,
      @NonNull ScrollView scrollViewContainer,
      @NonNull ConstraintLayout securityOptionsContainer, @NonNull TextView securityOptionsTitle,
      @NonNull RadioGroup segmentedControl, @NonNull TextView settingsTitle,
      @NonNull ConstraintLayout bririRaContainer, @NonNull ImageView bririRaGoto,
      @NonNull TextView bririRaStateText, @NonNull TextView bririRaSubtitle,
      @NonNull TextView bririRaText, @NonNull TextView bririRaTitle,
      @NonNull ConstraintLayout streamingLimitationContainer,
      @NonNull TextView streamingLimitationDescription,
      @NonNull TextView streamingLimitationTitle, @NonNull TextView tcpPortText,
      @NonNull TextView tcpProtocolText, @NonNull ConstraintLayout themeContainer,
      @NonNull TextView themeSubtitle, @NonNull TextView themeTitle,
      @NonNull ConstraintLayout topSectionContainer,
      @NonNull ConstraintLayout trustedNetworksContainer,
      @NonNull ImageView trustedNetworksGoto, @NonNull TextView trustedNetworksText,
      @NonNull TextView trustedNetworksTitle, @NonNull TextView udpPortText,
      @NonNull TextView udpProtocolText, @NonNull SwitchCompat untrustedNotificationsSwitch,
      @NonNull TextView wireguardProtocolText) {
    // These are plain stores with no copying or validation. This object only holds references into
    // the hierarchy that was passed to bind.
    this.rootView = rootView;
    this.advancedOptionsContainer = advancedOptionsContainer;
    this.advancedSegment = advancedSegment;
    this.advancedSettingsContainer = advancedSettingsContainer;
    this.autoReconnectSubtitle = autoReconnectSubtitle;
    this.autoReconnectSwitch = autoReconnectSwitch;
    this.autoReconnectTitle = autoReconnectTitle;
    this.autoThemeImage = autoThemeImage;
    this.autoThemeText = autoThemeText;
    this.backArrowContainer = backArrowContainer;
    this.containerOpenVPNTCP = containerOpenVPNTCP;
    this.containerOpenVPNUDP = containerOpenVPNUDP;
    this.darkThemeImage = darkThemeImage;
    this.darkThemeText = darkThemeText;
    this.generalSegment = generalSegment;
    this.generalSettings = generalSettings;
    this.ikev2ProtocolText = ikev2ProtocolText;
    this.infoImage = infoImage;
    this.lightThemeImage = lightThemeImage;
    this.lightThemeText = lightThemeText;
    this.notificationsOptionsContainer = notificationsOptionsContainer;
    this.notificationsOptionsTitle = notificationsOptionsTitle;
    this.notificationsSubtitle = notificationsSubtitle;
    this.notificationsTitle = notificationsTitle;
    this.protocolIkev2 = protocolIkev2;
    this.protocolOpenVPNTCP = protocolOpenVPNTCP;
    this.protocolOpenVPNUDP = protocolOpenVPNUDP;
    this.protocolTcpGoto = protocolTcpGoto;
    this.protocolUdpGoto = protocolUdpGoto;
    this.protocolWireguard = protocolWireguard;
    this.protocolsContainer = protocolsContainer;
    this.protocolsGroup = protocolsGroup;
    this.scrollViewConstraintContainer = scrollViewConstraintContainer;
    this.scrollViewContainer = scrollViewContainer;
    this.securityOptionsContainer = securityOptionsContainer;
    this.securityOptionsTitle = securityOptionsTitle;
    this.segmentedControl = segmentedControl;
    this.settingsTitle = settingsTitle;
    this.bririRaContainer = bririRaContainer;
    this.bririRaGoto = bririRaGoto;
    this.bririRaStateText = bririRaStateText;
    this.bririRaSubtitle = bririRaSubtitle;
    this.bririRaText = bririRaText;
    this.bririRaTitle = bririRaTitle;
    this.streamingLimitationContainer = streamingLimitationContainer;
    this.streamingLimitationDescription = streamingLimitationDescription;
    this.streamingLimitationTitle = streamingLimitationTitle;
    this.tcpPortText = tcpPortText;
    this.tcpProtocolText = tcpProtocolText;
    this.themeContainer = themeContainer;
    this.themeSubtitle = themeSubtitle;
    this.themeTitle = themeTitle;
    this.topSectionContainer = topSectionContainer;
    this.trustedNetworksContainer = trustedNetworksContainer;
    this.trustedNetworksGoto = trustedNetworksGoto;
    this.trustedNetworksText = trustedNetworksText;
    this.trustedNetworksTitle = trustedNetworksTitle;
    this.udpPortText = udpPortText;
    this.udpProtocolText = udpProtocolText;
    this.untrustedNotificationsSwitch = untrustedNotificationsSwitch;
    this.wireguardProtocolText = wireguardProtocolText;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout. The object returned is the one
   * bind received and the same one held in generalSettings.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no ViewGroup from which to build layout params for
   * the root, and the root element's layout_ attributes are not applied as params. The
   * three-argument form is needed when a parent is known.
   */
  @NonNull
  public static FragmentSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since parent.addView is then
   * called on it. When attachToParent is false, the parent may be null and only shapes the root's
   * layout params.
   */
  @NonNull
  public static FragmentSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because with true LayoutInflater returns
    // the parent rather than the inflated root, and bind needs the layout's own root. Attaching is
    // then done by hand just below.
    View root = inflater.inflate(R.layout.fragment_settings_general, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If a view turns out to be missing, the root is
      // therefore already attached to parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree of this layout, including one inflated elsewhere. If rootView is not a
   * ConstraintLayout, the call fails, either with the missing-view exception from a lookup or with
   * a ClassCastException at the unchecked cast further down.
   */
  @NonNull
  public static FragmentSettingsGeneralBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw after it with break,
    // while id keeps the last ID tried. Control cannot fall off the end of the block, because the
    // block ends in a return.
    missingId: {
      id = R.id.advancedOptionsContainer;
      // findChildViewById searches below the root and returns null when nothing matches. Its
      // result is assigned to the declared type without a check, so a view of another class
      // carrying this ID would fail with ClassCastException instead of taking the missing-view
      // path.
      LinearLayout advancedOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (advancedOptionsContainer == null) {
        break missingId;
      }

      id = R.id.advancedSegment;
      RadioButton advancedSegment = ViewBindings.findChildViewById(rootView, id);
      if (advancedSegment == null) {
        break missingId;
      }

      id = R.id.advancedSettingsContainer;
      ConstraintLayout advancedSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettingsContainer == null) {
        break missingId;
      }

      id = R.id.autoReconnectSubtitle;
      TextView autoReconnectSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (autoReconnectSubtitle == null) {
        break missingId;
      }

      id = R.id.autoReconnectSwitch;
      SwitchCompat autoReconnectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoReconnectSwitch == null) {
        break missingId;
      }

      id = R.id.autoReconnectTitle;
      TextView autoReconnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoReconnectTitle == null) {
        break missingId;
      }

      id = R.id.autoThemeImage;
      ImageView autoThemeImage = ViewBindings.findChildViewById(rootView, id);
      if (autoThemeImage == null) {
        break missingId;
      }

      id = R.id.autoThemeText;
      TextView autoThemeText = ViewBindings.findChildViewById(rootView, id);
      if (autoThemeText == null) {
        break missingId;
      }

      id = R.id.backArrowContainer;
      View backArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (backArrowContainer == null) {
        break missingId;
      }
      // The include's root is found as a plain View and then handed to BackArrowBinding.bind, so
      // the field holds that binding. The raw View itself is not kept in this class.
      BackArrowBinding binding_backArrowContainer = BackArrowBinding.bind(backArrowContainer);

      // Here the resource IDs use underscores while the fields use camel case
      // (container_openVPN_TCP becomes containerOpenVPNTCP). Lookups must be matched by R.id name,
      // not by field name.
      id = R.id.container_openVPN_TCP;
      LinearLayout containerOpenVPNTCP = ViewBindings.findChildViewById(rootView, id);
      if (containerOpenVPNTCP == null) {
        break missingId;
      }

      id = R.id.container_openVPN_UDP;
      LinearLayout containerOpenVPNUDP = ViewBindings.findChildViewById(rootView, id);
      if (containerOpenVPNUDP == null) {
        break missingId;
      }

      id = R.id.darkThemeImage;
      ImageView darkThemeImage = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeImage == null) {
        break missingId;
      }

      id = R.id.darkThemeText;
      TextView darkThemeText = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeText == null) {
        break missingId;
      }

      id = R.id.generalSegment;
      RadioButton generalSegment = ViewBindings.findChildViewById(rootView, id);
      if (generalSegment == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself serves as generalSettings. id is left
      // holding generalSegment's value, and that does no harm, since this cast never breaks out of
      // the block.
      ConstraintLayout generalSettings = (ConstraintLayout) rootView;

      id = R.id.ikev2_protocol_text;
      TextView ikev2ProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (ikev2ProtocolText == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.lightThemeImage;
      ImageView lightThemeImage = ViewBindings.findChildViewById(rootView, id);
      if (lightThemeImage == null) {
        break missingId;
      }

      id = R.id.lightThemeText;
      TextView lightThemeText = ViewBindings.findChildViewById(rootView, id);
      if (lightThemeText == null) {
        break missingId;
      }

      id = R.id.notificationsOptionsContainer;
      ConstraintLayout notificationsOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsOptionsContainer == null) {
        break missingId;
      }

      id = R.id.notificationsOptionsTitle;
      TextView notificationsOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsOptionsTitle == null) {
        break missingId;
      }

      id = R.id.notificationsSubtitle;
      TextView notificationsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSubtitle == null) {
        break missingId;
      }

      id = R.id.notificationsTitle;
      TextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitle == null) {
        break missingId;
      }

      id = R.id.protocol_ikev2;
      RadioButton protocolIkev2 = ViewBindings.findChildViewById(rootView, id);
      if (protocolIkev2 == null) {
        break missingId;
      }

      id = R.id.protocol_openVPN_TCP;
      RadioButton protocolOpenVPNTCP = ViewBindings.findChildViewById(rootView, id);
      if (protocolOpenVPNTCP == null) {
        break missingId;
      }

      id = R.id.protocol_openVPN_UDP;
      RadioButton protocolOpenVPNUDP = ViewBindings.findChildViewById(rootView, id);
      if (protocolOpenVPNUDP == null) {
        break missingId;
      }

      id = R.id.protocol_tcp_Goto;
      ImageView protocolTcpGoto = ViewBindings.findChildViewById(rootView, id);
      if (protocolTcpGoto == null) {
        break missingId;
      }

      id = R.id.protocol_udp_Goto;
      ImageView protocolUdpGoto = ViewBindings.findChildViewById(rootView, id);
      if (protocolUdpGoto == null) {
        break missingId;
      }

      id = R.id.protocol_wireguard;
      RadioButton protocolWireguard = ViewBindings.findChildViewById(rootView, id);
      if (protocolWireguard == null) {
        break missingId;
      }

      id = R.id.protocolsContainer;
      LinearLayout protocolsContainer = ViewBindings.findChildViewById(rootView, id);
      if (protocolsContainer == null) {
        break missingId;
      }

      // Like protocolsGroup, this RadioGroup is found on its own, and bind does not check which
      // radio buttons belong to it.
      id = R.id.protocolsGroup;
      RadioGroup protocolsGroup = ViewBindings.findChildViewById(rootView, id);
      if (protocolsGroup == null) {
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

      id = R.id.securityOptionsTitle;
      TextView securityOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (securityOptionsTitle == null) {
        break missingId;
      }

      id = R.id.segmentedControl;
      RadioGroup segmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // Lookup order, not alphabetical order, decides which ID gets reported when several are
      // missing. These lookups run after settingsTitle and before themeTitle, so if both
      // bririRaTitle and themeTitle were absent, the message would name bririRaTitle, because the
      // block stops at the first failure.
      id = R.id.bririRaContainer;
      ConstraintLayout bririRaContainer = ViewBindings.findChildViewById(rootView, id);
      if (bririRaContainer == null) {
        break missingId;
      }

      id = R.id.bririRaGoto;
      ImageView bririRaGoto = ViewBindings.findChildViewById(rootView, id);
      if (bririRaGoto == null) {
        break missingId;
      }

      id = R.id.bririRaStateText;
      TextView bririRaStateText = ViewBindings.findChildViewById(rootView, id);
      if (bririRaStateText == null) {
        break missingId;
      }

      id = R.id.bririRaSubtitle;
      TextView bririRaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bririRaSubtitle == null) {
        break missingId;
      }

      id = R.id.bririRaText;
      TextView bririRaText = ViewBindings.findChildViewById(rootView, id);
      if (bririRaText == null) {
        break missingId;
      }

      id = R.id.bririRaTitle;
      TextView bririRaTitle = ViewBindings.findChildViewById(rootView, id);
      if (bririRaTitle == null) {
        break missingId;
      }

      id = R.id.streamingLimitationContainer;
      ConstraintLayout streamingLimitationContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamingLimitationContainer == null) {
        break missingId;
      }

      id = R.id.streamingLimitationDescription;
      TextView streamingLimitationDescription = ViewBindings.findChildViewById(rootView, id);
      if (streamingLimitationDescription == null) {
        break missingId;
      }

      id = R.id.streamingLimitationTitle;
      TextView streamingLimitationTitle = ViewBindings.findChildViewById(rootView, id);
      if (streamingLimitationTitle == null) {
        break missingId;
      }

      id = R.id.tcp_port_text;
      TextView tcpPortText = ViewBindings.findChildViewById(rootView, id);
      if (tcpPortText == null) {
        break missingId;
      }

      id = R.id.tcp_protocol_text;
      TextView tcpProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (tcpProtocolText == null) {
        break missingId;
      }

      id = R.id.themeContainer;
      ConstraintLayout themeContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeContainer == null) {
        break missingId;
      }

      id = R.id.themeSubtitle;
      TextView themeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (themeSubtitle == null) {
        break missingId;
      }

      id = R.id.themeTitle;
      TextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.topSectionContainer;
      ConstraintLayout topSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (topSectionContainer == null) {
        break missingId;
      }

      id = R.id.trustedNetworksContainer;
      ConstraintLayout trustedNetworksContainer = ViewBindings.findChildViewById(rootView, id);
      if (trustedNetworksContainer == null) {
        break missingId;
      }

      id = R.id.trustedNetworksGoto;
      ImageView trustedNetworksGoto = ViewBindings.findChildViewById(rootView, id);
      if (trustedNetworksGoto == null) {
        break missingId;
      }

      id = R.id.trustedNetworksText;
      TextView trustedNetworksText = ViewBindings.findChildViewById(rootView, id);
      if (trustedNetworksText == null) {
        break missingId;
      }

      id = R.id.trustedNetworksTitle;
      TextView trustedNetworksTitle = ViewBindings.findChildViewById(rootView, id);
      if (trustedNetworksTitle == null) {
        break missingId;
      }

      id = R.id.udp_port_text;
      TextView udpPortText = ViewBindings.findChildViewById(rootView, id);
      if (udpPortText == null) {
        break missingId;
      }

      id = R.id.udp_protocol_text;
      TextView udpProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (udpProtocolText == null) {
        break missingId;
      }

      id = R.id.untrustedNotificationsSwitch;
      SwitchCompat untrustedNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (untrustedNotificationsSwitch == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, nothing remains that can break out of the block,
      // and control goes straight to the constructor call.
      id = R.id.wireguard_protocol_text;
      TextView wireguardProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (wireguardProtocolText == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view. The root appears twice in
      // effect, once as the cast first argument and once as generalSettings, which was taken from
      // the same object.
      return new FragmentSettingsGeneralBinding((ConstraintLayout) rootView,
          advancedOptionsContainer, advancedSegment, advancedSettingsContainer,
          autoReconnectSubtitle, autoReconnectSwitch, autoReconnectTitle, autoThemeImage,
          autoThemeText, binding_backArrowContainer, containerOpenVPNTCP, containerOpenVPNUDP,
          darkThemeImage, darkThemeText, generalSegment, generalSettings, ikev2ProtocolText,
          infoImage, lightThemeImage, lightThemeText, notificationsOptionsContainer,
          notificationsOptionsTitle, notificationsSubtitle, notificationsTitle, protocolIkev2,
          protocolOpenVPNTCP, protocolOpenVPNUDP, protocolTcpGoto, protocolUdpGoto,
          protocolWireguard, protocolsContainer, protocolsGroup, scrollViewConstraintContainer,
          scrollViewContainer, securityOptionsContainer, securityOptionsTitle, segmentedControl,
          settingsTitle, bririRaContainer, bririRaGoto, bririRaStateText,
          bririRaSubtitle, bririRaText, bririRaTitle,
          streamingLimitationContainer, streamingLimitationDescription, streamingLimitationTitle,
          tcpPortText, tcpProtocolText, themeContainer, themeSubtitle, themeTitle,
          topSectionContainer, trustedNetworksContainer, trustedNetworksGoto, trustedNetworksText,
          trustedNetworksTitle, udpPortText, udpProtocolText, untrustedNotificationsSwitch,
          wireguardProtocolText);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the
    // package:type/entry form. For example, if infoImage were missing, the message would read
    // "Missing required view with ID: com.evroria.vpn:id/infoImage".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object. A layout
    // edit that drops or renames a required view shows up at the first call to bind, not later at
    // the point of use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
