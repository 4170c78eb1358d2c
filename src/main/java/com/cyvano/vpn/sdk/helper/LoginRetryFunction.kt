package com.cyvano.vpn.sdk.helper

import com.cyvano.log.AppLogger
import rx.Observable
import rx.functions.Func1
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: each error is retried after [delay] [unit], up to [retries] times; the error after
 * the last retry is passed on.
 */
class LoginRetryFunction(
    private val retries: Int,
    private val delay: Int,
    private val unit: TimeUnit
) : Func1<Observable<out Throwable>, Observable<*>> {

    override fun call(errors: Observable<out Throwable>): Observable<*> {
        return errors.zipWith(Observable.range(1, retries + 1)) { error, attempt -> Pair(error, attempt) }
            .flatMap { (error, attempt) ->
                if (attempt > retries) {
                    Observable.error<Long>(error)
                } else {
                    AppLogger.log("Login failed, retry $attempt of $retries: ${error.message}")
                    Observable.timer(delay.toLong(), unit)
                }
            }
    }
}
