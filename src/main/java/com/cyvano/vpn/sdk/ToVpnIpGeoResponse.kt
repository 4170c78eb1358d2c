/*
 * Maps an IpGeoResponse from the IP geolocation API into the SDK's VpnIpGeoResponse through its
 * constructor.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.http.api.ipgeo.IpGeoResponse
import com.cyvano.vpn.sdk.model.VpnIpGeoResponse

internal object ToVpnIpGeoResponse : Function1<IpGeoResponse, VpnIpGeoResponse> {
    override fun invoke(response: IpGeoResponse): VpnIpGeoResponse {
        return VpnIpGeoResponse(response)
    }
}
