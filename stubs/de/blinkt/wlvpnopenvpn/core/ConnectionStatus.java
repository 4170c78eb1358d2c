/*
 * Stand-in for the OpenVPN engine's de.blinkt.wlvpnopenvpn.core.ConnectionStatus (ics-openvpn fork):
 * the level that goes with each state the engine reports.
 */
package de.blinkt.wlvpnopenvpn.core;

public enum ConnectionStatus {
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_CONNECTED,
    LEVEL_NONETWORK,
    LEVEL_AUTH_FAILED,
    LEVEL_NOTCONNECTED
}
