/*
 * Takes the country code and city from VPN geo data, asks the SDK for the matching point of
 * presence, and passes the result to VpnPopHandler to update the fragment.
 */
package com.evroria.vpn.fragments.mainscreen

import com.cyvano.vpn.sdk.IVpnSdk
import com.cyvano.vpn.sdk.model.VpnGeoData
import com.cyvano.vpn.sdk.model.VpnPop

internal class VpnGeoDataHandler(private val sdk: IVpnSdk, private val fragment: MainScreenFragment) : (VpnGeoData) -> Unit {
    override fun invoke(vpnGeoData: VpnGeoData) {
        val countryCode = vpnGeoData.geoCountryCode
        val city = vpnGeoData.geoCity

        // A null city is sent as an empty string.
        sdk.fetchPopByCountryCodeAndCity(countryCode, city ?: "").subscribe({ VpnPopHandler(fragment)(it as VpnPop) }, null)
    }
}
