package com.cyvano.vpn.sdk

import W3.e_2
import com.cyvano.vpn.models.Pop

/**
 * The list is not narrowed to its first pop here; all pops go through.
 */
internal object FetchPopsFirstByCountryQueryToSingle : Function1<List<Pop>?, e_2<*>> {
    override fun invoke(pops: List<Pop>?): e_2<*> {
        return e_2.u(pops)
    }
}
