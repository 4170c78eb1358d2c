/*
 * Declares the public ping type with name and ping accessors; builder() returns a
 * $AutoValue_Ping.Builder, and both values must be set before build().
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

public abstract class Ping implements Parcelable {

    public abstract String getName();

    public abstract int getPing();

    public abstract static class Builder {

        public abstract Builder setName(String name);

        public abstract Builder setPing(int ping);

        public abstract Ping build();
    }

    /**
     * Each call returns a fresh builder with no values set.
     */
    public static Builder builder() {
        return new $AutoValue_Ping.Builder();
    }
}
