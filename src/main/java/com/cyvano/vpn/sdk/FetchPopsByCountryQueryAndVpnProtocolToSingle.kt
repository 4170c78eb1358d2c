package com.cyvano.vpn.sdk

import W3.e_2
import com.cyvano.vpn.models.Pop

/**
 * Forwards the nullable pops list to e_2.u without copying it.
 */
internal object FetchPopsByCountryQueryAndVpnProtocolToSingle : Function1<List<Pop>?, e_2<*>> {
    override fun invoke(pops: List<Pop>?): e_2<*> {
        return e_2.u(pops)
    }
}
