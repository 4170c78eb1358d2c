package com.velvivia.wireguard.android.segregation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration
import com.velvivia.wireguard.android.backend.GoBackend
import com.cyvano.log.AppLogger

/**
 * Displays the connection notification while the VPN is running as a service.
 */
class BackendVpnService : GoBackend.VpnService() {

    private val tag = "WireGuard/${BackendVpnService::class.java.simpleName}"

    companion object {
        /**
         * This must be set before the service first protects a socket. protect() reads it, and
         * reading a lateinit property before it is set throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var connectionNotification: INotificationConfiguration

        /**
         * This should be set by the client application.
         */
        fun setConnectionNotification(connectionNotification: INotificationConfiguration) {
            this.connectionNotification = connectionNotification
        }
    }

    override fun onCreate() {
        AppLogger.log(tag, "VPN Service (BackendVpnService) created")
        super.onCreate()
    }

    override fun onDestroy() {
        AppLogger.log(tag, "VPN Service (BackendVpnService) destroyed")
        // The service is going away, so remove the notification.
        @Suppress("DEPRECATION")
        stopForeground(true)
        super.onDestroy()
    }

    /**
     * Notify broadcast receivers that the VPN permissions have been revoked.
     */
    override fun onRevoke() {
        // The broadcast is local to this process. Only receivers registered with
        // LocalBroadcastManager for this action get it, and it is sent before the base revoke
        // handling runs.
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent("com.wireguard.android.backend.BROADCAST_VPN_WRAPPER").apply {
                putExtra("com.wireguard.android.backend.BROADCAST_MESSAGE_VPN_REVOKED", true)
            }
        )
        super.onRevoke()
    }

    /**
     * Remove the notification when VPN is finished with being unbound from VPN service
     */
    override fun onUnbind(intent: Intent): Boolean {
        // Unbinding takes the service out of the foreground and removes the notification. The next
        // protect() call posts it again and returns the service to the foreground.
        @Suppress("DEPRECATION")
        stopForeground(true)
        return super.onUnbind(intent)
    }

    /**
     * Display the notification indicating WireGuard service is running.
     */
    override fun protect(socket: Int): Boolean {
        // Update the notification and then display it
        val notificationService = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // protect() runs once per socket, so this repeats on every call. Because the id is always
        // the same, the notification is replaced rather than stacked.
        notificationService.notify(
            connectionNotification.notificationId,
            connectionNotification.notification
        )

        // this will put VPN into a foreground state which requires the notification
        startForeground(connectionNotification.notificationId, connectionNotification.notification)

        // pass request through
        return super.protect(socket)
    }
}
