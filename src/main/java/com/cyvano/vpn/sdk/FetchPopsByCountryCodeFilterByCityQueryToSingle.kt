package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.models.Pop

/**
 * Hands pops to Observable.from as is, null included, without filtering.
 */
internal object FetchPopsByCountryCodeFilterByCityQueryToSingle : Function1<List<Pop>?, Observable<*>> {
    override fun invoke(pops: List<Pop>?): Observable<*> {
        return Observable.from(pops)
    }
}
