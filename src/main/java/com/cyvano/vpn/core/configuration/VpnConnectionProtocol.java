/*
 * Lists the three tunnel technologies a connection can use, each carrying a type string;
 * getEntries() returns them in declaration order.
 */
package com.cyvano.vpn.core.configuration;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VpnConnectionProtocol {
    OPENVPN("openvpn"),
    IKEV2("ikev2"),
    /**
     * Unlike the other two, this type string is mixed case, so an exact-case comparison with
     * "wireguard" does not match it.
     */
    WIREGUARD("wireGuard");
    
    private static final EnumEntries<com.cyvano.vpn.core.configuration.VpnConnectionProtocol> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    VpnConnectionProtocol(String type) {
        this.type = type;
    }

    public static EnumEntries<com.cyvano.vpn.core.configuration.VpnConnectionProtocol> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
