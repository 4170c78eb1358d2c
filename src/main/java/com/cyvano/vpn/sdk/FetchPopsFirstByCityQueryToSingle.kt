package com.cyvano.vpn.sdk

import W3.e_2
import com.cyvano.vpn.models.Pop

/**
 * The list is not trimmed to one item here; e_2.u receives it whole.
 */
internal object FetchPopsFirstByCityQueryToSingle : Function1<List<Pop>?, e_2<*>> {
    override fun invoke(pops: List<Pop>?): e_2<*> {
        return e_2.u(pops)
    }
}
