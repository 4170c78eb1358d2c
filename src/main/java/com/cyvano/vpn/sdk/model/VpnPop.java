/*
 * Holds one POP's name, place, coordinates and server count as an immutable value. It can be built
 * from a database PopJoin row, sent across a Parcel, or turned back into a Pop model.
 * writeToParcel and the Parcel constructor must handle the same seven fields in the same order:
 * four strings, then two doubles, then an int. Equality and hashing cover all seven fields. toPop
 * leaves out serverCount, so a round trip through Pop loses it.
 */
package com.cyvano.vpn.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.models.Pop;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable value class holding POP data.
 */
public final class VpnPop implements Parcelable {
    /**
     * Shared instance of the empty Companion type; its public constructor ignores the marker
     * argument and only forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    @Override
    public int describeContents() {
        // Returns no flags, since only strings, doubles and an int are written and never file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The Parcel constructor reads name, city, country, countryCode, latitude, longitude and
        // serverCount back in exactly this sequence. Reordering one side only would shift every
        // later value.
        dest.writeString(name);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(countryCode);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(serverCount);
    }

    private final String name;
    private final String city;
    private final String country;
    private final String countryCode;
    private final double latitude;
    private final double longitude;
    private final int serverCount;

    public VpnPop(String name, String city, String country,
            String countryCode, double latitude, double longitude, int serverCount) {
        // Null strings are rejected here, so every constructor path ends with non-null text
        // fields; hashCode relies on this when it calls name.hashCode() and the like without null
        // checks.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.name = name;
        this.city = city;
        this.country = country;
        this.countryCode = countryCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.serverCount = serverCount;
    }

    /**
     * Convert given PopJoin entity into a VpnPop value object.
     */
    public VpnPop(PopJoin popJoin) {
        // Pop fields come from popJoin.getPop() and serverCount from the join itself; a null name
        // or other text field in the Pop makes the primary constructor throw.
        this(
                popJoin.getPop().getName(),
                popJoin.getPop().getCity(),
                popJoin.getPop().getCountry(),
                popJoin.getPop().getCountryCode(),
                popJoin.getPop().getLatitude(),
                popJoin.getPop().getLongitude(),
                popJoin.getServerCount()
        );
    }

    public VpnPop(Parcel source) {
        // orEmpty turns a null string read from the parcel into an empty one, so a parcel carrying
        // null text passes the primary constructor's null checks instead of throwing.
        this(
                orEmpty(source.readString()),
                orEmpty(source.readString()),
                orEmpty(source.readString()),
                orEmpty(source.readString()),
                source.readDouble(),
                source.readDouble(),
                source.readInt()
        );
    }

    public final String getName() {
        return name;
    }

    public final String getCity() {
        return city;
    }

    public final String getCountry() {
        return country;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final int getServerCount() {
        return serverCount;
    }

    public final Pop toPop() {
        // serverCount has no setter here, so it is not passed on to the built Pop.
        Pop pop = Pop.builder()
                .setName(name)
                .setCity(city)
                .setCountry(country)
                .setCountryCode(countryCode)
                .setLatitude(latitude)
                .setLongitude(longitude)
                .build();
        Intrinsics.checkNotNullExpressionValue(pop, "build(...)");
        return pop;
    }

    // Every argument whose bit is set in mask is replaced by the value of pop
    public static VpnPop copy$default(VpnPop pop, String name, String city, String country,
            String countryCode, double latitude, double longitude, int serverCount, int mask,
            Object marker) {
        // For example, mask 0x41 keeps this pop's name (bit 1) and serverCount (bit 0x40) and
        // takes the other five arguments as given; marker is never read.
        return pop.copy(
                (mask & 1) != 0 ? pop.name : name,
                (mask & 2) != 0 ? pop.city : city,
                (mask & 4) != 0 ? pop.country : country,
                (mask & 8) != 0 ? pop.countryCode : countryCode,
                (mask & 0x10) != 0 ? pop.latitude : latitude,
                (mask & 0x20) != 0 ? pop.longitude : longitude,
                (mask & 0x40) != 0 ? pop.serverCount : serverCount
        );
    }

    public final VpnPop copy(String name, String city, String country,
            String countryCode, double latitude, double longitude, int serverCount) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        return new VpnPop(name, city, country, countryCode, latitude, longitude, serverCount);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VpnPop)) {
            return false;
        }
        VpnPop other = (VpnPop) o;

        boolean equals = Intrinsics.areEqual(name, other.name);
        if (!equals) {
            return false;
        }

        equals = Intrinsics.areEqual(city, other.city);
        if (!equals) {
            return false;
        }

        equals = Intrinsics.areEqual(country, other.country);
        if (!equals) {
            return false;
        }

        equals = Intrinsics.areEqual(countryCode, other.countryCode);
        if (!equals) {
            return false;
        }

        // Double.compare rather than == makes NaN equal to NaN and 0.0 differ from -0.0, which
        // matches Double.hashCode below so equal objects hash alike.
        if (Double.compare(latitude, other.latitude) != 0) {
            return false;
        }

        if (Double.compare(longitude, other.longitude) != 0) {
            return false;
        }

        if (serverCount != other.serverCount) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields that equals compares, in the same order, with the 31
        // multiplier.
        int result = name.hashCode();
        result = 31 * result + city.hashCode();
        result = 31 * result + country.hashCode();
        result = 31 * result + countryCode.hashCode();
        result = 31 * result + Double.hashCode(latitude);
        result = 31 * result + Double.hashCode(longitude);
        result = 31 * result + serverCount;
        return result;
    }

    @Override
    public String toString() {
        return "VpnPop(name=" + name +
                ", city=" + city +
                ", country=" + country +
                ", countryCode=" + countryCode +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", serverCount=" + serverCount +
                ")";
    }

    /**
     * Unparcelling entry point for Android; it delegates to the Parcel constructor, which fixes
     * the read order.
     */
    public static final Creator<VpnPop> CREATOR = new Creator<VpnPop>() {
        @Override
        public VpnPop createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new VpnPop(source);
        }

        @Override
        public VpnPop[] newArray(int size) {
            return new VpnPop[size];
        }
    };

    private static String orEmpty(String possiblyNull) {
        // Used only by the Parcel constructor to keep null strings out of the text fields.
        return possiblyNull == null ? "" : possiblyNull;
    }
}
