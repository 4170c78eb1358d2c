/*
 * Describes a server's maintenance state as one of three constants, each paired with a fixed
 * numeric status code.
 */
package com.cyvano.vpn.core.configuration;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VpnMaintenanceStatus {
    ACTIVE(1),
    UPCOMING_MAINTENANCE(2),
    IN_MAINTENANCE(3);
    
    private static final EnumEntries<com.cyvano.vpn.core.configuration.VpnMaintenanceStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Codes run 1 to 3 in declaration order, so ACTIVE is 1 and IN_MAINTENANCE is 3, one above
     * each constant's ordinal(), which starts at 0.
     */
    private final int status;

    VpnMaintenanceStatus(int status) {
        this.status = status;
    }

    public static EnumEntries<com.cyvano.vpn.core.configuration.VpnMaintenanceStatus> getEntries() {
        return $ENTRIES;
    }

    public final int getStatus() {
        return this.status;
    }
}
