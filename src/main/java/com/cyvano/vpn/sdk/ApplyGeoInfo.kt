package com.cyvano.vpn.sdk

import com.cyvano.vpn.sdk.model.VpnGeoData

internal class ApplyGeoInfo(private val vpnSdk: VpnSdk) : Function1<VpnGeoData, Boolean> {
    override fun invoke(data: VpnGeoData): Boolean {
        vpnSdk.geoInfo.setIp(data.getGeoIp() ?: "0.0.0.0")
        vpnSdk.geoInfo.city = data.getGeoCity()
        vpnSdk.geoInfo.setCountry(data.getGeoCountryCode())
        vpnSdk.geoInfo.longitude = data.getGeoLongitude()
        vpnSdk.geoInfo.latitude = data.getGeoLatitude()
        return true
    }
}
