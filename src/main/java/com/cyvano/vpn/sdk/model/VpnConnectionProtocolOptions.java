/*
 * Enumerates the three protocol choices offered to callers, each wrapping the matching core
 * VpnConnectionProtocol value that getConnectionProtocol returns.
 */
package com.cyvano.vpn.sdk.model;

import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Options for configuring the SDK's VPN connection protocol type.
 */
public enum VpnConnectionProtocolOptions {
    IKEV2(VpnConnectionProtocol.IKEV2),
    OPENVPN(VpnConnectionProtocol.OPENVPN),
    WIREGUARD(VpnConnectionProtocol.WIREGUARD);

    /**
     * Built once from values(), so getEntries returns the same shared list on every call rather
     * than a fresh array.
     */
    private static final EnumEntries<VpnConnectionProtocolOptions> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final VpnConnectionProtocol connectionProtocol;

    VpnConnectionProtocolOptions(VpnConnectionProtocol connectionProtocol) {
        this.connectionProtocol = connectionProtocol;
    }

    public static EnumEntries<VpnConnectionProtocolOptions> getEntries() {
        return $ENTRIES;
    }

    public final VpnConnectionProtocol getConnectionProtocol() {
        return connectionProtocol;
    }

    @Override
    public String toString() {
        // The text form comes from the wrapped protocol's getType rather than from name(), so
        // converting the string back to a constant goes through getType, not valueOf.
        return connectionProtocol.getType();
    }
}
