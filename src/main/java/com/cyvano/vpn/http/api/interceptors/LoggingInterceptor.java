/*
 * Logs a summary of each request before it is sent and of each response after it returns, through
 * the shared AppLogger. Only header names and the body length are logged, never header values or
 * body contents.
 */
package com.cyvano.vpn.http.api.interceptors;

import java.io.IOException;
import java.util.Objects;

import com.cyvano.log.AppLogger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // Stays empty unless the request is a POST with a body, so every other method logs a body
        // of 0 characters.
        Buffer buffer = new Buffer();

        if ("POST".equals(request.method())) {
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            }
        }

        AppLogger.INSTANCE.log("OkHttp Request \n%s \n%s \n%s \n%s",
                "Url: " + request.url(),
                "Using SSL: " + request.isHttps(),
                "Headers: " + headerNames(request.headers()),
                "Body: " + buffer.readUtf8().length() + " characters"
        );

        Response response = chain.proceed(request);

        AppLogger.INSTANCE.log("OkHttp Response \n%s \n%s",
                "Response code: " + response.code(),
                "Headers: " + headerNames(response.headers())
        );

        Objects.requireNonNull(response);
        return response;
    }

    private static String headerNames(Object headers) {
        StringBuilder names = new StringBuilder();
        // Relies on the headers' text form putting one "name: value" pair per line, and keeps only
        // the text before the first colon, so "Content-Type: application/json" yields
        // "Content-Type". Lines with no colon, or starting with one, are dropped.
        for (String line : String.valueOf(headers).split("\n")) {
            int separator = line.indexOf(':');
            if (separator > 0) {
                names.append(line, 0, separator).append('\n');
            }
        }
        return names.toString();
    }
}
