package com.cyvano.vpn.sdk

import W3.e_2
import com.cyvano.vpn.sdk.model.VpnLoginResponse
import com.cyvano.log.AppLogger

internal class RetryAfterRefresh(private val originalCall: e_2<Any>) : Function1<VpnLoginResponse?, e_2<*>> {

    override fun invoke(response: VpnLoginResponse?): e_2<*> {
        AppLogger.log("Success refreshing token. Repeating API call...")
        // The refresh response is not read; originalCall.N() is returned instead.
        return originalCall.N()
    }
}
