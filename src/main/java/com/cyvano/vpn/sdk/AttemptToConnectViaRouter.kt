package com.cyvano.vpn.sdk

import com.cyvano.vpn.core.connection.ConnectionConfiguration
import rx.Observable

/**
 * Passes the configuration unchanged to the router's connect. vpnRouter is read on each call, not
 * captured at construction.
 */
internal class AttemptToConnectViaRouter(private val vpnSdk: VpnSdk) :
    (ConnectionConfiguration) -> Observable<Boolean> by ({ connectionConfiguration ->
        vpnSdk.vpnRouter.connect(connectionConfiguration)
    })
