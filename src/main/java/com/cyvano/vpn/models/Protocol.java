/*
 * Value type describing one VPN protocol endpoint: cipher, hostname, port, protocol string, remote
 * id, numeric id and name, plus a scramble word with a flag saying whether scrambling is on. It is
 * Parcelable, and builder() hands out a $AutoValue_Protocol.Builder on which callers chain the
 * setters and finish with build().
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

public abstract class Protocol implements Parcelable {

    public abstract String getCipher();

    public abstract String getHostname();

    public abstract int getId();

    public abstract String getName();

    public abstract int getPort();

    public abstract String getProtocol();

    public abstract String getRemoteId();

    public abstract String getScrambleWord();

    public abstract boolean isScrambleEnabled();

    public static Builder builder() {
        return new $AutoValue_Protocol.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setCipher(String cipher);

        public abstract Builder setHostname(String hostname);

        public abstract Builder setId(int id);

        public abstract Builder setName(String name);

        public abstract Builder setPort(int port);

        public abstract Builder setProtocol(String protocol);

        public abstract Builder setRemoteId(String remoteId);

        public abstract Builder setScrambleEnabled(boolean scrambleEnabled);

        public abstract Builder setScrambleWord(String scrambleWord);

        public abstract Protocol build();
    }
}
