/*
 * Lists the strongSwan authentication variants and makes them Parcelable by writing the constant's
 * name and reading it back with valueOf.
 */
package com.cyvano.vpn.module.strongswan.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum StrongSwanVpnType implements Parcelable {
    IKEV2_EAP,
    IKEV2_CERT,
    IKEV2_CERT_EAP,
    IKEV2_EAP_TLS,
    IKEV2_BYOD_EAP;

    public static final Creator<StrongSwanVpnType> CREATOR = new Creator<StrongSwanVpnType>() {
        public final StrongSwanVpnType createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException if the name is not a current constant, so
            // renaming a constant breaks values that were parcelled under the old name.
            return StrongSwanVpnType.valueOf(parcel.readString());
        }

        public final StrongSwanVpnType[] newArray(int size) {
            return new StrongSwanVpnType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel holds the name rather than the ordinal, so reordering the constants does not
        // change how values are read back.
        out.writeString(name());
    }

}
