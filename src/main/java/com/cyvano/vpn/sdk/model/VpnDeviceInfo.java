/*
 * Parcelable holder for a single device UUID string, written to a Parcel as one string and read
 * back through CREATOR, which calls the Parcel constructor. A null read from the Parcel is
 * replaced by an empty string, so the non-null rule of the main constructor also holds after
 * unmarshalling.
 */
package com.cyvano.vpn.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Contains information about the client device related to the current VPN connection.
 *
 * Holds the device's UUID.
 */
public final class VpnDeviceInfo implements Parcelable {
    /**
     * Android locates the creator through this public static field named CREATOR; the marker
     * constructor lets the field be built while the no-argument constructor stays private.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private final String uuid;

    public VpnDeviceInfo(String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.uuid = uuid;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        parcel.writeString(this.uuid);
    }

    public VpnDeviceInfo(Parcel parcel) {
        // readUuid does the null check and the read in one static call because nothing may run
        // before this(...) in a delegating constructor.
        this(readUuid(parcel));
    }

    private static String readUuid(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String uuid = parcel.readString();
        if (uuid == null) {
            uuid = "";
        }
        return uuid;
    }

    /** Creator for reading VpnDeviceInfo from a Parcel. */
    public static final class CREATOR implements Creator<VpnDeviceInfo> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public VpnDeviceInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            return new VpnDeviceInfo(parcel);
        }

        public VpnDeviceInfo[] newArray(int size) {
            return new VpnDeviceInfo[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VpnDeviceInfo)) return false;

        VpnDeviceInfo that = (VpnDeviceInfo) other;

        return Intrinsics.areEqual(this.uuid, that.uuid);
    }

    @Override
    public int hashCode() {
        return this.uuid.hashCode();
    }

    @Override
    public String toString() {
        return "VpnDeviceInfo(uuid=" + this.uuid + ")";
    }
}
