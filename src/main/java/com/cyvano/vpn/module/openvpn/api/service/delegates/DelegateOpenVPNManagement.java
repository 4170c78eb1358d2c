package com.cyvano.vpn.module.openvpn.api.service.delegates;

public interface DelegateOpenVPNManagement {

    /**
     * Passed to onDisconnectRequested so the handler can tell a user disconnect from a network
     * change.
     */
    enum DisconnectRequestReason {
        UserRequest, DifferentNetwork
    }

    /**
     * Invoked after a disconnect has been requested.
     * @param reason - the reason the disconnect was requested
     */
    void onDisconnectRequested(DisconnectRequestReason reason);

    /**
     * Invoked after a disconnect has completed.
     */
    void onConnectionClosed();
}
