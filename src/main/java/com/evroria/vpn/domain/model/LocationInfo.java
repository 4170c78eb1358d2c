/*
 * Holds a location as a country code, city name and country name, all required non-null at
 * construction and fixed afterwards. Equality and hashing use all three fields, so instances with
 * the same strings act as the same key in maps and sets.
 */
package com.evroria.vpn.domain.model;

import kotlin.jvm.internal.Intrinsics;

public final class LocationInfo {
    private final String cityName;
    private final String countryCode;
    private final String countryName;

    public LocationInfo(String countryCode, String cityName, String countryName) {
        // Null arguments throw at once, so the getters, equals and hashCode never see null.
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(cityName, "cityName");
        Intrinsics.checkNotNullParameter(countryName, "countryName");
        this.countryCode = countryCode;
        this.cityName = cityName;
        this.countryName = countryName;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getCountryName() {
        return this.countryName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationInfo)) {
            return false;
        }
        LocationInfo locationInfo = (LocationInfo) obj;
        // Fields are compared as code, city, then country; the first mismatch returns false.
        if (!Intrinsics.areEqual(this.countryCode, locationInfo.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cityName, locationInfo.cityName)) {
            return false;
        }
        return Intrinsics.areEqual(this.countryName, locationInfo.countryName);
    }

    public int hashCode() {
        // Combines the three hashes with multiplier 31 in field order, consistent with equals;
        // swapping the city and country strings generally gives a different hash.
        return (((this.countryCode.hashCode() * 31) + this.cityName.hashCode()) * 31) + this.countryName.hashCode();
    }

    public String toString() {
        return "LocationInfo(countryCode=" + this.countryCode + ", cityName=" + this.cityName + ", countryName=" + this.countryName + ")";
    }
}
