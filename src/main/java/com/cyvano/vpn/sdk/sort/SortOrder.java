package com.cyvano.vpn.sdk.sort;

/**
 * Sort orders for {@link SortPop} and {@link SortServer}
 * <p>
 */
public enum SortOrder {
    /**
     * Each value is appended right after the column in the ORDER BY clause, so it is padded with
     * spaces like Filter.ascending.
     */
    ASC(" ASC "),
    DESC(" DESC ");

    SortOrder(String s) {
        this.value = s;
    }

    public final String getValue() {
        return this.value;
    }

    private final String value;
}
