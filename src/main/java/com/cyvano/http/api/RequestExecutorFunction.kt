/*
 * Runs an OkHttp request synchronously on the calling thread and wraps the response in an
 * Observable. The request first gets a JSON Content-Type header and is logged; then the network
 * state is checked, the pool's idle connections are closed and the call is executed. An
 * unavailable network comes back as an error Observable, while failed or null calls throw out of
 * call itself.
 */
package com.cyvano.http.api

import com.cyvano.http.connectivity.INetworkStateProvider
import com.cyvano.log.TimberBreeze
import java.io.IOException
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import rx.Observable
import rx.exceptions.Exceptions
import rx.functions.Func1

/**
 * This function is used to start a request on our OKHTTP Client.  The network state is checked to make
 * sure it's available before the request is executed.
 */
class RequestExecutorFunction @Inject constructor(
        private val okHttpClient: OkHttpClient,
        private val networkStateProvider: INetworkStateProvider
) : Func1<Request, Observable<Response>> {

    private fun logRequest(request: Request) {
        // A request without a body logs a fixed placeholder text instead.
        val body = request.body()?.toString() ?: "Empty request body"
        TimberBreeze.d(request.toString())
        TimberBreeze.d(body)
    }

    /**
     * Sets the Content-Type header to JSON.
     */
    private fun setContentTypeHeader(request: Request): Request {
        return request.newBuilder()
                .addHeader("Content-Type", RequestMediaType.JSON.toString())
                .build()
    }

    override fun call(request: Request): Observable<Response> {

        val processedRequest = setContentTypeHeader(request)

        logRequest(processedRequest)

        val simplifiedNetworkState = networkStateProvider.getSimplifiedNetworkState()
        // 2 means the network is unavailable
        if(simplifiedNetworkState == 2) {
            return Observable.error(NetworkUnavailableException())
        }

        // evictAll closes the idle connections held in the pool before this call is made.
        okHttpClient.connectionPool().evictAll()

        val onSubscribe = okHttpClient.newCall(processedRequest)
        val response: Response?
        try {
            // execute blocks until the response arrives or an IOException is thrown, which is
            // rethrown wrapped in CallFailedException with the URL.
            response = onSubscribe.execute()
        } catch (e: IOException) {
            throw Exceptions.propagate(CallFailedException("Exception thrown during call: " + processedRequest.url(), e))
        }

        if (response == null) {
            throw Exceptions.propagate(CallFailedException("Response was null for: " + processedRequest.url()))
        }
        return Observable.just(response)
    }
}
