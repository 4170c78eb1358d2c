/*
 * Value type for a VPN server: host, name, pop, a scheduledMaintenance long, and flags for whether
 * it exists and whether it is in maintenance. It is Parcelable and is made by chaining setters on
 * the Builder from builder(), then calling build().
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

public abstract class Server implements Parcelable {
    public abstract String getHost();

    public abstract String getName();

    public abstract String getPop();

    public abstract long getScheduledMaintenance();

    public abstract boolean isExists();

    public abstract boolean isMaintenance();

    public static Builder builder() {
        return new $AutoValue_Server.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setMaintenance(boolean maintenance);

        public abstract Builder setHost(String host);

        public abstract Builder setExists(boolean exists);

        public abstract Builder setName(String name);

        public abstract Builder setPop(String pop);

        public abstract Builder setScheduledMaintenance(long scheduledMaintenance);

        public abstract Server build();
    }
}
