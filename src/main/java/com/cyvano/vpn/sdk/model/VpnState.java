/*
 * Pairs an int connection state with a description text and a VpnDataUsage record as an immutable
 * value. Equality and hashing cover all three fields, and the usage record's share rests on
 * VpnDataUsage's own equals and hashCode.
 */
package com.cyvano.vpn.sdk.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Describes the state of the VPN connection together with its data usage record.
 */
public final class VpnState {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Known values for connectionState: 0 disconnected, 1 connecting, 2 connected, 3 disconnected
     * after an error. The constructor does not check against them, so any int is stored.
     */
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;
    public static final int DISCONNECTED_ERROR = 3;

    private final int connectionState;
    private final String connectionDescription;
    private final VpnDataUsage dataUsageRecord;

    /**
     * Both reference arguments are rejected when null, so hashCode can call their hashCode methods
     * without checks; the null-check message names the second argument dataUsageRecord, after the
     * field.
     */
    public VpnState(int connectionState, String connectionDescription,
            VpnDataUsage vpnDataUsageRecord) {
        Intrinsics.checkNotNullParameter(connectionDescription, "connectionDescription");
        Intrinsics.checkNotNullParameter(vpnDataUsageRecord, "dataUsageRecord");
        this.connectionState = connectionState;
        this.connectionDescription = connectionDescription;
        this.dataUsageRecord = vpnDataUsageRecord;
    }

    public final int getConnectionState() {
        return connectionState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VpnState)) {
            return false;
        }
        VpnState other = (VpnState) o;

        if (connectionState != other.connectionState) {
            return false;
        }

        boolean equals = Intrinsics.areEqual(connectionDescription, other.connectionDescription);
        if (!equals) {
            return false;
        }

        equals = Intrinsics.areEqual(dataUsageRecord, other.dataUsageRecord);
        if (!equals) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from connectionState, then folds in the description and usage record with the 31
        // multiplier, in the same order that equals checks them.
        int result = connectionState;
        result = 31 * result + connectionDescription.hashCode();
        result = 31 * result + dataUsageRecord.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "VpnState(connectionState=" + connectionState +
                ", connectionDescription=" + connectionDescription +
                ", dataUsageRecord=" + dataUsageRecord +
                ")";
    }
}
