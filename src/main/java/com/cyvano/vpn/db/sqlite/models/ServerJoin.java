/*
 * Describes a server joined with its Ping and an average capacity as a parcelable value. builder()
 * returns the $AutoValue_ServerJoin.Builder, which rejects a null Server or Ping and refuses to
 * build until the server, the capacity and the ping have all been given.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcelable;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Server;

public abstract class ServerJoin implements Parcelable
{
    public static Builder builder()
    {
        return new $AutoValue_ServerJoin.Builder();
    }

    public abstract Server getServer();

    public abstract int getCapacityAverage();

    public abstract Ping getPing();

    public static abstract class Builder
    {
        public abstract Builder setServer(Server server);

        public abstract Builder setCapacityAverage(int capacityAverage);

        public abstract Builder setPing(Ping ping);

        public abstract ServerJoin build();
    }
}
