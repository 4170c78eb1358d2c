package com.cyvano.vpn.module.openvpn.api.connection;

import com.cyvano.vpn.module.common.api.IVpnStateManager;
import com.cyvano.vpn.module.common.api.VpnDataTransferred;
import com.cyvano.vpn.module.openvpn.api.service.IOpenVpnState;
import com.cyvano.vpn.module.openvpn.api.state.OpenVpnStateTranslation;

import de.blinkt.wlvpnopenvpn.core.A_2;
import de.blinkt.wlvpnopenvpn.core.c_2;

/**
 * Forwards state changes and traffic counters from the core to the state manager.
 */
class VpnStateListener implements A_2.b_2, A_2.e_2 {

    private final IVpnStateManager vpnStateManager;

    VpnStateListener(IVpnStateManager vpnStateManager) {
        this.vpnStateManager = vpnStateManager;
    }

    @Override
    public void C(String state, String logMessage, int localizedResId, c_2 level) {
        // Unparseable state strings are dropped, so one unknown state cannot break the callback.
        try {
            IOpenVpnState openVpnState = OpenVpnStateTranslation.parseState(state);
            this.vpnStateManager.notifyStateChanged(openVpnState.getVpnState(), openVpnState.getDetailedState());
        } catch (Exception e) {
        }
    }

    @Override
    public void d(long totalIn, long inDiff, long totalOut, long outDiff) {
        // The totals and the differences since the previous report are passed on unchanged.
        VpnDataTransferred vpnDataTransferred = VpnDataTransferred.builder()
                .setTotalIn(totalIn)
                .setInDiff(inDiff)
                .setTotalOut(totalOut)
                .setOutDiff(outDiff)
                .build();
        this.vpnStateManager.notifyDataTransferred(vpnDataTransferred);
    }

    @Override
    public void X(String state) {
    }
}
