/*
 * Lists the two transport protocols, TCP and UDP, each carrying a display name; getEntries exposes
 * the constants in declaration order.
 */
package com.evroria.vpn.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Protocol {
    TCP("TCP"),
    UDP("UDP");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Same text as the constant's name.
     */
    private final String protocolName;

    private Protocol(String protocolName) {
        this.protocolName = protocolName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getProtocolName() {
        return this.protocolName;
    }
}
