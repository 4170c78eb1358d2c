/*
 * Describes a pop joined with its Ping and a server count as a parcelable value. builder() hands
 * out the $AutoValue_PopJoin.Builder, whose build needs all three values and which rejects a null
 * Pop or Ping.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcelable;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Pop;

public abstract class PopJoin implements Parcelable
{
    public static Builder builder()
    {
        return new $AutoValue_PopJoin.Builder();
    }

    public abstract Pop getPop();

    public abstract Ping getPing();

    public abstract int getServerCount();

    public static abstract class Builder
    {
        public abstract Builder setPop(Pop pop);

        public abstract Builder setPing(Ping ping);

        public abstract Builder setServerCount(int serverCount);

        public abstract PopJoin build();
    }
}
