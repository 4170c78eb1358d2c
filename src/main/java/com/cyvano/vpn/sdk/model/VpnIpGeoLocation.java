/*
 * Immutable geo-location for an IP address, holding coordinates plus country, city and region
 * names and codes, any of which may be null. The second constructor copies each value out of an
 * HTTP-layer Location, and a null Location produces coordinates 0.0, 0.0 and null for every
 * string. Equality, hashing and the text form cover all seven fields.
 */
package com.cyvano.vpn.sdk.model;

import com.cyvano.vpn.http.api.ipgeo.Location;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contains geo-information about an IP Address.
 */
public final class VpnIpGeoLocation {
    private final double latitude;
    private final double longitude;
    private final String countryCode;
    private final String country;
    private final String city;
    private final String region;
    private final String regionCode;

    public VpnIpGeoLocation(double latitude, double longitude, String countryCode, String country, String city, String region, String regionCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.countryCode = countryCode;
        this.country = country;
        this.city = city;
        this.region = region;
        this.regionCode = regionCode;
    }

    public VpnIpGeoLocation(Location ipGeoLocation) {
        // Each argument repeats the null test because this(...) must be the first statement,
        // leaving no room for a local variable; with a null input the result equals new
        // VpnIpGeoLocation(0.0, 0.0, null, null, null, null, null).
        this(ipGeoLocation != null ? ipGeoLocation.getLatitude() : 0.0d, ipGeoLocation != null ? ipGeoLocation.getLongitude() : 0.0d, ipGeoLocation != null ? ipGeoLocation.getCountryCode() : null, ipGeoLocation != null ? ipGeoLocation.getCountry() : null, ipGeoLocation != null ? ipGeoLocation.getCity() : null, ipGeoLocation != null ? ipGeoLocation.getRegion() : null, ipGeoLocation != null ? ipGeoLocation.getRegionCode() : null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VpnIpGeoLocation)) return false;

        VpnIpGeoLocation that = (VpnIpGeoLocation) other;

        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, the same distinctions
        // Double.hashCode makes below.
        if (Double.compare(this.latitude, that.latitude) != 0) return false;
        if (Double.compare(this.longitude, that.longitude) != 0) return false;
        if (!Intrinsics.areEqual(this.countryCode, that.countryCode)) return false;
        if (!Intrinsics.areEqual(this.country, that.country)) return false;
        if (!Intrinsics.areEqual(this.city, that.city)) return false;
        if (!Intrinsics.areEqual(this.region, that.region)) return false;
        return Intrinsics.areEqual(this.regionCode, that.regionCode);
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(this.latitude);
        result = 31 * result + Double.hashCode(this.longitude);
        // Each null string contributes 0, and Double.hashCode(0.0) is also 0, so a location built
        // from a null Location hashes to 0 at every step.
        result = 31 * result + (this.countryCode == null ? 0 : this.countryCode.hashCode());
        result = 31 * result + (this.country == null ? 0 : this.country.hashCode());
        result = 31 * result + (this.city == null ? 0 : this.city.hashCode());
        result = 31 * result + (this.region == null ? 0 : this.region.hashCode());
        result = 31 * result + (this.regionCode == null ? 0 : this.regionCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "VpnIpGeoLocation(latitude=" + this.latitude + ", "
                + "longitude=" + this.longitude + ", "
                + "countryCode=" + this.countryCode + ", "
                + "country=" + this.country + ", "
                + "city=" + this.city + ", "
                + "region=" + this.region + ", "
                + "regionCode=" + this.regionCode + ")";
    }
}
