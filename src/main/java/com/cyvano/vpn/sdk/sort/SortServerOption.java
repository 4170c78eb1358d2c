package com.cyvano.vpn.sdk.sort;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Sort options currently supported for VPN Servers
 * Used in conjunction with {@link SortServer}
 * <p>
 */

public enum SortServerOption {
    /**
     * COUNTRY and CITY sort by the same pop table columns as SortPopOption; only NAME uses a
     * server table column.
     */
    COUNTRY("pop_table_country"),
    CITY("pop_table_city"),
    NAME("server_table_name");

    SortServerOption(String s) {
        this.value = s;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<SortServerOption> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;
}
