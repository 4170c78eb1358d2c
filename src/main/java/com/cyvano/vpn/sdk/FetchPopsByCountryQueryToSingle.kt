package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.models.Pop

/**
 * Passes pops, possibly null, straight to Observable.from with no checks.
 */
internal object FetchPopsByCountryQueryToSingle : Function1<List<Pop>?, Observable<*>> {
    override fun invoke(pops: List<Pop>?): Observable<*> {
        return Observable.from(pops)
    }
}
