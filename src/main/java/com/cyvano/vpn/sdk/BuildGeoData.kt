/*
 * Builds VpnGeoData by taking only the IP from the geo lookup response, with the city, country
 * code and coordinates all coming from the Pop.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.http.api.ipgeo.IpGeoResponse
import com.cyvano.vpn.models.Pop
import com.cyvano.vpn.sdk.model.VpnGeoData

internal object BuildGeoData : (IpGeoResponse, Pop) -> VpnGeoData {

    override fun invoke(geoResponse: IpGeoResponse, pop: Pop): VpnGeoData {
        return buildGeoData(geoResponse, pop)
    }

    fun buildGeoData(geoResponse: IpGeoResponse, pop: Pop): VpnGeoData {
        val city = pop.city
        val ip = geoResponse.ip
        val countryCode = pop.countryCode
        val latitude = pop.latitude
        val longitude = pop.longitude

        // The constructor order differs from the reads above: ip, latitude, longitude, country
        // code, city.
        return VpnGeoData(ip, latitude, longitude, countryCode, city)
    }
}
