/*
 * Builds VpnGeoData entirely from an IP geo lookup response, taking the IP from its top level and
 * the city, country code and coordinates from its location object.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.http.api.ipgeo.IpGeoResponse
import com.cyvano.vpn.sdk.model.VpnGeoData

/**
 * Transform an [IpGeoResponse] into a [VpnGeoData] object
 */
internal object ToGeoData : Function1<IpGeoResponse, VpnGeoData> {

    override fun invoke(geoResponse: IpGeoResponse): VpnGeoData {
        return toGeoData(geoResponse)
    }

    fun toGeoData(geoResponse: IpGeoResponse): VpnGeoData {
        val ip = geoResponse.ip
        val city = geoResponse.location.city
        val countryCode = geoResponse.location.countryCode
        val latitude = geoResponse.location.latitude
        val longitude = geoResponse.location.longitude

        // Arguments follow VpnGeoData's positional order, which is the same order BuildGeoData
        // uses.
        return VpnGeoData(ip, latitude, longitude, countryCode, city)
    }
}
