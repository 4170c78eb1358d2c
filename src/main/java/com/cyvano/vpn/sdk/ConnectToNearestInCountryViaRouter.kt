package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.core.connection.ConnectionConfiguration

/**
 * Same forwarding to the router's connect as the AttemptToConnect*ViaRouter classes, typed
 * Observable<*> rather than Observable<Boolean>.
 */
internal class ConnectToNearestInCountryViaRouter(private val vpnSdk: VpnSdk) :
    (ConnectionConfiguration) -> Observable<*> by ({ connectionConfiguration ->
        vpnSdk.vpnRouter.connect(connectionConfiguration)
    })
