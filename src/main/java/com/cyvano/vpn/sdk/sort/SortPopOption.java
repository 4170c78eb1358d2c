package com.cyvano.vpn.sdk.sort;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Sort options currently supported for VPN POP Servers
 * Used in conjunction with {@link SortPop}
 * <p>
 */

public enum SortPopOption {
    /**
     * Each constant holds the column name that SortPop passes to FilterPair as the sort key.
     */
    COUNTRY("pop_table_country"),
    CITY("pop_table_city"),
    NAME("pop_table_name");

    SortPopOption(String s) {
        this.value = s;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<SortPopOption> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;
}
