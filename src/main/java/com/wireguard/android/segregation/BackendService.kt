package com.wireguard.android.segregation

import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration

/** What the SDK's WireGuard backend takes beyond [com.wireguard.android.backend.GoBackend]: the notification its VPN service shows. */
interface BackendService {
    fun setConfigurationNotification(connectionNotification: INotificationConfiguration)
}
