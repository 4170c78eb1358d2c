/*
 * Wraps the LoginResponse from a token refresh in a VpnLoginResponse, the same mapping the
 * username login uses.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.http.api.model.auth.LoginResponse
import com.cyvano.vpn.sdk.model.VpnLoginResponse

internal object RefreshTokenToVpnLoginResponse : Function1<LoginResponse, VpnLoginResponse> {
    override fun invoke(response: LoginResponse): VpnLoginResponse {
        return VpnLoginResponse(response)
    }
}
