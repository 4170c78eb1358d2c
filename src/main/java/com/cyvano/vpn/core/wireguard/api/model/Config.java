package com.cyvano.vpn.core.wireguard.api.model;

import L1.a_2;
import L1.c_2;

/**
 * The wire keys "Interface" and "Peer" are capitalised like WireGuard config sections. Either
 * getter returns null when the response omits that key.
 */
public final class Config {

    @a_2
    @c_2("Interface")
    private Interface interface_;

    @a_2
    @c_2("Peer")
    private Peer peer;

    public final Interface getInterface() {
        return interface_;
    }

    public final Peer getPeer() {
        return peer;
    }

    public final void setInterface(Interface interface1) {
        interface_ = interface1;
    }

    public final void setPeer(Peer peer) {
        this.peer = peer;
    }
}
