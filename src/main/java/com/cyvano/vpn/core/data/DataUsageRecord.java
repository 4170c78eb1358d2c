package com.cyvano.vpn.core.data;

import com.cyvano.vpn.module.common.api.IVpnDataTransferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * This contains the data usage (up/down) relating to the VPN.
 * timeStamp represents the time that this data was recorded
 *
 */
public class DataUsageRecord implements IVpnDataTransferred {

    /**
     * All four counters are read live from this object, so a record stays fixed only if it does.
     */
    private final IVpnDataTransferred vpnDataTransferred;
    private final long timeStamp;

    public DataUsageRecord(IVpnDataTransferred vpnDataTransferred, long timeStamp, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask means no timeStamp was given, so the current time in milliseconds since
        // the epoch is used.
        this(vpnDataTransferred, (mask & 2) != 0 ? System.currentTimeMillis() : timeStamp);
    }

    public DataUsageRecord(IVpnDataTransferred vpnDataTransferred, long timeStamp) {
        Intrinsics.checkNotNullParameter(vpnDataTransferred, "vpnDataTransferred");
        this.vpnDataTransferred = vpnDataTransferred;
        // Stored as given, with no range check.
        this.timeStamp = timeStamp;
    }

    /**
     * @return the total down amount
     */

    @Override
    public long getDown() {
        return this.vpnDataTransferred.getDown();
    }

    /**
     * @return the diff of the down
     */

    @Override
    public long getDownDiff() {
        return this.vpnDataTransferred.getDownDiff();
    }

    /**
     * @return the total up amount
     */

    @Override
    public long getUp() {
        return this.vpnDataTransferred.getUp();
    }

    /**
     * @return the diff of the up
     */

    @Override
    public long getUpDiff() {
        return this.vpnDataTransferred.getUpDiff();
    }

    @Override
    public boolean equals(Object other) {
        // Compares the four counter values and timeStamp, not the wrapped object, so records
        // wrapping different objects with equal values are equal. Subclass instances pass the
        // instanceof test too.
        return ((other instanceof DataUsageRecord) && getDown() == ((DataUsageRecord) other).getDown() && getUp() == ((DataUsageRecord) other).getUp() && getDownDiff() == ((DataUsageRecord) other).getDownDiff() && getUpDiff() == ((DataUsageRecord) other).getUpDiff() && this.timeStamp == ((DataUsageRecord) other).timeStamp);
    }

    @Override
    public int hashCode() {
        return (this.vpnDataTransferred.hashCode() * 31) + Long.hashCode(this.timeStamp);
    }
}
