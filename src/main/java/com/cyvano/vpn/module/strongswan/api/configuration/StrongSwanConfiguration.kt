/*
 * Builds a StrongSwanConnection from a stored StrongSwanVpnProfile and two notification
 * configurations. createVpnConnection copies the profile's fields onto a freshly created
 * strongSwan VpnProfile and translates the module's own VPN type enum to the library's. It then
 * hands that profile, together with the caller's context, state manager and network provider, to
 * the connection. Nothing is cached, so every call yields a new connection and a new VpnProfile.
 */
package com.cyvano.vpn.module.strongswan.api.configuration

import org.strongswan.android.data.VpnProfile
import org.strongswan.android.data.VpnType

import android.content.Context

import com.cyvano.vpn.module.common.api.IVpnStateManager
import com.cyvano.vpn.module.common.api.configuration.IVpnConfiguration
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider
import com.cyvano.vpn.module.strongswan.api.connection.StrongSwanConnection
import com.cyvano.vpn.module.strongswan.api.model.StrongSwanVpnProfile
import com.cyvano.vpn.module.strongswan.api.model.StrongSwanVpnType

/**
 * Handles the creation of the [StrongSwanConnection]
 */
data class StrongSwanConfiguration(
        private val vpnProfile: StrongSwanVpnProfile,
        private val notificationConfiguration: INotificationConfiguration,
        private val revokedNotification: INotificationConfiguration
) : IVpnConfiguration<StrongSwanConnection> {
    override fun createVpnConnection(
            context: Context,
            vpnStateManager: IVpnStateManager,
            networkStateProvider: INetworkStateProvider
    ): StrongSwanConnection {
        // The context, state manager and network state provider come from the caller; only the
        // notification configurations and the profile come from this object.
        return StrongSwanConnection(
                context = context,
                vpnStateManager = vpnStateManager,
                networkStateProvider = networkStateProvider,
                notificationConfiguration = notificationConfiguration,
                revokedNotification = revokedNotification,
                vpnProfile = VpnProfile().also {
                    it.version = VPN_VERSION

                    it.dnsServers = vpnProfile.dns
                    // The same host name fills both gateway and remote, so these two fields always
                    // match.
                    it.gateway = vpnProfile.hostName
                    it.remote = vpnProfile.hostName
                    it.username = vpnProfile.username
                    it.password = vpnProfile.password
                    it.certificateAlias = vpnProfile.certificateAlias
                    it.userCertificateAlias = vpnProfile.userCertificateAlias
                    it.remoteIdentifier = vpnProfile.remoteId
                    it.localIdentifier = vpnProfile.localId
                    it.mtu = vpnProfile.mtu
                    it.port = vpnProfile.port

                    // Selected-app handling is always set to exclude mode. The app list itself
                    // comes from bririRa below.
                    it.excludedApps = VpnProfile.SelectedAppsHandling.SELECTED_APPS_EXCLUDE
                    // This when is an expression, so it must cover every StrongSwanVpnType; adding
                    // an enum constant stops compilation until it is mapped here, e.g. IKEV2_CERT
                    // becomes VpnType.IKEV2_CERT.
                    it.vpnType = when (vpnProfile.vpnType) {
                        StrongSwanVpnType.IKEV2_EAP -> VpnType.IKEV2_EAP
                        StrongSwanVpnType.IKEV2_CERT -> VpnType.IKEV2_CERT
                        StrongSwanVpnType.IKEV2_CERT_EAP -> VpnType.IKEV2_CERT_EAP
                        StrongSwanVpnType.IKEV2_EAP_TLS -> VpnType.IKEV2_EAP_TLS
                        StrongSwanVpnType.IKEV2_BYOD_EAP -> VpnType.IKEV2_BYOD_EAP
                    }

                    it.routes = vpnProfile.routes

                    // A null list leaves includedApps at whatever VpnProfile() set, rather than
                    // clearing it.
                    vpnProfile.bririRa?.let { apps ->
                        it.includedApps = apps
                    }

                    // Search domains follow the same rule: null leaves the default untouched.
                    vpnProfile.domains?.let { domains ->
                        it.searchDomains = domains
                    }
                }
        )
    }

    private companion object {
        private const val VPN_VERSION = 2
    }
}
