/*
 * Immutable snapshot of upload and download byte counts, each paired with a separate diff value,
 * built either directly or by copying the four values out of a core DataUsageRecord. Equality,
 * hashing and the text form cover all four longs in the same order.
 */
package com.cyvano.vpn.sdk.model;

import com.cyvano.vpn.core.data.DataUsageRecord;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contains data about current and previous data usage.
 */
public final class VpnDataUsage {
    private final long upBytes;
    private final long upBytesDiff;
    private final long downBytes;
    private final long downBytesDiff;

    public VpnDataUsage(long upBytes, long upBytesDiff, long downBytes, long downBytesDiff) {
        this.upBytes = upBytes;
        this.upBytesDiff = upBytesDiff;
        this.downBytes = downBytes;
        this.downBytesDiff = downBytesDiff;
    }

    public final long getDownBytes() {
        return downBytes;
    }

    public final long getDownBytesDiff() {
        return downBytesDiff;
    }

    public final long getUpBytes() {
        return upBytes;
    }

    public final long getUpBytesDiff() {
        return upBytesDiff;
    }

    public VpnDataUsage(DataUsageRecord dataUsageRecord) {
        // checkRecord wraps the first argument so the null check runs before any getter is called,
        // since a delegating constructor cannot run statements before this(...); the getters then
        // evaluate left to right as up, upDiff, down, downDiff, matching the main constructor's
        // parameter order.
        this(checkRecord(dataUsageRecord).getUp(), dataUsageRecord.getUpDiff(), dataUsageRecord.getDown(), dataUsageRecord.getDownDiff());
    }

    private static DataUsageRecord checkRecord(DataUsageRecord dataUsageRecord) {
        Intrinsics.checkNotNullParameter(dataUsageRecord, "dataUsageRecord");
        return dataUsageRecord;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VpnDataUsage)) return false;

        VpnDataUsage that = (VpnDataUsage) other;

        if (this.upBytes != that.upBytes) return false;
        if (this.upBytesDiff != that.upBytesDiff) return false;
        if (this.downBytes != that.downBytes) return false;
        return this.downBytesDiff == that.downBytesDiff;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so counts differing only above
        // bit 31 still change the hash.
        int result = Long.hashCode(this.upBytes);
        result = 31 * result + Long.hashCode(this.upBytesDiff);
        result = 31 * result + Long.hashCode(this.downBytes);
        result = 31 * result + Long.hashCode(this.downBytesDiff);
        return result;
    }

    @Override
    public String toString() {
        return "VpnDataUsage(upBytes=" + this.upBytes + ", "
                + "upBytesDiff=" + this.upBytesDiff + ", "
                + "downBytes=" + this.downBytes + ", "
                + "downBytesDiff=" + this.downBytesDiff + ")";
    }
}
