/*
 * Turns a logged-in flag into an observable ConnectionConfiguration for one fixed server. When
 * logged out, it logs a UserNotLoginErrorThrowable and emits that same instance as an error. When
 * logged in, it emits a single configuration built by createConnectionConfiguration from the
 * server, both notifications, the configuration and vpnSdk.sdkConfig.
 */
package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.core.connection.ConnectionConfiguration
import com.cyvano.vpn.http.api.error.UserNotLoginErrorThrowable
import com.cyvano.vpn.sdk.helper.createConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnNotification
import com.cyvano.vpn.sdk.model.VpnServer
import com.cyvano.log.AppLogger

internal class ServerConnectionConfigurationLoggedIn(
    private val server: VpnServer,
    private val notification: VpnNotification,
    private val vpnRevokedNotification: VpnNotification,
    private val configuration: VpnConnectionConfiguration,
    private val vpnSdk: VpnSdk
) : (Boolean) -> Observable<ConnectionConfiguration> by { isUserLoggedIn ->
    if (!isUserLoggedIn) {
        val error = UserNotLoginErrorThrowable()
        AppLogger.error("User not logged in", error)
        Observable.error(error)
    } else {
        // Observable.just takes an already built value, so the configuration is created when this
        // function runs, not when the observable is subscribed.
        Observable.just(
            createConnectionConfiguration(
                server,
                notification,
                vpnRevokedNotification,
                configuration,
                vpnSdk.sdkConfig
            )
        )
    }
}
