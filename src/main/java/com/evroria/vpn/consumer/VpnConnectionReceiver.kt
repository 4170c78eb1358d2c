/*
 * Only ACTION_DISCONNECT is acted on, as a user-initiated disconnect; any other action, or a
 * missing application instance, does nothing.
 */
package com.evroria.vpn.consumer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evroria.vpn.MainApplication

/** The Disconnect button of the connected notification. */
class VpnConnectionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_DISCONNECT) {
            MainApplication.instance?.disconnectVpn(true)
        }
    }

    companion object {
        const val ACTION_DISCONNECT = "com.evroria.vpn.action.DISCONNECT"
    }
}
