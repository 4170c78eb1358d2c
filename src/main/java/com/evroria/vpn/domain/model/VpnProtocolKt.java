/*
 * Holds the display names of the three VPN protocols as private string constants.
 */
package com.evroria.vpn.domain.model;

public final class VpnProtocolKt {
    private static final String IKEV2_VPN_PROTOCOL_NAME = "IKEv2";
    private static final String OPENVPN_VPN_PROTOCOL_NAME = "OpenVPN";
    private static final String WIREGUARD_VPN_PROTOCOL_NAME = "WireGuard®";
}
