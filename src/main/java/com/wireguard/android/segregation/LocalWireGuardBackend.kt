package com.wireguard.android.segregation

import android.content.Context
import android.content.Intent
import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.module.common.api.IVpnStateListener
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class LocalWireGuardBackend(private val context: Context) : GoBackend(context), BackendService {
    private val TAG = "WireGuard/" + LocalWireGuardBackend::class.java.simpleName

    override fun setState(tunnel: Tunnel?, state: Tunnel.State?, config: Config?): Tunnel.State {

        // The base state change always runs first, and the foreground is dropped only for a DOWN
        // request.
        val newState = super@LocalWireGuardBackend.setState(tunnel, state, config)
        if (state == Tunnel.State.DOWN) {
            try {
                // Waits at most 2 seconds for the running service. A timeout means no service is
                // running, so there is no foreground to drop and the applied state is returned.
                val vpnService = vpnService[2, TimeUnit.SECONDS] as VpnService
                vpnService.stopForeground(true)
            } catch (e: TimeoutException) {
                TimberBreeze.d(TAG, "No running VPN service to remove from the foreground")
            }
        }
        return newState

    }

    /**
     * Starts [BackendVpnService] instead of the default GoBackend service.
     */
    override fun startVpnService() {
        TimberBreeze.d(TAG, "Requesting to start BackendVpnService")

        val intent = Intent(context, BackendVpnService::class.java)
        // A plain startService call; the service enters the foreground later, in
        // BackendVpnService.protect.
        context.startService(intent)
    }

    var currentVpnState: Int = IVpnStateListener.STATE_DISCONNECTED


    /**
     * @param connectionNotification notification used to keep the VPN service in the foreground
     */
    override fun setConfigurationNotification(connectionNotification: INotificationConfiguration) {
        // Stored statically so the service started by startVpnService can read it.
        BackendVpnService.setConnectionNotification(connectionNotification)
    }


}
