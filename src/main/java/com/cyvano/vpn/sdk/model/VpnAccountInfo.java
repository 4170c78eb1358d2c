/*
 * Holds account details as an immutable Parcelable record: email, status and type codes, a
 * remember-me flag, a subscription end value and two optional ids. writeToParcel and the Parcel
 * constructor must keep one field order, and CREATOR routes Android unparcelling to that
 * constructor. equals and hashCode cover all seven fields and let the two ids be null. Only the
 * email is required to be non-null by the main constructor.
 */
package com.cyvano.vpn.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VpnAccountInfo implements Parcelable {
    /**
     * Android rebuilds instances through this public static field named CREATOR; the marker
     * argument only selects the public overload.
     */
    public static final CREATOR CREATOR = new CREATOR((DefaultConstructorMarker) null);
    private final String accountEmail;
    private final int accountStatus;
    private final int accountType;
    private final String brazeId;
    private final boolean isRememberMe;
    private final long subscriptionEnd;
    private final String uid;

    public static final class CREATOR implements Parcelable.Creator<VpnAccountInfo> {
        private CREATOR() {
        }

        /**
         * The marker argument is ignored; the body only delegates to the private constructor.
         */
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public VpnAccountInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor, which reads the fields in the order
            // writeToParcel wrote them.
            return new VpnAccountInfo(parcel);
        }

        public VpnAccountInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new VpnAccountInfo[size];
        }
    }

    /**
     * Only accountEmail is checked for null; uid and the last id may be null, and status, type and
     * subscriptionEnd are stored as given without range checks.
     */
    public VpnAccountInfo(String accountEmail, int accountStatus, int accountType, boolean isRememberMe, long subscriptionEnd, String uid, String brazeId) {
        Intrinsics.checkNotNullParameter(accountEmail, "accountEmail");
        this.accountEmail = accountEmail;
        this.accountStatus = accountStatus;
        this.accountType = accountType;
        this.isRememberMe = isRememberMe;
        this.subscriptionEnd = subscriptionEnd;
        this.uid = uid;
        this.brazeId = brazeId;
    }

    public final String getAccountEmail() {
        return this.accountEmail;
    }

    public final long getSubscriptionEnd() {
        return this.subscriptionEnd;
    }

    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Compares all seven fields in constructor order; areEqual counts two null uids, or two null
     * trailing ids, as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnAccountInfo)) {
            return false;
        }
        VpnAccountInfo vpnAccountInfo = (VpnAccountInfo) obj;
        if (!Intrinsics.areEqual((Object) this.accountEmail, (Object) vpnAccountInfo.accountEmail)) {
            return false;
        }
        if (this.accountStatus != vpnAccountInfo.accountStatus) {
            return false;
        }
        if (this.accountType != vpnAccountInfo.accountType) {
            return false;
        }
        if (this.isRememberMe != vpnAccountInfo.isRememberMe) {
            return false;
        }
        if (this.subscriptionEnd != vpnAccountInfo.subscriptionEnd) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.uid, (Object) vpnAccountInfo.uid)) {
            return false;
        }
        if (Intrinsics.areEqual((Object) this.brazeId, (Object) vpnAccountInfo.brazeId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in equals order, so equal objects hash alike; the
        // flag adds 1231 for true and 1237 for false, a subscriptionEnd of 5 adds 5, and a null id
        // adds 0.
        int hashCode = (((((((((this.accountEmail.hashCode() * 31) + this.accountStatus) * 31) + this.accountType) * 31) + Boolean.hashCode(this.isRememberMe)) * 31) + Long.hashCode(this.subscriptionEnd)) * 31) + (this.uid == null ? 0 : this.uid.hashCode());
        String brazeId = this.brazeId;
        return (hashCode * 31) + (brazeId != null ? brazeId.hashCode() : 0);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.accountEmail);
        parcel.writeInt(this.accountStatus);
        parcel.writeInt(this.accountType);
        // The flag is written as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(this.isRememberMe ? 1 : 0);
        parcel.writeLong(this.subscriptionEnd);
        // writeString records null as distinct from empty, so readString gives a null id back as
        // null.
        parcel.writeString(this.uid);
        parcel.writeString(this.brazeId);
    }

    /**
     * Reads the fields in writeToParcel order. A null accountEmail comes back as an empty string;
     * a null uid or last id is restored as null.
     */
    public VpnAccountInfo(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "source");
        String readString = parcel.readString();
        this.accountEmail = readString == null ? "" : readString;
        this.accountStatus = parcel.readInt();
        this.accountType = parcel.readInt();
        this.isRememberMe = parcel.readInt() != 0;
        this.subscriptionEnd = parcel.readLong();
        String readString2 = parcel.readString();
        this.uid = readString2;
        String readString3 = parcel.readString();
        this.brazeId = readString3;
    }

    public String toString() {
        // Renders all seven fields in constructor order, printing null ids as null.
        return "VpnAccountInfo(accountEmail=" + this.accountEmail + ", accountStatus=" + this.accountStatus + ", accountType=" + this.accountType + ", isRememberMe=" + this.isRememberMe + ", subscriptionEnd=" + this.subscriptionEnd + ", uid=" + this.uid + ", brazeId=" + this.brazeId + ")";
    }
}
