/*
 * Pairs a row's display text with its optional VpnPop.
 */
package com.evroria.vpn.fragments.locationslist

import com.cyvano.vpn.sdk.model.VpnPop

data class LocationRow(
    val name: String,
    val popLocation: VpnPop?
)
