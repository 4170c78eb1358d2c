package com.cyvano.vpn.sdk

import W3.e_2
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import com.cyvano.vpn.sdk.model.VpnLoginResponse

/**
 * Converts the response to VpnLoginResponse before passing it to e_2.x.
 */
internal object ToVpnLoginSingle : Function1<LoginResponse, e_2<*>> {
    override fun invoke(response: LoginResponse): e_2<*> {
        return e_2.x(VpnLoginResponse(response))
    }
}
