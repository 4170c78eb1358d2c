package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import com.cyvano.vpn.sdk.model.VpnLoginResponse

/**
 * Converts the response to VpnLoginResponse before passing it to Observable.just.
 */
internal object ToVpnLoginSingle : Function1<LoginResponse, Observable<*>> {
    override fun invoke(response: LoginResponse): Observable<*> {
        return Observable.just(VpnLoginResponse(response))
    }
}
