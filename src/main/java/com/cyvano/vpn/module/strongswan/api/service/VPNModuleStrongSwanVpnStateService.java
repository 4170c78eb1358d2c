/*
 * Extends strongSwan's VpnStateService so that connecting starts StrongSwanService as a foreground
 * service and disconnecting sends it the DISCONNECT action. It stores the notification
 * StrongSwanService shows in the foreground and an optional notification to post when VPN
 * permission is revoked. The revocation receiver is registered in connect and unregistered in
 * disconnect.
 */
package com.cyvano.vpn.module.strongswan.api.service;

import static com.cyvano.vpn.module.strongswan.api.service.VPNModuleStrongSwanServiceKt.BROADCAST_MESSAGE_VPN_REVOKED;
import static com.cyvano.vpn.module.strongswan.api.service.VPNModuleStrongSwanServiceKt.BROADCAST_VPN_WRAPPER;

import kotlin.NotImplementedError;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration;

import org.strongswan.android.logic.VpnStateService;

import com.cyvano.log.AppLogger;

public final class VPNModuleStrongSwanVpnStateService extends VpnStateService {

    public final void setServiceNotification(INotificationConfiguration notification) {
        serviceNotification = notification;
    }

    public final INotificationConfiguration getServiceNotification() {
        return this.serviceNotification;
    }

    @Override
    public void connect(Bundle bundle, boolean firstAttempt) {
        // With no bundle, one is built from the current profile's UUID and password, so mProfile
        // must already be set.
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putString("_uuid", this.mProfile.getUUID().toString());
            bundle.putString("password", this.mProfile.getPassword());
        }

        Intent intent = new Intent(this, StrongSwanService.class);

        // A first attempt resets the timeout provider. A later attempt keeps its timing and marks
        // the extras with "retry" set to true.
        if (firstAttempt) {
            this.mTimeoutProvider.reset();
        } else {
            bundle.putBoolean("retry", true);
        }

        intent.putExtras(bundle);
        // A foreground start means StrongSwanService must call startForeground shortly afterwards,
        // which its addNotification does once a service notification is set.
        ContextCompat.startForegroundService(this, intent);

        // The receiver is registered on every connect and removed in disconnect.
        LocalBroadcastManager.getInstance(this).registerReceiver(onVpnPermissionsRevokeBroadcastReceiver, new IntentFilter(BROADCAST_VPN_WRAPPER));
    }

    public final void setVpnPermissionsRevokedNotification(INotificationConfiguration notification) {
        vpnPermissionsRevokedNotification = notification;
    }

    public final INotificationConfiguration getVpnPermissionsRevokedNotification() {
        return this.vpnPermissionsRevokedNotification;
    }

    @Override
    public void disconnect() {
        // Unregistering first stops a revocation broadcast from calling disconnect again while
        // this call is in progress.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onVpnPermissionsRevokeBroadcastReceiver);

        resetRetryTimer();
        setError(VpnStateService.ErrorState.NO_ERROR);
        Intent intent = new Intent(this, StrongSwanService.class);
        // The service is not stopped directly; StrongSwanService receives this action through
        // startService and handles the shutdown itself.
        intent.setAction("org.strongswan.android.CharonVpnService.DISCONNECT");
        this.startService(intent);
    }

    @Override
    public void reconnect() {
        throw new NotImplementedError("reconnect not implemented yet");
    }

    private INotificationConfiguration serviceNotification;

    private INotificationConfiguration vpnPermissionsRevokedNotification;

    private final BroadcastReceiver onVpnPermissionsRevokeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra(BROADCAST_MESSAGE_VPN_REVOKED)) {
                // Only a live or starting tunnel reacts to a revocation. In any other state the
                // broadcast is ignored.
                switch (getState()) {
                    case CONNECTING:
                    case CONNECTED:
                        AppLogger.INSTANCE.warn("VPN permission revoked");

                        INotificationConfiguration notification = getVpnPermissionsRevokedNotification();
                        // The user is notified only when a revoked-permission notification has
                        // been set.
                        if (notification != null) {
                            NotificationManagerCompat.from(context).notify(notification.getNotificationId(), notification.getNotification());
                        }

                        // disconnect also unregisters this receiver.
                        disconnect();

                        break;
                }
            }
        }
    };
}
