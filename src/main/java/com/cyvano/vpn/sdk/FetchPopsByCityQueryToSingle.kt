package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.models.Pop

/**
 * A null pops list is passed to Observable.from unchanged, unchecked.
 */
internal object FetchPopsByCityQueryToSingle : Function1<List<Pop>?, Observable<*>> {
    override fun invoke(pops: List<Pop>?): Observable<*> {
        return Observable.from(pops)
    }
}
