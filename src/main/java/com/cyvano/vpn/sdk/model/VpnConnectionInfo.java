/*
 * Immutable value holding the name, IP address, city, country code and country of a VPN
 * connection, with each of the five strings rejected when null at construction. A second
 * constructor takes a bit mask and substitutes placeholder values for masked arguments before
 * delegating to the main one. Equality, hashing and the text form each cover all five fields in
 * the same order, so two instances are equal only when every string matches.
 */
package com.cyvano.vpn.sdk.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Contains data about an active connection to the VPN
 */
public final class VpnConnectionInfo {
    private final String name;
    private final String ipAddress;
    private final String city;
    private final String countryCode;
    private final String country;

    public VpnConnectionInfo(String name, String ipAddress, String city, String countryCode, String country) {
        // Each check throws before any field is assigned, so a constructed instance never holds a
        // null field, which is why hashCode calls hashCode on every field without null guards.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(ipAddress, "ipAddress");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(country, "country");
        this.name = name;
        this.ipAddress = ipAddress;
        this.city = city;
        this.countryCode = countryCode;
        this.country = country;
    }

    public final String getIpAddress() {
        return ipAddress;
    }

    /** Fills in defaults for every argument whose bit is set in the mask. */
    public VpnConnectionInfo(String name, String ipAddress, String city, String countryCode, String country, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "No Connection" : name, (mask & 2) != 0 ? "0.0.0.0" : ipAddress, (mask & 4) != 0 ? "" : city, (mask & 8) != 0 ? "" : countryCode, (mask & 16) != 0 ? "" : country);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VpnConnectionInfo)) return false;

        VpnConnectionInfo that = (VpnConnectionInfo) other;

        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.ipAddress, that.ipAddress)) return false;
        if (!Intrinsics.areEqual(this.city, that.city)) return false;
        if (!Intrinsics.areEqual(this.countryCode, that.countryCode)) return false;
        return Intrinsics.areEqual(this.country, that.country);
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        result = 31 * result + this.ipAddress.hashCode();
        result = 31 * result + this.city.hashCode();
        result = 31 * result + this.countryCode.hashCode();
        result = 31 * result + this.country.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "VpnConnectionInfo(name=" + this.name + ", "
                + "ipAddress=" + this.ipAddress + ", "
                + "city=" + this.city + ", "
                + "countryCode=" + this.countryCode + ", "
                + "country=" + this.country + ")";
    }
}
