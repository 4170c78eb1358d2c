/*
 * A data quantity held as a double and a unit from MEGABYTE to PETABYTE. It is never converted
 * between units: equals, hashCode and toString all work on the raw number and unit as given.
 */
package com.cyvano.vpn.sdk.tier.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

public final class BandwidthValue {
    private final BandwidthUnit unit;
    private final double value;

    public enum BandwidthUnit {
        MEGABYTE,
        GIGABYTE,
        TERABYTE,
        PETABYTE;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public BandwidthValue(double value, BandwidthUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.value = value;
        this.unit = unit;
    }

    public String toString() {
        // For example, value 1.5 with GIGABYTE prints as "1.5 GIGABYTE".
        return this.value + " " + this.unit.name();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BandwidthValue)) {
            return false;
        }
        BandwidthValue bandwidthValue = (BandwidthValue) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. Units are matched
        // exactly, so 1.0 GIGABYTE is not equal to 1024.0 MEGABYTE.
        return Double.compare(this.value, bandwidthValue.value) == 0 && this.unit == bandwidthValue.unit;
    }

    public int hashCode() {
        return (Double.hashCode(this.value) * 31) + this.unit.hashCode();
    }
}
