/*
 * Holds one server as parsed from the API's JSON, exposes it through the getters of the Server
 * base type, and can be passed between Android components as a Parcelable. LoganSquare maps every
 * non-private field, keyed by its own name unless a @JsonField name is given; writeToParcel and
 * the Parcel constructor copy the same fields in the same order.
 */
package com.cyvano.vpn.http.api.model.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cyvano.vpn.models.Server;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class JsonServer extends Server {

    String name;
    String pop;

    /**
     * Read from the "ip_address" key and returned by getHost, so callers see the address as the
     * host.
     */
    @JsonField(name = "ip_address")
    String ipAddress;

    String city;
    String country;

    @JsonField(name = "scheduled_maintenance")
    long scheduledMaintenance;

    double latitude;
    double longitude;

    boolean maintenance;

    List<JsonProtocol> protocols;
    /**
     * Defaults to true, so a server whose JSON has no "exists" key still gives true from
     * isExists().
     */
    boolean exists = true;

    public JsonServer() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getHost() {
        return ipAddress;
    }

    @Override
    public long getScheduledMaintenance() {
        return scheduledMaintenance;
    }

    @Override
    public boolean isMaintenance() {
        return maintenance;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return country;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List getProtocols() {
        return protocols;
    }

    @Override
    public boolean isExists() {
        return exists;
    }

    @Override
    public String getPop() {
        return pop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field, since a Parcel holds values without names; booleans go as a byte of 1 or 0.
        dest.writeString(this.name);
        dest.writeString(this.pop);
        dest.writeString(this.ipAddress);
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeByte(this.maintenance ? (byte) 1 : (byte) 0);
        dest.writeLong(this.scheduledMaintenance);
        dest.writeByte(this.exists ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeTypedList(this.protocols);
    }

    protected JsonServer(Parcel in) {
        this.name = in.readString();
        this.pop = in.readString();
        this.ipAddress = in.readString();
        this.city = in.readString();
        this.country = in.readString();
        this.maintenance = in.readByte() != 0;
        this.scheduledMaintenance = in.readLong();
        // This overwrites the field's default of true with the stored byte, so a server that was
        // false stays false after the trip.
        this.exists = in.readByte() != 0;
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        // A list written as null by writeTypedList comes back as null here, not as an empty list.
        this.protocols = in.createTypedArrayList(JsonProtocol.CREATOR);
    }

    public static final Parcelable.Creator<JsonServer> CREATOR = new Parcelable.Creator<JsonServer>() {
        @Override
        public JsonServer createFromParcel(Parcel source) {
            return new JsonServer(source);
        }

        @Override
        public JsonServer[] newArray(int size) {
            return new JsonServer[size];
        }
    };
}
