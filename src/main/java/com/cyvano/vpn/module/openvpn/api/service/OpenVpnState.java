package com.cyvano.vpn.module.openvpn.api.service;

import openvpn.DetailedStates;

public abstract class OpenVpnState implements IOpenVpnState {

    /**
     * Starts from VPN state 0 and DetailedStates.INITIAL, so build() never fails for missing
     * properties.
     */
    public static Builder defaultBuilder() {
        return new AutoValue_OpenVpnState.Builder()
                .setVpnState(0)
                .setDetailedState(DetailedStates.INITIAL);
    }

    public abstract static class Builder {
        public abstract Builder setVpnState(int state);

        public abstract Builder setDetailedState(int detailedState);

        public abstract OpenVpnState build();
    }
}
