/*
 * Maps the login API response into the SDK's VpnLoginResponse model by passing it to its
 * constructor.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.http.api.model.auth.LoginResponse
import com.cyvano.vpn.sdk.model.VpnLoginResponse

internal object LoginWithUsernameToVpnLoginResponse : Function1<LoginResponse, VpnLoginResponse> {
    override fun invoke(response: LoginResponse): VpnLoginResponse {
        return VpnLoginResponse(response)
    }
}
