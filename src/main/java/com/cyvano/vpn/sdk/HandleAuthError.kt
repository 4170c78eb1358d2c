/*
 * Recovers an Rx call that failed on an invalid or expired auth token: it refreshes the token with
 * the stored user name and password, then subscribes to the original call again. Any other error,
 * or missing credentials, is logged and passed on unchanged as Observable.error, so downstream
 * subscribers still see the failure.
 */
package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.http.api.error.ServerErrorFunction
import com.cyvano.log.AppLogger

/**
 * originalCall runs again after a successful refresh, so it must be able to take a second
 * subscription.
 */
internal class HandleAuthError(
    private val vpnSdk: VpnSdk,
    private val originalCall: Observable<Any>
) : Function1<Throwable, Observable<*>> {

    override fun invoke(e: Throwable): Observable<*> {
        if (e is ServerErrorFunction.InvalidAuthTokenThrowable || e is ServerErrorFunction.ExpiredAuthTokenThrowable) {
            AppLogger.log("Token auth failed, trying to refresh token")
            val email = vpnSdk.authInfo.userName
            val password = vpnSdk.authInfo.userPassword

            // No refresh is tried unless both stored credentials are non-null.
            if (email != null && password != null) {
                val refreshRequest = vpnSdk.forceRefreshAccessToken(email, password)
                val retryAfterRefresh = RetryAfterRefresh(originalCall)
                // The refresh result goes to RetryAfterRefresh, which subscribes to originalCall once more.
                return refreshRequest.flatMap { retryAfterRefresh(it) }
            } else {
                AppLogger.warn("Failed to refresh token: empty credentials")
                return Observable.error<Any>(e)
            }
        } else {
            AppLogger.error("Error while refreshing token", e)
            return Observable.error<Any>(e)
        }
    }
}
