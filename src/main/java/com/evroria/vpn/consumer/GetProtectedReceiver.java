/*
 * On every broadcast it receives, asks the application's streaming manager to show the
 * get-protected notification. It does nothing when the application instance or that manager is
 * null.
 */
package com.evroria.vpn.consumer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evroria.vpn.MainApplication;

public class GetProtectedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (MainApplication.Companion.getInstance() != null &&
            MainApplication.Companion.getInstance().getStreamingManager() != null) {
            MainApplication.Companion.getInstance().getStreamingManager().showGetProtectedNotification();
        }
    }
}
