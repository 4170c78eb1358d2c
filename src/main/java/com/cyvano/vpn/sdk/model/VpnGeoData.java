/*
 * Parcelable geographic data for an IP address: the IP, latitude, longitude, country code and
 * city. Only the country code must be non-null; IP and city may be null and equals, hashCode and
 * toString accept that. writeToParcel and the Parcel constructor must keep the same order, string,
 * double, double, string, string, because a Parcel is read back by position with no field names.
 */
package com.cyvano.vpn.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Location geographic data for an IP address.
 */
public final class VpnGeoData implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    private final String geoIp;
    private final String geoCountryCode;
    private final String geoCity;
    private final double geoLatitude;
    private final double geoLongitude;

    /**
     * The parameter order (ip, latitude, longitude, countryCode, city) differs from the field
     * declaration order but matches the parcel order, which the Parcel constructor relies on when
     * it passes its reads straight through.
     */
    public VpnGeoData(String geoIp, double geoLatitude, double geoLongitude, String geoCountryCode, String geoCity) {
        Intrinsics.checkNotNullParameter(geoCountryCode, "geoCountryCode");
        this.geoIp = geoIp;
        this.geoLatitude = geoLatitude;
        this.geoLongitude = geoLongitude;
        this.geoCountryCode = geoCountryCode;
        this.geoCity = geoCity;
    }

    public final String getGeoCity() {
        return this.geoCity;
    }

    public final String getGeoCountryCode() {
        return this.geoCountryCode;
    }

    public final String getGeoIp() {
        return this.geoIp;
    }

    public final double getGeoLatitude() {
        return this.geoLatitude;
    }

    public final double getGeoLongitude() {
        return this.geoLongitude;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        parcel.writeString(this.geoIp);
        parcel.writeDouble(this.geoLatitude);
        parcel.writeDouble(this.geoLongitude);
        parcel.writeString(this.geoCountryCode);
        parcel.writeString(this.geoCity);
    }

    public VpnGeoData(Parcel source) {
        this(checkParcel(source).readString(), source.readDouble(), source.readDouble(), readCountryCode(source), source.readString());
    }

    private static Parcel checkParcel(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return source;
    }

    private static String readCountryCode(Parcel source) {
        String countryCode = source.readString();
        if (countryCode == null) {
            countryCode = "";
        }
        return countryCode;
    }

    /** Creator for reading VpnGeoData from a Parcel. */
    public static final class CREATOR implements Creator<VpnGeoData> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public VpnGeoData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            return new VpnGeoData(parcel);
        }

        public VpnGeoData[] newArray(int size) {
            return new VpnGeoData[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VpnGeoData)) return false;

        VpnGeoData that = (VpnGeoData) other;

        if (!Intrinsics.areEqual(this.geoIp, that.geoIp)) return false;
        // Double.compare treats NaN as equal to itself and separates 0.0 from -0.0, matching
        // Double.hashCode below so equal objects hash alike.
        if (Double.compare(this.geoLatitude, that.geoLatitude) != 0) return false;
        if (Double.compare(this.geoLongitude, that.geoLongitude) != 0) return false;
        if (!Intrinsics.areEqual(this.geoCountryCode, that.geoCountryCode)) return false;
        return Intrinsics.areEqual(this.geoCity, that.geoCity);
    }

    @Override
    public int hashCode() {
        // Nullable strings contribute 0 to the hash; the country code needs no guard because the
        // constructor forbids null.
        int result = this.geoIp == null ? 0 : this.geoIp.hashCode();
        result = 31 * result + Double.hashCode(this.geoLatitude);
        result = 31 * result + Double.hashCode(this.geoLongitude);
        result = 31 * result + this.geoCountryCode.hashCode();
        result = 31 * result + (this.geoCity == null ? 0 : this.geoCity.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "VpnGeoData(geoIp=" + this.geoIp + ", "
                + "geoLatitude=" + this.geoLatitude + ", "
                + "geoLongitude=" + this.geoLongitude + ", "
                + "geoCountryCode=" + this.geoCountryCode + ", "
                + "geoCity=" + this.geoCity + ")";
    }
}
