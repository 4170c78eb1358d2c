package com.cyvano.vpn.sdk

import W3.e_2
import com.cyvano.vpn.models.Pop

/**
 * Hands pops to e_2.u as is, null included, without filtering.
 */
internal object FetchPopsByCountryCodeFilterByCityQueryToSingle : Function1<List<Pop>?, e_2<*>> {
    override fun invoke(pops: List<Pop>?): e_2<*> {
        return e_2.u(pops)
    }
}
