/*
 * Gson model of the WireGuard Interface section: an address, a list of DNS servers and a private
 * key.
 */
package com.cyvano.vpn.core.wireguard.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Interface {

    @Expose
    @SerializedName("Address")
    private String address;

    @Expose
    @SerializedName("DNS")
    private List<String> dns;

    private String privateKey;

    public final String getAddress() {
        return address;
    }

    public final List<String> getDns() {
        return dns;
    }

    public final String getPrivateKey() {
        return privateKey;
    }

    public final void setAddress(String str) {
        address = str;
    }

    public final void setDns(List<String> list) {
        dns = list;
    }

    public final void setPrivateKey(String str) {
        privateKey = str;
    }
}
