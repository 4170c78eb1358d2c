/*
 * Placeholder connection that always reports STATE_DISCONNECTED and ignores connect and
 * disconnect. VpnApi uses it to mean no tunnel.
 */
package com.cyvano.vpn.module.common.api;

class NullVpnConnection implements IVpnConnection {
    @Override
    public int getCurrentState() {
        return IVpnStateListener.STATE_DISCONNECTED;
    }

    @Override
    public void connect() {
        // no op
    }

    @Override
    public void disconnect() {
        // no op
    }
}
