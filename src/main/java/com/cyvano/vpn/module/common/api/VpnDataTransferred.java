/*
 * Abstract IVpnDataTransferred whose builder() returns an AutoValue_VpnDataTransferred.Builder.
 * All four counters must be set, since build() throws IllegalStateException if any is missing.
 */
package com.cyvano.vpn.module.common.api;

public abstract class VpnDataTransferred implements IVpnDataTransferred {

    public static Builder builder() {
        return new AutoValue_VpnDataTransferred.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setDown(long down);
        public abstract Builder setUp(long up);
        public abstract Builder setDownDiff(long downDiff);
        public abstract Builder setUpDiff(long upDiff);
        public abstract VpnDataTransferred build();
    }
}
