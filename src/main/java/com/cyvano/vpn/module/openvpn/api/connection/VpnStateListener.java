/*
 * Forwards status-registry callbacks to an IVpnStateManager. State strings are translated through
 * OpenVpnStateTranslation into a VPN state and a detailed state. Byte counts are wrapped in a
 * VpnDataTransferred.
 */
package com.cyvano.vpn.module.openvpn.api.connection;

import com.cyvano.vpn.module.common.api.IVpnStateManager;
import com.cyvano.vpn.module.common.api.VpnDataTransferred;
import com.cyvano.vpn.module.openvpn.api.service.IOpenVpnState;
import com.cyvano.vpn.module.openvpn.api.state.OpenVpnStateTranslation;

import android.util.Log;

import de.blinkt.wlvpnopenvpn.core.ConnectionStatus;
import de.blinkt.wlvpnopenvpn.core.VpnStatusRegistry;

class VpnStateListener implements VpnStatusRegistry.ByteCountListener, VpnStatusRegistry.StateListener {

    private final IVpnStateManager vpnStateManager;

    VpnStateListener(IVpnStateManager vpnStateManager) {
        this.vpnStateManager = vpnStateManager;
    }

    @Override
    public void onStateChanged(String state, String logMessage, int localizedResId, ConnectionStatus level) {
        try {
            // Any exception from parsing or forwarding is logged as a warning with the raw state
            // string and goes no further, so an unrecognised state does not throw out of this
            // callback.
            IOpenVpnState openVpnState = OpenVpnStateTranslation.parseState(state);
            this.vpnStateManager.notifyStateChanged(openVpnState.getVpnState(), openVpnState.getDetailedState());
        } catch (Exception e) {
            Log.w("VpnStateListener", "Could not forward state change: " + state, e);
        }
    }

    @Override
    public void updateByteCount(long totalIn, long inDiff, long totalOut, long outDiff) {
        // Incoming totals and differences go to the down fields, and outgoing ones go to the up
        // fields.
        VpnDataTransferred vpnDataTransferred = VpnDataTransferred.builder()
                .setDown(totalIn)
                .setDownDiff(inDiff)
                .setUp(totalOut)
                .setUpDiff(outDiff)
                .build();
        this.vpnStateManager.notifyDataTransferred(vpnDataTransferred);
    }

    @Override
    public void setConnectedVPN(String state) {
    }
}
