/*
 * Links an Android service binding to a VpnStateServiceHolder, passing on the bound strongSwan
 * VpnStateService when the connection is made and null when it is lost.
 */
package com.cyvano.vpn.module.strongswan.api.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.strongswan.android.logic.VpnStateService;

import com.cyvano.log.AppLogger;

/**
 * Has no state of its own; the holder passed in receives every change.
 */
public final class VpnStateServiceConnection implements ServiceConnection {

    private final VpnStateServiceHolder vpnStateServiceHolder;

    public VpnStateServiceConnection(VpnStateServiceHolder vpnStateServiceHolder) {
        this.vpnStateServiceHolder = vpnStateServiceHolder;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        AppLogger.INSTANCE.log("VpnStateServiceConnection(" + this + ") service connected: " + iBinder);

        // The binder is cast to VpnStateService.LocalBinder, so this works only for a local,
        // same-process binding; any other binder throws ClassCastException.
        vpnStateServiceHolder.setVpnStateService(((VpnStateService.LocalBinder) iBinder).getService());
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        AppLogger.INSTANCE.log("VpnStateServiceConnection(" + this + ") service disconnected");

        // Clearing the reference tells the holder that the service can no longer be used.
        vpnStateServiceHolder.setVpnStateService(null);
    }
}
