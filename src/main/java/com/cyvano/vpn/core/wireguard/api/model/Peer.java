package com.cyvano.vpn.core.wireguard.api.model;

import L1.a_2;
import L1.c_2;

import java.util.List;

/**
 * Wire keys follow WireGuard's own peer key names. allowedIPs is a list and stays null if the key
 * is missing.
 */
public final class Peer {

    @a_2
    @c_2("AllowedIPs")
    private List<String> allowedIPs;

    @a_2
    @c_2("Endpoint")
    private String endpoint;

    @a_2
    @c_2("PublicKey")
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
