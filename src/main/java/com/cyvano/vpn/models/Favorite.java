/*
 * Declares the public favorite type as a parcelable set of three accessors plus an abstract
 * builder. builder() returns a $AutoValue_Favorite.Builder, whose build() produces the concrete
 * immutable instance.
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

public abstract class Favorite implements Parcelable {

    public abstract String getName();

    public abstract String getFavoriteName();

    public abstract int getProtocol();

    public abstract static class Builder {

        public abstract Builder setName(String name);

        public abstract Builder setFavoriteName(String favoriteName);

        public abstract Builder setProtocol(int protocol);

        /**
         * Throws IllegalStateException if any of the three setters was never called.
         */
        public abstract Favorite build();
    }

    public static Builder builder() {
        return new $AutoValue_Favorite.Builder();
    }
}
