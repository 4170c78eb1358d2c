/*
 * Turns the fetched pops list into an Observable that emits each pop in list order.
 */
package com.cyvano.vpn.sdk

import rx.Observable
import com.cyvano.vpn.models.Pop

internal object FetchPopsFirstByCountryQueryToSingle : Function1<List<Pop>?, Observable<*>> {
    override fun invoke(pops: List<Pop>?): Observable<*> {
        return Observable.from(pops)
    }
}
