package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.models.Pop

/**
 * Forwards the nullable pops list to Observable.from without copying it.
 */
internal object FetchPopsByCountryQueryAndVpnProtocolToSingle : Function1<List<Pop>?, Observable<*>> {
    override fun invoke(pops: List<Pop>?): Observable<*> {
        return Observable.from(pops)
    }
}
