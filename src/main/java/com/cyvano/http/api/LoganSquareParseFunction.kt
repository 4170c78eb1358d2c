package com.cyvano.http.api

import com.bluelinelabs.logansquare.LoganSquare
import com.cyvano.log.TimberBreeze
import java.io.IOException
import java.io.InputStream
import rx.Observable
import rx.exceptions.Exceptions
import rx.functions.Func1

/**
 * This method parses a response from an API into an object using the Logan Square library.
 * Parsing is done synchronously.  Please execute on a non-UI Thread
 */
class LoganSquareParseFunction<T>(private val targetClass: Class<T>) : Func1<InputStream, Observable<T>> {
    override fun call(inputStream: InputStream): Observable<T> {
        try {
            val response: T = LoganSquare.parse(inputStream, targetClass)
            return Observable.just(response)
        } catch(e: Exception) {
            // Exceptions.propagate rethrows the wrapped exception unchecked, so the enclosing
            // Observable chain delivers it as onError.
            throw Exceptions.propagate(ParseResponseException("Error parsing " + targetClass.simpleName, e))
        } finally {
            // The stream is closed on success and on failure; a failed close is only logged, so it
            // cannot replace the parse result.
            try {
                inputStream.close()
            } catch (e: IOException) {
                TimberBreeze.e(e, "Failed to close input stream")
            }
        }
    }
}
