package com.cyvano.vpn.sdk

import W3.e_2
import com.cyvano.vpn.http.api.error.ServerErrorFunction
import com.cyvano.log.AppLogger

internal class HandleAuthError(
    private val vpnSdk: VpnSdk,
    private val originalCall: e_2<Any>
) : Function1<Throwable, e_2<*>> {

    override fun invoke(e: Throwable): e_2<*> {
        // Only invalid or expired token errors lead to a refresh; others are returned.
        if (e is ServerErrorFunction.InvalidAuthTokenThrowable || e is ServerErrorFunction.ExpiredAuthTokenThrowable) {
            AppLogger.log("Token auth failed, trying to refresh token")
            val email = vpnSdk.authInfo.email
            val password = vpnSdk.authInfo.password

            // Refreshing needs both stored credentials; otherwise the original error is returned.
            if (email != null && password != null) {
                val refreshRequest = vpnSdk.refreshSessionFor(email, password)
                val retryAfterRefresh = RetryAfterRefresh(originalCall)
                // The refresh result goes to RetryAfterRefresh, which returns originalCall.N().
                return refreshRequest.r { retryAfterRefresh(it) }
            } else {
                AppLogger.warn("Failed to refresh token: empty credentials")
                return e_2.o(e)
            }
        } else {
            AppLogger.error("Error while refreshing token", e)
            return e_2.o(e)
        }
    }
}
