package com.cyvano.vpn.sdk

import W3.e_2
import com.cyvano.vpn.models.Pop

/**
 * Passes pops, possibly null, straight to e_2.u with no checks.
 */
internal object FetchPopsByCountryQueryToSingle : Function1<List<Pop>?, e_2<*>> {
    override fun invoke(pops: List<Pop>?): e_2<*> {
        return e_2.u(pops)
    }
}
