/*
 * Holds one server's name, POP name, host address, maintenance flag and time, and average capacity
 * as an immutable value. It is filled from a database ServerJoin, carried across a Parcel, and
 * converted back to a Server model with toServer, which leaves out capacity. writeToParcel and the
 * Parcel constructor share one field order, and equals and hashCode cover all six fields.
 */
package com.cyvano.vpn.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.models.Server;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable value class holding server data.
 */
public final class VpnServer implements Parcelable {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // This order must match the Parcel constructor: name, popName, ipAddress, maintenance
        // flag, scheduledMaintenance, capacity.
        dest.writeString(name);
        dest.writeString(popName);
        dest.writeString(ipAddress);
        // The flag travels as 1 or 0; the Parcel constructor treats only 1 as true, so any other
        // int read back means not in maintenance.
        dest.writeInt(isInMaintenance ? 1 : 0);
        dest.writeLong(scheduledMaintenance);
        dest.writeInt(capacity);
    }

    private final String name;
    private final String popName;
    private final String ipAddress;
    private final boolean isInMaintenance;
    private final long scheduledMaintenance;
    private final int capacity;

    public VpnServer(String name, String popName, String ipAddress,
            boolean isInMaintenance, long scheduledMaintenance, int capacity) {
        // Null text is rejected here, so every instance has non-null name, popName and ipAddress,
        // which hashCode calls methods on directly.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(popName, "popName");
        Intrinsics.checkNotNullParameter(ipAddress, "ipAddress");
        this.name = name;
        this.popName = popName;
        this.ipAddress = ipAddress;
        this.isInMaintenance = isInMaintenance;
        this.scheduledMaintenance = scheduledMaintenance;
        this.capacity = capacity;
    }

    public VpnServer(ServerJoin serverJoin) {
        // popName comes from the server's getPop() value, ipAddress from its host, and capacity
        // from the join's average rather than from the server; a null text field there makes the
        // primary constructor throw.
        this(
                serverJoin.getServer().getName(),
                serverJoin.getServer().getPop(),
                serverJoin.getServer().getHost(),
                serverJoin.getServer().isMaintenance(),
                serverJoin.getServer().getScheduledMaintenance(),
                serverJoin.getCapacityAverage()
        );
    }

    public VpnServer(Parcel source) {
        // Reads in the order writeToParcel wrote; orEmpty maps null strings to empty ones so the
        // primary constructor's null checks pass instead of throwing.
        this(
                orEmpty(source.readString()),
                orEmpty(source.readString()),
                orEmpty(source.readString()),
                source.readInt() == 1,
                source.readLong(),
                source.readInt()
        );
    }

    public final String getName() {
        return name;
    }

    public final String getIpAddress() {
        return ipAddress;
    }

    public final boolean isInMaintenance() {
        return isInMaintenance;
    }

    /**
     * The result is always marked as existing regardless of the source data, and capacity is not
     * carried over.
     */
    public final Server toServer() {
        Server server = Server.builder()
                .setExists(true)
                .setHost(ipAddress)
                .setMaintenance(isInMaintenance)
                .setName(name)
                .setPop(popName)
                .setScheduledMaintenance(scheduledMaintenance)
                .build();
        Intrinsics.checkNotNullExpressionValue(server, "build(...)");
        return server;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VpnServer)) {
            return false;
        }
        VpnServer other = (VpnServer) o;

        // Fields are compared in declaration order and the first mismatch returns false; the
        // boolean, long and int use ==, which lines up with hashCode's use of the same six fields.
        boolean equals = Intrinsics.areEqual(name, other.name);
        if (!equals) {
            return false;
        }

        equals = Intrinsics.areEqual(popName, other.popName);
        if (!equals) {
            return false;
        }

        equals = Intrinsics.areEqual(ipAddress, other.ipAddress);
        if (!equals) {
            return false;
        }

        if (isInMaintenance != other.isInMaintenance) {
            return false;
        }

        if (scheduledMaintenance != other.scheduledMaintenance) {
            return false;
        }

        if (capacity != other.capacity) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the six fields with the 31 multiplier; Boolean.hashCode and Long.hashCode keep the
        // flag and the 64-bit time consistent with their == checks in equals.
        int result = name.hashCode();
        result = 31 * result + popName.hashCode();
        result = 31 * result + ipAddress.hashCode();
        result = 31 * result + Boolean.hashCode(isInMaintenance);
        result = 31 * result + Long.hashCode(scheduledMaintenance);
        result = 31 * result + capacity;
        return result;
    }

    @Override
    public String toString() {
        return "VpnServer(name=" + name +
                ", popName=" + popName +
                ", ipAddress=" + ipAddress +
                ", isInMaintenance=" + isInMaintenance +
                ", scheduledMaintenance=" + scheduledMaintenance +
                ", capacity=" + capacity +
                ")";
    }

    /**
     * Unparcelling entry point for Android, delegating to the Parcel constructor.
     */
    public static final Creator<VpnServer> CREATOR = new Creator<VpnServer>() {
        @Override
        public VpnServer createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new VpnServer(source);
        }

        @Override
        public VpnServer[] newArray(int size) {
            return new VpnServer[size];
        }
    };

    private static String orEmpty(String possiblyNull) {
        return possiblyNull == null ? "" : possiblyNull;
    }
}
