package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.sdk.model.VpnLoginResponse
import com.cyvano.log.AppLogger

internal class RetryAfterRefresh(private val originalCall: Observable<Any>) : Function1<VpnLoginResponse?, Observable<*>> {

    override fun invoke(response: VpnLoginResponse?): Observable<*> {
        AppLogger.log("Success refreshing token. Repeating API call...")
        // The refresh response is not read; originalCall is returned instead.
        return originalCall
    }
}
