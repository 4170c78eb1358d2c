package com.cyvano.vpn.module.openvpn.api.service;

import com.cyvano.vpn.module.common.R;
import com.cyvano.vpn.module.common.api.IVpnStateListener;

public abstract class OpenVpnState implements IOpenVpnState {

    /**
     * Starts from STATE_DISCONNECTED and the disconnected state text, so build() never fails for
     * missing properties.
     */
    public static Builder defaultBuilder() {
        return new AutoValue_OpenVpnState.Builder()
                .setVpnState(IVpnStateListener.STATE_DISCONNECTED)
                .setDetailedState(R.string.vpn_api_state_disconnected);
    }

    public abstract static class Builder {
        public abstract Builder setVpnState(int state);

        public abstract Builder setDetailedState(int detailedState);

        public abstract OpenVpnState build();
    }
}
