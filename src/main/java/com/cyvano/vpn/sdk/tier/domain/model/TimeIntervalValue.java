/*
 * A whole-number span of time in days, weeks, months or years. The value is not range-checked, so
 * zero or negative counts are accepted. Equality and hashing use the number and unit exactly as
 * given, with no conversion between units.
 */
package com.cyvano.vpn.sdk.tier.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

public final class TimeIntervalValue {
    private final TimeIntervalUnit unit;
    private final int value;

    public enum TimeIntervalUnit {
        DAY,
        WEEK,
        MONTH,
        YEAR;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public TimeIntervalValue(int value, TimeIntervalUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.value = value;
        this.unit = unit;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeIntervalValue)) {
            return false;
        }
        TimeIntervalValue timeIntervalValue = (TimeIntervalValue) other;
        // No unit conversion happens: 7 DAY does not equal 1 WEEK.
        return this.value == timeIntervalValue.value && this.unit == timeIntervalValue.unit;
    }

    public int hashCode() {
        // value * 31 may overflow and wrap, which still keeps the hash the same for equal objects.
        return (this.value * 31) + this.unit.hashCode();
    }

    public String toString() {
        // For example, 3 with MONTH gives "TimeIntervalValue(value=3, unit=MONTH)".
        return "TimeIntervalValue(value=" + this.value + ", unit=" + this.unit + ")";
    }
}
