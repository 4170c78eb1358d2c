/*
 * Gson-mapped group of servers for one country, with its code, name, protocol and list of
 * ServerCredentials. The JSON keys country and protocol map to countryName and vpnProtocol.
 * Getters exist for code, name and servers, not for the protocol.
 */
package com.evroria.vpn.domain.model.streaming;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StreamingLocation {

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("country")
    private String countryName;

    /**
     * Read from "protocol"; used only by equals, hashCode and toString here.
     */
    @SerializedName("protocol")
    private String vpnProtocol;

    @SerializedName("servers")
    private List<ServerCredentials> servers;

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getCountryName() {
        return this.countryName;
    }

    public final List<ServerCredentials> getServers() {
        return this.servers;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StreamingLocation)) {
            return false;
        } else {
            StreamingLocation location = (StreamingLocation) other;
            if (!Intrinsics.areEqual(this.countryCode, location.countryCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.countryName, location.countryName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.vpnProtocol, location.vpnProtocol)) {
                return false;
            } else {
                // List equality compares element by element through ServerCredentials.equals, so
                // order matters.
                return Intrinsics.areEqual(this.servers, location.servers);
            }
        }
    }

    @Override
    public int hashCode() {
        // All four fields are dereferenced, so a location missing any of them throws here although
        // equals would accept it.
        int result = this.countryCode.hashCode();
        result = result
                * 31
                + this.countryName.hashCode();
        result = result
                * 31
                + this.vpnProtocol.hashCode();
        return result
                * 31
                + this.servers.hashCode();
    }

    @Override
    public String toString() {
        String countryCode = this.countryCode;
        String countryName = this.countryName;
        String vpnProtocol = this.vpnProtocol;
        List servers = this.servers;
        return "StreamingLocation(countryCode=" + countryCode + ", countryName=" + countryName + ", vpnProtocol="
                + vpnProtocol + ", servers=" + servers + ")";
    }
}
