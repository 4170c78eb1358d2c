/*
 * Declares the public place type with six accessors and a matching abstract builder. builder()
 * returns a fresh $AutoValue_Pop.Builder, and build() fails unless all six setters, including both
 * coordinates, have been called.
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

public abstract class Pop implements Parcelable {

    public abstract String getName();

    public abstract String getCity();

    public abstract String getCountry();

    public abstract String getCountryCode();

    public abstract double getLatitude();

    public abstract double getLongitude();

    public abstract static class Builder {

        public abstract Builder setName(String name);

        public abstract Builder setCity(String city);

        public abstract Builder setCountry(String country);

        public abstract Builder setCountryCode(String countryCode);

        /**
         * The builder accepts any double, with no range check on latitude or longitude.
         */
        public abstract Builder setLatitude(double latitude);

        public abstract Builder setLongitude(double longitude);

        public abstract Pop build();
    }

    public static Builder builder() {
        return new $AutoValue_Pop.Builder();
    }
}
