/*
 * Pairs a POP sort column with a sort direction. It passes both string values up to FilterPair and
 * keeps the enum constants for equality, hashing and printing.
 */
package com.cyvano.vpn.sdk.sort;

import com.cyvano.vpn.db.sqlite.filter.FilterPair;

/**
 * Includes one of the {@link SortPopOption} and one of the {@link SortOrder} options
 * <p>
 */
public final class SortPop extends FilterPair {

    public SortPop(SortPopOption key, SortOrder order) {
        super(key.getValue(), order.getValue());

        this.key = key;
        this.order = order;
    }

    private final SortPopOption key;
    private final SortOrder order;

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof SortPop)) {
            return false;
        }

        SortPop another = (SortPop) other;

        // Enum constants are singletons, so reference comparison is enough. Two instances are
        // equal only when both the key and the order match.
        return this.key != another.key ? false : this.order == another.order;
    }

    @Override
    public int hashCode() {
        // Combines the two enum hashes with a multiplier of 31, so equal pairs always hash alike.
        return this.key.hashCode() * 31 + this.order.hashCode();
    }

    @Override
    public String toString() {
        return "SortPop(key=" + this.key + ", order=" + this.order + ')';
    }
}
