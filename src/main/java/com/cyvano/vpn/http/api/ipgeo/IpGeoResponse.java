/*
 * Holds the public IP and location returned by the geolocation service. LoganSquare fills it from
 * JSON, and Parcelable lets it pass between Android components.
 */
package com.cyvano.vpn.http.api.ipgeo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class IpGeoResponse implements Parcelable {

    @JsonField
    private String ip;

    @JsonField
    private Location location;

    public String getIp() {
        return ip;
    }

    public Location getLocation() {
        return location;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The private constructor reads the fields back in this same order, ip then location.
        // Changing one order without the other mixes up the fields.
        dest.writeString(this.ip);
        dest.writeParcelable(this.location, flags);
    }

    private IpGeoResponse(Parcel in) {
        this.ip = in.readString();
        // Location's own class loader is passed so its Parcelable creator can be found when
        // unparceling.
        this.location = in.readParcelable(Location.class.getClassLoader());
    }

    public IpGeoResponse() {
    }

    public static final Parcelable.Creator<IpGeoResponse> CREATOR = new Parcelable.Creator<IpGeoResponse>() {
        @Override
        public IpGeoResponse createFromParcel(Parcel source) {
            return new IpGeoResponse(source);
        }

        @Override
        public IpGeoResponse[] newArray(int size) {
            return new IpGeoResponse[size];
        }
    };
}
