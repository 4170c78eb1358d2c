/*
 * Adapts an ICallback into an RxJava Observable or Single. Each subscription calls
 * blockCurrentThread, subscribes to the callback, forwards values and errors to the emitter, and
 * unsubscribes the callback once the stream is disposed.
 */
package com.evroria.vpn.util

import com.cyvano.vpn.sdk.callback.ICallback
import io.reactivex.Observable
import io.reactivex.Single

fun <T> ICallback<T>.toObservable(): Observable<T> {
    return Observable.create<T> { emitter ->
        blockCurrentThread()
        subscribe({
            emitter.onNext(it as (T & Any))
        }, {
            // tryOnError drops an error that arrives after disposal instead of routing it to
            // RxJava's global error handler.
            emitter.tryOnError(it as Throwable)
        })
    }.doOnDispose {
        this.unsubscribe()
    }
}


fun <T> ICallback<T>.toSingle(): Single<T> {
    return Single.create<T> { emitter ->
        blockCurrentThread()
        subscribe({
            emitter.onSuccess(it as (T & Any))
        }, {
            emitter.tryOnError(it as Throwable)
        })
    }.doOnDispose {
        this.unsubscribe()
    }
}
