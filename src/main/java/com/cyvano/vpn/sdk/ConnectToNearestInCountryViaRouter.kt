package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.core.connection.ConnectionConfiguration

/**
 * Calls connect rather than attemptToConnect, so it yields an rx Observable.
 */
internal class ConnectToNearestInCountryViaRouter(private val vpnSdk: VpnSdk) :
    (ConnectionConfiguration) -> Observable<*> by ({ connectionConfiguration ->
        vpnSdk.vpnRouter.connect(connectionConfiguration)
    })
