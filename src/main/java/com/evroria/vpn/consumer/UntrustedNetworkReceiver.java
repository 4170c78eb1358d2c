/*
 * Handles broadcasts from the untrusted-network notification's action buttons. It picks a branch
 * by comparing the intent action with String.valueOf of each NotificationAction. The network name
 * arrives in EXTRA_TEXT, which NotificationHelper's broadcastPendingIntent sets. OPTIONS re-shows
 * the notification and returns early. Every other branch, and an unmatched action, ends by
 * cancelling the untrusted notification and saving the network name.
 */
package com.evroria.vpn.consumer;

import kotlin.Unit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evroria.vpn.MainApplication;
import com.evroria.vpn.UntrustedNetworkCheckerService;

import java.util.ArrayList;
import java.util.HashSet;

public class UntrustedNetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        MainApplication application = MainApplication.Companion.getInstance();
        SettingsStore settings = application.getSettings();

        String networkName = intent.getStringExtra(Intent.EXTRA_TEXT);

        if (String.valueOf(NotificationAction.CONNECT).equals(action)) {
            // perform GeoCheck to optimize connection
            if (!application.getVpnSdk().isConnected()) {
                VpnConnectionManager geoCheckHandler = new VpnConnectionManager(application.getNotificationManager(), application.getSettings());
                // Whether the geo lookup succeeds or fails, the same connectToBestLocation call
                // runs, so the lookup only decides when it happens.
                application.getVpnSdk().fetchGeoInfo().subscribe(streamingResponse -> {
                    geoCheckHandler.connectToBestLocation();
                    return Unit.INSTANCE;
                }, throwable -> {
                    geoCheckHandler.connectToBestLocation();
                    return Unit.INSTANCE;
                });
            }
        } else if (String.valueOf(NotificationAction.TRUST_NETWORK).equals(action)) {
            // trust network, update trusted list and send broadcast to update UI
            ArrayList<String> trustedList = new ArrayList<>(settings.getTrustedWifiList());
            // The stored set is copied into a list so it can be appended to. Converting back to a
            // HashSet drops the name if it was already trusted.
            trustedList.add(networkName);
            settings.setTrustedWifiList(new HashSet<>(trustedList));

            Intent networkUpdatedIntent = new Intent("UPDATE_UI");
            context.sendBroadcast(networkUpdatedIntent);
        } else if (String.valueOf(NotificationAction.OPTIONS).equals(action)) {
            // show options again
            application.getStreamingManager().showUntrustedNetworkNotification();
            // Returning here keeps the notification that was just re-shown from being cancelled
            // and leaves the saved name unchanged.
            return;
        } else if (String.valueOf(NotificationAction.DO_NOT_SHOW_AGAIN).equals(action)) {
            // stop showing untrusted network notifications
            settings.setShowUntrustedNotifications(false);
            UntrustedNetworkCheckerService.stop(application.getApplicationContext());
        } else if (String.valueOf(NotificationAction.CONFIG_IN_APP).equals(action)){
            // nothing to do here
        }

        // all done, let's cancel the notification
        application.getStreamingManager().cancelUntrustedNotification();
        settings.setSavedWifiName(networkName);
    }
}
