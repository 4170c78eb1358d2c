package com.cyvano.vpn.sdk

import com.cyvano.vpn.core.connection.ConnectionConfiguration
import rx.Observable

/**
 * Same body as AttemptToConnectViaRouter, so a change to attempt routing must be made in each of
 * these classes.
 */
internal class AttemptToConnectToNearestViaRouter(private val vpnSdk: VpnSdk) :
    (ConnectionConfiguration) -> Observable<Boolean> by ({ connectionConfiguration ->
        vpnSdk.vpnRouter.connect(connectionConfiguration)
    })
