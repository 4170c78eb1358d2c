/*
 * When run, this Runnable passes one IVpnDataTransferred to the state manager's
 * notifyDataTransferred. VpnApi creates one per update and posts it to its main-thread Handler.
 */
package com.cyvano.vpn.module.common.api;

class DataTransferNotifier implements Runnable {

    private final IVpnStateManager vpnStateManager;
    private final IVpnDataTransferred vpnDataTransferred;

    public DataTransferNotifier(IVpnStateManager vpnStateManager, IVpnDataTransferred vpnDataTransferred) {
        this.vpnStateManager = vpnStateManager;
        this.vpnDataTransferred = vpnDataTransferred;
    }

    @Override
    public void run() {
        vpnStateManager.notifyDataTransferred(vpnDataTransferred);
    }
}
