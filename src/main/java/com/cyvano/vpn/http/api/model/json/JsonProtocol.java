/*
 * A protocol entry read from JSON that can also be written to and read from an Android Parcel. It
 * overrides the Protocol getters with its own fields and adds capacity. LoganSquare fills the
 * package-private fields directly. writeToParcel and the Parcel constructor must agree on the
 * order and type of every field.
 */
package com.cyvano.vpn.http.api.model.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cyvano.vpn.models.Protocol;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class JsonProtocol extends Protocol {

    /**
     * Rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<JsonProtocol> CREATOR = new Parcelable.Creator<JsonProtocol>() {

        @Override
        public JsonProtocol createFromParcel(Parcel source) {
            return new JsonProtocol(source);
        }

        @Override
        public JsonProtocol[] newArray(int size) {
            return new JsonProtocol[size];
        }
    };
    int id;
    int capacity;
    String name;
    String cipher;
    int port;
    String protocol;
    @JsonField(name = "scramble_enabled")
    boolean scrambleEnabled;
    @JsonField(name = "scramble_word")
    String scrambleWord;
    /**
     * Both ikev2 fields start non-null, so they stay non-null when the reply leaves them out.
     */
    @JsonField(name = "ikev2_hostname")
    String hostname = "";
    @JsonField(name = "ikev2_remote_id")
    String remoteId = "";

    public JsonProtocol() {

    }

    @Override
    public String getCipher() {
        return cipher;
    }

    @Override
    public String getHostname() {
        return hostname;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public String getProtocol() {
        return protocol;
    }

    @Override
    public String getRemoteId() {
        return remoteId;
    }

    @Override
    public String getScrambleWord() {
        return scrambleWord;
    }

    @Override
    public boolean isScrambleEnabled() {
        return scrambleEnabled;
    }

    /**
     * Unlike the other getters, this one overrides nothing, so capacity can only be read through
     * this class.
     */
    public int getCapacity() {
        return capacity;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Write order is id, capacity, name, cipher, port, protocol, the scramble flag, scrambleWord,
     * hostname, remoteId. Reading in any other order would assign values to the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.capacity);
        dest.writeString(this.name);
        dest.writeString(this.cipher);
        dest.writeInt(this.port);
        dest.writeString(this.protocol);
        // The boolean goes out as one byte: 1 for true and 0 for false.
        dest.writeByte(this.scrambleEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.scrambleWord);
        dest.writeString(this.hostname);
        dest.writeString(this.remoteId);
    }

    protected JsonProtocol(Parcel in) {
        this.id = in.readInt();
        this.capacity = in.readInt();
        this.name = in.readString();
        this.cipher = in.readString();
        this.port = in.readInt();
        this.protocol = in.readString();
        // Any non-zero byte reads back as true.
        this.scrambleEnabled = in.readByte() != 0;
        this.scrambleWord = in.readString();
        // hostname and remoteId take whatever was written, null included, replacing the field
        // initializers.
        this.hostname = in.readString();
        this.remoteId = in.readString();
    }
}
