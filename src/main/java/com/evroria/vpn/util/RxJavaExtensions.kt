/*
 * Adds onErrorMapThrowable to Single, Completable, Maybe, Observable and Flowable. Values and
 * completion pass through unchanged, but an error is swapped for the mapper's result and
 * re-emitted as an error, so mapThrowable can turn raw errors into failures. For example, a Single
 * failing with EmptyResponseException, mapped by NetworkThrowableMapper, ends with
 * NetworkNotAvailableFailure.
 */
package com.evroria.vpn.util

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

fun <T : Any> Single<T>.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Single<T> {
    return this.onErrorResumeNext { error -> Single.error<T>(mapper(error)) }
}

fun Completable.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Completable {
    return this.onErrorResumeNext { error -> Completable.error(mapper(error)) }
}

fun <T : Any> Maybe<T>.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Maybe<T> {
    return this.onErrorResumeNext { error: Throwable -> Maybe.error<T>(mapper(error)) }
}

fun <T : Any> Observable<T>.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Observable<T> {
    return this.onErrorResumeNext { error: Throwable -> Observable.error<T>(mapper(error)) }
}

fun <T : Any> Flowable<T>.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Flowable<T> {
    return this.onErrorResumeNext { error: Throwable -> Flowable.error<T>(mapper(error)) }
}
