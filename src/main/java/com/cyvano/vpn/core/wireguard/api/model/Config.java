/*
 * Gson model of a WireGuard configuration, split into its Interface and Peer sections and read
 * from the JSON keys "Interface" and "Peer".
 */
package com.cyvano.vpn.core.wireguard.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Config {

    /**
     * The trailing underscore is needed because interface is a reserved word in Java.
     */
    @Expose
    @SerializedName("Interface")
    private Interface interface_;

    @Expose
    @SerializedName("Peer")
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
