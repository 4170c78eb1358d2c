/*
 * Stores a point of presence as the main activity's selected one, when the activity is available,
 * and shows its country, flag and city on the fragment.
 */
package com.evroria.vpn.fragments.mainscreen

import com.cyvano.vpn.sdk.model.VpnPop

internal class VpnPopHandler(private val fragment: MainScreenFragment) : (VpnPop) -> Unit {
    override fun invoke(vpnPop: VpnPop) {
        fragment.getMainActivity()?.selectedPop = vpnPop
        fragment.setCountryAndFlag(vpnPop.countryCode, vpnPop.country, vpnPop.city)
    }
}
