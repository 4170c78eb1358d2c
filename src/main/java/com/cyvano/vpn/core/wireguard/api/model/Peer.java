/*
 * Gson model of the WireGuard Peer section, read from the keys "AllowedIPs", "Endpoint" and
 * "PublicKey". Each getter returns whatever Gson set, or null when that key was absent.
 */
package com.cyvano.vpn.core.wireguard.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Peer {

    /**
     * Stored and returned without copying, so callers share this list with the object.
     */
    @Expose
    @SerializedName("AllowedIPs")
    private List<String> allowedIPs;

    @Expose
    @SerializedName("Endpoint")
    private String endpoint;

    @Expose
    @SerializedName("PublicKey")
    private String publicKey;

    public final List<String> getAllowedIPs() {
        return allowedIPs;
    }

    public final String getEndpoint() {
        return endpoint;
    }

    public final String getPublicKey() {
        return publicKey;
    }

    public final void setAllowedIPs(List<String> list) {
        allowedIPs = list;
    }

    public final void setEndpoint(String str) {
        endpoint = str;
    }

    public final void setPublicKey(String str) {
        publicKey = str;
    }
}
