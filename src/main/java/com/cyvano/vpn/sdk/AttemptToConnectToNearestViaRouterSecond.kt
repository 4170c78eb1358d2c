package com.cyvano.vpn.sdk

import com.cyvano.vpn.core.connection.ConnectionConfiguration
import rx.Observable

/**
 * Same forwarding as AttemptToConnectToNearestViaRouter; keep the two identical.
 */
internal class AttemptToConnectToNearestViaRouterSecond(private val vpnSdk: VpnSdk) :
    (ConnectionConfiguration) -> Observable<Boolean> by ({ connectionConfiguration ->
        vpnSdk.vpnRouter.connect(connectionConfiguration)
    })
