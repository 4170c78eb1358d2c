/*
 * Wraps an address string; toString prefixes it with "IpAddress: " and prints null when no address
 * is held.
 */
package com.cyvano.vpn.core.connection;

public final class IpAddress {
    private String address;

    public final String getAddress() {
        return this.address;
    }

    public String toString() {
        return "IpAddress: " + this.address;
    }
}
