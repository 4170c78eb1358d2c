package com.cyvano.vpn.module.openvpn.api.service.delegates

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

import de.blinkt.wlvpnopenvpn.core.DeviceStateReceiver
import de.blinkt.wlvpnopenvpn.core.OpenVPNManagement

import timber.log.Timber

/**
 * A [DeviceStateReceiver] implementation that allows for custom reconnect/disconnect behaviors.
 *
 * @param management      the [OpenVPNManagement] used for the [DeviceStateReceiver]
 * @param delegateManagement      the management that handles behavior callbacks
 * @param shouldOverrideMobileMtu if true, restarts the connection when the network changes, otherwise not
 * @param shouldReconnectOnDifferentNetwork if false, stops the connection when switching to a different network
 */
class OverrideReconnectBehaviorDeviceStateReceiver(
    private val management: OpenVPNManagement,
    private val delegateManagement: DelegateOpenVPNManagement,
    val shouldOverrideMobileMtu: Boolean,
    private val shouldReconnectOnDifferentNetwork: Boolean
) : DeviceStateReceiver(management) {

    private var lastWifiConnectionInfo: WifiInfo? = null
    /**
     * True until the first networkStateChange call. That call always gets the default handling,
     * since there is no earlier network to compare against.
     */
    private var isFirstInstance: Boolean = true

    private fun isSameNetwork(context: Context, info: NetworkInfo): Boolean {
        // With no last connected network the result is false, so the change counts as a different
        // network.
        lastConnectedNetwork?.let { lastNetworkInfo ->
            val wifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val connectionInfo = wifiManager.connectionInfo
            // Read before the update below, so the comparison uses the previous Wi-Fi info rather
            // than the one about to be stored.
            val lastWifiInfo = lastWifiConnectionInfo

            if (info.type == ConnectivityManager.TYPE_WIFI) {
                lastWifiConnectionInfo = connectionInfo
            }

            // for wifi, compare the access point and network id
            if (lastWifiInfo != null && (info.type == ConnectivityManager.TYPE_WIFI && lastNetworkInfo.type == info.type)) {
                // Same Wi-Fi only when both the BSSID and the network id match the stored previous
                // Wi-Fi info.
                return (connectionInfo.bssid == lastWifiInfo.bssid && connectionInfo.networkId == lastWifiInfo.networkId)
            } else if (lastNetworkInfo.type == info.type && DeviceStateReceiver.equalsObj(
                    lastNetworkInfo.extraInfo,
                    info.extraInfo
                )
            ) {
                return true
            }
        }

        return false
    }

    private fun stopForDifferentNetwork() {
        if (screen == DeviceStateReceiver.connectState.PENDINGDISCONNECT) {
            // abort pending disconnect
            screen =
                DeviceStateReceiver.connectState.DISCONNECTED
        }

        Timber.Forest.e("Different type of network, stopping")
        network =
            DeviceStateReceiver.connectState.DISCONNECTED
        mDisconnectHandler.post(mDelayDisconnectRunnable)
        delegateManagement
            .onDisconnectRequested(
                DelegateOpenVPNManagement.DisconnectRequestReason.DifferentNetwork
            )
    }

    override fun networkStateChange(context: Context?) {
        // Also if it's not the first instance and check if the network changed
        val info = getCurrentNetworkInfo(context)
        // Default handling for the first call, for no network, and for any state other than
        // CONNECTED. The same-network check below only runs for a connected network.
        if (isFirstInstance || info == null || info.state != NetworkInfo.State.CONNECTED) {
            super.networkStateChange(context)
        } else {
            val isSameNetwork = isSameNetwork(context!!, info)

            // keep the connection if same network or configuration allows for multiple networks
            if (shouldReconnectOnDifferentNetwork || isSameNetwork) {
                // If we are pending an immediate disconnect, don't restart the process
                val isPendingDisconnect = network === DeviceStateReceiver.connectState.PENDINGDISCONNECT

                // Check if it's *not* the same network and *not* pending an immediate disconnect
                if (!isSameNetwork && !isPendingDisconnect) {
                    // A different network closes the connection only when shouldOverrideMobileMtu
                    // is set. Either way the default handling runs afterwards.
                    if (shouldOverrideMobileMtu) {
                        Timber.Forest.e("Different type of network, restarting")
                        delegateManagement.onConnectionClosed()
                    }
                }

                super.networkStateChange(context)
            } else {
                stopForDifferentNetwork()
            }
        }

        // Cleared after every call, including calls that took the default path.
        isFirstInstance = false
    }

    fun getNetworkType(context: Context): Int {
        return getCurrentNetworkInfo(context)?.type ?: -1
    }
}
