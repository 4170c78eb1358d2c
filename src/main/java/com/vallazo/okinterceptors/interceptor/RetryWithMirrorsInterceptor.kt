/*
 * Sends the request to its own host first, then to each mirror in order. It stops at the first
 * attempt that succeeds, returns a code in breakingHttpCodes, or is the last one. Responses it
 * skips are closed, and an exception from the last attempt is rethrown.
 */
package com.vallazo.okinterceptors.interceptor

import com.cyvano.log.TimberBreeze
import network.RetryStatusCodes
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class RetryWithMirrorsInterceptor(
    private val mirrors: List<HttpUrl>,
    private val breakingHttpCodes: List<Int> = RetryStatusCodes.getRetryCodes() as List<Int>
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The leading slash is dropped because the mirror URL text is put directly in front of the
        // path, so a mirror whose path ends in a slash joins cleanly.
        val path = chain.request().url.encodedPath.removePrefix("/")

        return (sequenceOf(request) + mirrors
            .asSequence()
            .map { request.newBuilder().url("${it.toUrl()}$path${request.url.encodedQuery?.let { q -> "?$q" } ?: ""}").build() })
            .map { runCatching { chain.proceed(it) } }
            .filterIndexed { i, result ->
                val isLast = i == mirrors.size

                if (i > 0) TimberBreeze.i("Using mirror with index: $i")
                result
                    .takeIf { it.isSuccess }
                    ?.getOrThrow()
                    ?.let {
                        (it.isSuccessful || it.code in breakingHttpCodes || isLast)
                            .also { shouldBreakLoop ->
                                if (!shouldBreakLoop) {
                                    it.close()
                                }
                            }
                    }
                    ?: isLast
            }
            .first()
            .getOrThrow()
    }
}
