/*
 * Extends the Go backend's VpnService with lifecycle logging, a local broadcast on revocation and
 * foreground handling. The notification is shared through the companion object, so
 * setConnectionNotification must run before the first protect call, which shows the notification
 * and enters the foreground. Unbind and destroy leave the foreground again.
 */
package com.wireguard.android.segregation

import android.app.NotificationManager
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration
import com.wireguard.android.backend.GoBackend

/**
 * Separate VPN service for the SDK, based on [GoBackend.VpnService].
 * It keeps itself in the foreground with the configured connection notification.
 * */
open class BackendVpnService : GoBackend.VpnService() {
    private val TAG = "WireGuard/" + BackendVpnService::class.java.simpleName

    override fun onCreate() {
        TimberBreeze.d(TAG, "VPN Service (BackendVpnService) created")
        super.onCreate()
    }

    override fun onDestroy() {
        TimberBreeze.d(TAG, "VPN Service (BackendVpnService) destroyed")
        stopForeground(true)
        super.onDestroy()
    }

    override fun onRevoke() {
        // Revocation is announced in-process through LocalBroadcastManager with a boolean extra,
        // and then the base class handles it.
        val intent = Intent("com.wireguard.android.backend.BROADCAST_VPN_WRAPPER")
        intent.putExtra("com.wireguard.android.backend.BROADCAST_MESSAGE_VPN_REVOKED", true)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        super.onRevoke()
    }

    override fun onUnbind(intent: Intent): Boolean {
        stopForeground(true)
        return super.onUnbind(intent)
    }

    override fun protect(socket: Int): Boolean {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Runs on every protect call; if no notification was set, reading the lateinit field
        // throws UninitializedPropertyAccessException.
        notificationManager.notify(connectionNotification.notificationId, connectionNotification.notification)
        startForeground(connectionNotification.notificationId, connectionNotification.notification)

        return super.protect(socket)
    }


    companion object {

        private lateinit var connectionNotification: INotificationConfiguration

        fun setConnectionNotification(connectionNotification: INotificationConfiguration) {
            this.connectionNotification = connectionNotification
        }
    }
}
