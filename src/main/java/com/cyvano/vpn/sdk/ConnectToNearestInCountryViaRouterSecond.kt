package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.core.connection.ConnectionConfiguration

/**
 * Same as ConnectToNearestInCountryViaRouter; keep the two identical.
 */
internal class ConnectToNearestInCountryViaRouterSecond(private val vpnSdk: VpnSdk) :
    (ConnectionConfiguration) -> Observable<*> by ({ connectionConfiguration ->
        vpnSdk.vpnRouter.connect(connectionConfiguration)
    })
