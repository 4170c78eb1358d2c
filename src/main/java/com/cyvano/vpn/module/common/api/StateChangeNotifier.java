/*
 * This Runnable captures a state and a detailed state when it is created, so VpnApi can post it to
 * the main-thread Handler. Its run() then hands both values to notifyStateChanged on the state
 * manager.
 */
package com.cyvano.vpn.module.common.api;

class StateChangeNotifier implements Runnable {

    private final IVpnStateManager vpnStateManager;
    private final int vpnState;
    private final int detailedVpnState;

    public StateChangeNotifier(IVpnStateManager vpnStateManager, int vpnState, int detailedVpnState) {
        this.vpnStateManager = vpnStateManager;
        this.vpnState = vpnState;
        this.detailedVpnState = detailedVpnState;
    }

    @Override
    public void run() {
        vpnStateManager.notifyStateChanged(vpnState, detailedVpnState);
    }
}
