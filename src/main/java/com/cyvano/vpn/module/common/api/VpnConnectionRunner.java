package com.cyvano.vpn.module.common.api;

/**
 * Runs on VpnApi's worker thread, so the tunnel is opened off the caller's thread.
 */
class VpnConnectionRunner implements Runnable {

    private final IVpnConnection vpnConnection;

    public VpnConnectionRunner(IVpnConnection vpnConnection) {
        this.vpnConnection = vpnConnection;
    }

    @Override
    public void run() {
        vpnConnection.connect();
    }
}
