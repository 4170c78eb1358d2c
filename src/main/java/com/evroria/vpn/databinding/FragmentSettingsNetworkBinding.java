/*
 * Wraps the inflated network-settings layout in a holder of typed references to its child views.
 * The two inflate methods create the view tree and pass its root to bind, which looks up each
 * required child by id in a fixed order and stops at the first one that is absent. On success the
 * private constructor stores every reference. The back-arrow entry is a nested binding built from
 * its own view rather than a plain widget, and the root is the view handed to bind, cast to
 * ConstraintLayout.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

/**
 * Every field is final and the constructor is private, so instances come only from bind or the
 * inflate methods, and the references never change after creation.
 */
public final class FragmentSettingsNetworkBinding implements ViewBinding {
    @NonNull
    public final BackArrowBinding backArrowContainer;
    @NonNull
    public final LinearLayout containerOpenVPNTCP;
    @NonNull
    public final LinearLayout containerOpenVPNUDP;
    @NonNull
    public final TextView ikev2ProtocolText;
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
    public final RadioGroup protocolsContainer;
    /**
     * Kept private and exposed only through getRoot, unlike the other fields, which are public.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView settingsTitle;
    @NonNull
    public final TextView tcpPortText;
    @NonNull
    public final TextView tcpProtocolText;
    /**
     * A separate ConstraintLayout found by id under the root; it is not the root returned by
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout topSectionContainer;
    @NonNull
    public final TextView udpPortText;
    @NonNull
    public final TextView udpProtocolText;
    @NonNull
    public final TextView wireguardProtocolText;

    /**
     * Only stores the references it is given. The arguments follow the order in which bind passes
     * them, so adding a view means changing this signature, the field list and the call in bind
     * together.
     */
    private FragmentSettingsNetworkBinding(@NonNull ConstraintLayout rootView, @NonNull BackArrowBinding backArrowContainer, @NonNull LinearLayout containerOpenVPNTCP, @NonNull LinearLayout containerOpenVPNUDP, @NonNull TextView ikev2ProtocolText, @NonNull RadioButton protocolIkev2, @NonNull RadioButton protocolOpenVPNTCP, @NonNull RadioButton protocolOpenVPNUDP, @NonNull ImageView protocolTcpGoto, @NonNull ImageView protocolUdpGoto, @NonNull RadioButton protocolWireguard, @NonNull RadioGroup protocolsContainer, @NonNull TextView settingsTitle, @NonNull TextView tcpPortText, @NonNull TextView tcpProtocolText, @NonNull ConstraintLayout topSectionContainer, @NonNull TextView udpPortText, @NonNull TextView udpProtocolText, @NonNull TextView wireguardProtocolText) {
        this.rootView = rootView;
        this.backArrowContainer = backArrowContainer;
        this.containerOpenVPNTCP = containerOpenVPNTCP;
        this.containerOpenVPNUDP = containerOpenVPNUDP;
        this.ikev2ProtocolText = ikev2ProtocolText;
        this.protocolIkev2 = protocolIkev2;
        this.protocolOpenVPNTCP = protocolOpenVPNTCP;
        this.protocolOpenVPNUDP = protocolOpenVPNUDP;
        this.protocolTcpGoto = protocolTcpGoto;
        this.protocolUdpGoto = protocolUdpGoto;
        this.protocolWireguard = protocolWireguard;
        this.protocolsContainer = protocolsContainer;
        this.settingsTitle = settingsTitle;
        this.tcpPortText = tcpPortText;
        this.tcpProtocolText = tcpProtocolText;
        this.topSectionContainer = topSectionContainer;
        this.udpPortText = udpPortText;
        this.udpProtocolText = udpProtocolText;
        this.wireguardProtocolText = wireguardProtocolText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSettingsNetworkBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the inflater has no parent from which to build layout parameters
        // for the root, and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentSettingsNetworkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachment off and attaches by hand below, so the root built here
        // is the one handed to bind. The parent, when given, still lets the inflater build layout
        // parameters for the root.
        View root = layoutInflater.inflate(R.layout.fragment_settings_network, viewGroup, false);
        // When attachToParent is true the caller must supply a non-null viewGroup, since addView
        // is called on it directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the layout root itself: the final cast to ConstraintLayout fails with
     * ClassCastException for any other view type. Each lookup searches under this view, and any
     * one missing ends the method in the throw at the bottom.
     */
    @NonNull
    public static FragmentSettingsNetworkBinding bind(@NonNull View view) {
        // Tracks the id currently being looked up so a missing view can be reported by name
        int id = R.id.backArrowContainer;
        View backArrowView = ViewBindings.findChildViewById(view, R.id.backArrowContainer);
        if (backArrowView != null) {
            // Builds the nested binding before any other lookup. A failure inside
            // BackArrowBinding.bind surfaces from that call rather than from the message below.
            BackArrowBinding backArrowContainer = BackArrowBinding.bind(backArrowView);
            // The id is updated before each lookup, so when a lookup returns null the value left
            // in id names that view. For example, if protocol_ikev2 is absent, id was set to it
            // just before the lookup, the null check fails, every enclosing block is skipped, and
            // the exception names protocol_ikev2.
            id = R.id.container_openVPN_TCP;
            // The cast depends on the layout declaring this id on a LinearLayout. A view of
            // another type with the same id raises ClassCastException here, not the missing-view
            // message.
            LinearLayout containerOpenVPNTCP = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container_openVPN_TCP);
            if (containerOpenVPNTCP != null) {
                id = R.id.container_openVPN_UDP;
                LinearLayout containerOpenVPNUDP = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container_openVPN_UDP);
                if (containerOpenVPNUDP != null) {
                    id = R.id.ikev2_protocol_text;
                    TextView ikev2ProtocolText = (TextView) ViewBindings.findChildViewById(view, R.id.ikev2_protocol_text);
                    if (ikev2ProtocolText != null) {
                        id = R.id.protocol_ikev2;
                        RadioButton protocolIkev2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.protocol_ikev2);
                        if (protocolIkev2 != null) {
                            id = R.id.protocol_openVPN_TCP;
                            RadioButton protocolOpenVPNTCP = (RadioButton) ViewBindings.findChildViewById(view, R.id.protocol_openVPN_TCP);
                            if (protocolOpenVPNTCP != null) {
                                id = R.id.protocol_openVPN_UDP;
                                RadioButton protocolOpenVPNUDP = (RadioButton) ViewBindings.findChildViewById(view, R.id.protocol_openVPN_UDP);
                                if (protocolOpenVPNUDP != null) {
                                    id = R.id.protocol_tcp_Goto;
                                    ImageView protocolTcpGoto = (ImageView) ViewBindings.findChildViewById(view, R.id.protocol_tcp_Goto);
                                    if (protocolTcpGoto != null) {
                                        id = R.id.protocol_udp_Goto;
                                        ImageView protocolUdpGoto = (ImageView) ViewBindings.findChildViewById(view, R.id.protocol_udp_Goto);
                                        if (protocolUdpGoto != null) {
                                            id = R.id.protocol_wireguard;
                                            RadioButton protocolWireguard = (RadioButton) ViewBindings.findChildViewById(view, R.id.protocol_wireguard);
                                            if (protocolWireguard != null) {
                                                id = R.id.protocolsContainer;
                                                // The radio buttons are looked up independently by
                                                // their own ids. Whether they sit inside this group
                                                // is decided by the layout file, not by this code.
                                                RadioGroup protocolsContainer = (RadioGroup) ViewBindings.findChildViewById(view, R.id.protocolsContainer);
                                                if (protocolsContainer != null) {
                                                    id = R.id.settingsTitle;
                                                    TextView settingsTitle = (TextView) ViewBindings.findChildViewById(view, R.id.settingsTitle);
                                                    if (settingsTitle != null) {
                                                        id = R.id.tcp_port_text;
                                                        TextView tcpPortText = (TextView) ViewBindings.findChildViewById(view, R.id.tcp_port_text);
                                                        if (tcpPortText != null) {
                                                            id = R.id.tcp_protocol_text;
                                                            TextView tcpProtocolText = (TextView) ViewBindings.findChildViewById(view, R.id.tcp_protocol_text);
                                                            if (tcpProtocolText != null) {
                                                                id = R.id.topSectionContainer;
                                                                ConstraintLayout topSectionContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.topSectionContainer);
                                                                if (topSectionContainer != null) {
                                                                    id = R.id.udp_port_text;
                                                                    TextView udpPortText = (TextView) ViewBindings.findChildViewById(view, R.id.udp_port_text);
                                                                    if (udpPortText != null) {
                                                                        id = R.id.udp_protocol_text;
                                                                        TextView udpProtocolText = (TextView) ViewBindings.findChildViewById(view, R.id.udp_protocol_text);
                                                                        if (udpProtocolText != null) {
                                                                            id = R.id.wireguard_protocol_text;
                                                                            TextView wireguardProtocolText = (TextView) ViewBindings.findChildViewById(view, R.id.wireguard_protocol_text);
                                                                            if (wireguardProtocolText != null) {
                                                                                // The only successful exit, reached just when all
                                                                                // eighteen lookups have returned non-null views. The
                                                                                // passed view becomes the root returned by getRoot.
                                                                                return new FragmentSettingsNetworkBinding((ConstraintLayout) view, backArrowContainer, containerOpenVPNTCP, containerOpenVPNUDP, ikev2ProtocolText, protocolIkev2, protocolOpenVPNTCP, protocolOpenVPNUDP, protocolTcpGoto, protocolUdpGoto, protocolWireguard, protocolsContainer, settingsTitle, tcpPortText, tcpProtocolText, topSectionContainer, udpPortText, udpProtocolText, wireguardProtocolText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null. getResourceName turns the numeric id into its
        // full resource name, so the message names the view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
