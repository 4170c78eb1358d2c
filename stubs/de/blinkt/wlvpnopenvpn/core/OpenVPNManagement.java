/*
 * Stand-in for the OpenVPN engine's de.blinkt.wlvpnopenvpn.core.OpenVPNManagement (ics-openvpn fork):
 * the handle on a running OpenVPN session, here implemented by OpenVPNService's session thread.
 */
package de.blinkt.wlvpnopenvpn.core;

public interface OpenVPNManagement {

    boolean stopVPN(boolean replaceConnection);

    void reconnect();
}
