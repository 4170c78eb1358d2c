package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.models.Pop

/**
 * The list is not trimmed to one item here; Observable.from receives it whole.
 */
internal object FetchPopsFirstByCityQueryToSingle : Function1<List<Pop>?, Observable<*>> {
    override fun invoke(pops: List<Pop>?): Observable<*> {
        return Observable.from(pops)
    }
}
