/*
 * Holds one geolocation result that the LoganSquare mapper fills from JSON and that Android can
 * pass between components as a Parcelable. writeToParcel writes the seven fields to a Parcel, and
 * CREATOR reads them back in the same order through the private constructor.
 */
package com.cyvano.vpn.http.api.ipgeo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Where the IP geo service places the device. Fields stay package-private for the mapper in this
 * package.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Location implements Parcelable {

    String city;
    /**
     * The JsonField name maps the snake_case key; fields without the annotation, such as city, are
     * picked up by the NONPRIVATE_FIELDS policy under their own names.
     */
    @JsonField(name = "country_code")
    String countryCode;
    String country;
    String region;
    @JsonField(name = "region_code")
    String regionCode;
    double latitude;
    double longitude;

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountry() {
        return country;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Write order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city);
        dest.writeString(this.countryCode);
        dest.writeString(this.country);
        dest.writeString(this.region);
        dest.writeString(this.regionCode);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    /**
     * A Parcel stores values without names, so swapping two reads here would silently put, for
     * example, the country code into city.
     */
    private Location(Parcel in) {
        this.city = in.readString();
        this.countryCode = in.readString();
        this.country = in.readString();
        this.region = in.readString();
        this.regionCode = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    /**
     * The mapper's parse calls this constructor to create an empty instance before it sets any
     * fields.
     */
    public Location() {
    }

    /**
     * Android looks up this static field by name to rebuild Location objects from a Parcel;
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
