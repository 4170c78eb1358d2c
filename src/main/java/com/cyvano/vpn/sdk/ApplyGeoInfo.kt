package com.cyvano.vpn.sdk

import com.cyvano.vpn.sdk.model.VpnGeoData

internal class ApplyGeoInfo(private val vpnSdk: VpnSdk) : Function1<VpnGeoData, Boolean> {
    override fun invoke(data: VpnGeoData): Boolean {
        // GeoInfoStore's setters are named apart from the keys they write: setCountry writes the IP,
        // setIp the city, setCity the country code.
        vpnSdk.geoInfo.setCountry(data.getGeoIp() ?: "0.0.0.0")
        vpnSdk.geoInfo.setIp(data.getGeoCity())
        vpnSdk.geoInfo.city = data.getGeoCountryCode()
        vpnSdk.geoInfo.longitude = data.getGeoLongitude()
        vpnSdk.geoInfo.latitude = data.getGeoLatitude()
        return true
    }
}
