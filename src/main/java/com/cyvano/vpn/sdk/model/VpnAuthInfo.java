/*
 * Holds API session credentials as an immutable Parcelable record: an optional access token, a
 * required refresh token, three long timestamps and an optional VPN username and password. The
 * anonymous CREATOR rebuilds instances through the Parcel constructor, which must read fields in
 * exactly the order writeToParcel writes them. equals, hashCode and toString cover all seven
 * fields.
 */
package com.cyvano.vpn.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VpnAuthInfo implements Parcelable {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Android unparcelling finds this public static CREATOR, which hands the parcel to the Parcel
     * constructor or allocates a null-filled array.
     */
    public static final Parcelable.Creator<VpnAuthInfo> CREATOR = new Parcelable.Creator<VpnAuthInfo>() {
        @Override
        public VpnAuthInfo createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new VpnAuthInfo(source);
        }

        @Override
        public VpnAuthInfo[] newArray(int size) {
            return new VpnAuthInfo[size];
        }
    };
    private final String accessToken;
    private final long accessExpireEpoch;
    private final long accountUpdatedAt;
    private final String refreshToken;
    private final long subEndEpoch;
    private final String vpnAuthPassword;
    private final String vpnAuthUsername;

    /**
     * Has no members beyond its constructors, so the static Companion instance carries no state.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Only refreshToken must be non-null; accessToken, username and password may be null, and the
     * three longs are stored as given without range checks.
     */
    public VpnAuthInfo(String accessToken, String refreshToken, long accessExpireEpoch, long subEndEpoch, long accountUpdatedAt, String vpnAuthUsername, String vpnAuthPassword) {
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accessExpireEpoch = accessExpireEpoch;
        this.subEndEpoch = subEndEpoch;
        this.accountUpdatedAt = accountUpdatedAt;
        this.vpnAuthUsername = vpnAuthUsername;
        this.vpnAuthPassword = vpnAuthPassword;
    }

    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Compares all seven fields in constructor order; areEqual counts two null access tokens,
     * usernames or passwords as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnAuthInfo)) {
            return false;
        }
        VpnAuthInfo vpnAuthInfo = (VpnAuthInfo) obj;
        if (!Intrinsics.areEqual((Object) this.accessToken, (Object) vpnAuthInfo.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.refreshToken, (Object) vpnAuthInfo.refreshToken)) {
            return false;
        }
        if (this.accessExpireEpoch != vpnAuthInfo.accessExpireEpoch) {
            return false;
        }
        if (this.subEndEpoch != vpnAuthInfo.subEndEpoch) {
            return false;
        }
        if (this.accountUpdatedAt != vpnAuthInfo.accountUpdatedAt) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.vpnAuthUsername, (Object) vpnAuthInfo.vpnAuthUsername)) {
            return false;
        }
        if (Intrinsics.areEqual((Object) this.vpnAuthPassword, (Object) vpnAuthInfo.vpnAuthPassword)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        String accessToken = this.accessToken;
        int passwordHash = 0;
        // Folds the fields with multiplier 31 in equals order; a null access token or username
        // adds 0, and each long folds its high and low halves, so a value of 5 adds 5.
        int hashCode = (((((((((((accessToken == null ? 0 : accessToken.hashCode()) * 31) + this.refreshToken.hashCode()) * 31) + Long.hashCode(this.accessExpireEpoch)) * 31) + Long.hashCode(this.subEndEpoch)) * 31) + Long.hashCode(this.accountUpdatedAt)) * 31) + (this.vpnAuthUsername == null ? 0 : this.vpnAuthUsername.hashCode())) * 31;
        String vpnAuthPassword = this.vpnAuthPassword;
        // The password hash is added last and stays 0 when it is null, so equal objects with null
        // passwords hash alike.
        if (vpnAuthPassword != null) {
            passwordHash = vpnAuthPassword.hashCode();
        }
        return hashCode + passwordHash;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // This write order fixes the layout as string, string, three longs, string, string, and
        // the Parcel constructor must read in the same order.
        parcel.writeString(this.accessToken);
        parcel.writeString(this.refreshToken);
        parcel.writeLong(this.accessExpireEpoch);
        parcel.writeLong(this.subEndEpoch);
        parcel.writeLong(this.accountUpdatedAt);
        parcel.writeString(this.vpnAuthUsername);
        parcel.writeString(this.vpnAuthPassword);
    }

    public VpnAuthInfo(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "source");
        this.accessToken = parcel.readString();
        String readString = parcel.readString();
        // A null refresh token in the parcel becomes an empty string so the field stays non-null;
        // the other strings keep null.
        this.refreshToken = readString == null ? "" : readString;
        this.accessExpireEpoch = parcel.readLong();
        this.subEndEpoch = parcel.readLong();
        this.accountUpdatedAt = parcel.readLong();
        this.vpnAuthUsername = parcel.readString();
        this.vpnAuthPassword = parcel.readString();
    }

    public String toString() {
        // Renders all seven fields in constructor order, printing null strings as null.
        return "VpnAuthInfo(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", accessExpireEpoch=" + this.accessExpireEpoch + ", subEndEpoch=" + this.subEndEpoch + ", accountUpdatedAt=" + this.accountUpdatedAt + ", vpnAuthUsername=" + this.vpnAuthUsername + ", vpnAuthPassword=" + this.vpnAuthPassword + ")";
    }
}
