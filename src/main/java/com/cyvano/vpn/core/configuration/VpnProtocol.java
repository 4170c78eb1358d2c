/*
 * Names the two transport protocols, TCP and UDP. Each carries an upper-case label identical to
 * its constant name, so getProtocol() and name() return the same text.
 */
package com.cyvano.vpn.core.configuration;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VpnProtocol {
    TCP("TCP"),
    UDP("UDP");
    
    private static final EnumEntries<com.cyvano.vpn.core.configuration.VpnProtocol> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String protocol;

    VpnProtocol(String protocol) {
        this.protocol = protocol;
    }

    public static EnumEntries<com.cyvano.vpn.core.configuration.VpnProtocol> getEntries() {
        return $ENTRIES;
    }

    public final String getProtocol() {
        return this.protocol;
    }
}
