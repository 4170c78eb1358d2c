package com.cyvano.vpn.core;

/**
 * Callback that is notified when the state of the VPN connection changes.
 */
@FunctionalInterface
public interface VpnStateCallback {

    /**
     * Called with the new state of the VPN connection.
     *
     * @param state the state of the VPN connection.
     */
    void onStateChanged(int state);
}
