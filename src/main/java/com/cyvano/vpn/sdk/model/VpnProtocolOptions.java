/*
 * Maps the two transport choices, TCP and UDP, onto the core VpnProtocol value each one wraps.
 */
package com.cyvano.vpn.sdk.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.cyvano.vpn.core.configuration.VpnProtocol;

public enum VpnProtocolOptions {
    PROTOCOL_TCP(VpnProtocol.TCP),
    PROTOCOL_UDP(VpnProtocol.UDP);

    private static final EnumEntries<VpnProtocolOptions> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final VpnProtocol protocol;

    VpnProtocolOptions(VpnProtocol protocol) {
        this.protocol = protocol;
    }

    public static EnumEntries<VpnProtocolOptions> getEntries() {
        return $ENTRIES;
    }

    public final VpnProtocol getProtocol() {
        return protocol;
    }

    @Override
    public String toString() {
        // Shows the wrapped protocol's string, which need not match the constant name that valueOf
        // expects.
        return protocol.getProtocol();
    }
}
