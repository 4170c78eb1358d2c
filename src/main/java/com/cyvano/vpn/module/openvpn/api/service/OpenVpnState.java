package com.cyvano.vpn.module.openvpn.api.service;

import com.cyvano.vpn.module.common.R;

public abstract class OpenVpnState implements IOpenVpnState {

    /**
     * Starts from VPN state 0 and the disconnected state text, so build() never fails for missing
     * properties.
     */
    public static Builder defaultBuilder() {
        return new AutoValue_OpenVpnState.Builder()
                .setVpnState(0)
                .setDetailedState(R.string.vpn_api_state_disconnected);
    }

    public abstract static class Builder {
        public abstract Builder setVpnState(int state);

        public abstract Builder setDetailedState(int detailedState);

        public abstract OpenVpnState build();
    }
}
