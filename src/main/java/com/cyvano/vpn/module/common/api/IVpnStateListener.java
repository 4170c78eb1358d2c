/*
 * Receives state changes, data-transfer updates and log entries. The state is one of the STATE_
 * codes below, with STATE_NONE as -1, and a detailedState is passed alongside it.
 */
package com.cyvano.vpn.module.common.api;

public interface IVpnStateListener {

    public static final int STATE_DISCONNECTED = 0;
    
    public static final int STATE_CONNECTING = 1;
    
    public static final int STATE_CONNECTED = 2;
    
    public static final int STATE_DISCONNECTED_ERROR = 3;

    public static final int STATE_NONE = -1;

    public void onStateChanged(int state, int detailedState);

    public void onDataTransferred(IVpnDataTransferred vpnDataTransferred);

    public void onLog(IVpnLog log);

}
