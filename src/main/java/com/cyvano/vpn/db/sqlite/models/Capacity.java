/*
 * Defines Capacity as a parcelable value of a server name, a protocol id and a capacity. builder()
 * returns the $AutoValue_Capacity.Builder, which rejects a null server and refuses to build until
 * all three values are set.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcelable;

public abstract class Capacity implements Parcelable
{
    public static Builder builder()
    {
        return new $AutoValue_Capacity.Builder();
    }

    public abstract String getServer();

    public abstract int getProtocol();

    public abstract int getCapacity();

    public static abstract class Builder
    {
        public abstract Builder setServer(String server);

        public abstract Builder setProtocol(int protocol);

        public abstract Builder setCapacity(int capacity);

        public abstract Capacity build();
    }
}
