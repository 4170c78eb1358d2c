package com.cyvano.vpn.sdk

import com.cyvano.vpn.core.connection.ConnectionConfiguration
import rx.Observable

/**
 * Same forwarding to the router's connect as the other attempt classes.
 */
internal class AttemptToConnectToNearestInCountryViaRouterSecond(private val vpnSdk: VpnSdk) :
    (ConnectionConfiguration) -> Observable<Boolean> by ({ connectionConfiguration ->
        vpnSdk.vpnRouter.connect(connectionConfiguration)
    })
