/*
 * Adds an HMAC signature header to every outgoing OkHttp request: intercept reads the request body
 * as UTF-8 text, signs it with the key given at construction and sends a rebuilt request that
 * carries the result.
 */
package com.cyvano.vpn.sdk.features.create.data.api;

import com.cyvano.vpn.sdk.util.HmacGenerator;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public final class RequestSigningInterceptor implements Interceptor {

    private final String signingKey;

    public RequestSigningInterceptor(String signingKey) {
        this.signingKey = signingKey;
    }

    /**
     * Writes the body into a fresh buffer and reads it back as UTF-8; a request without a body
     * yields an empty string, which is still signed.
     */
    private final String bodyToString(Request request) throws IOException {
        Request copy = request.newBuilder().build();
        Buffer buffer = new Buffer();
        RequestBody body = copy.body();
        if (body != null) {
            body.writeTo(buffer);
        }
        return buffer.readUtf8();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String bodyToString = bodyToString(request);
        return chain.proceed(request.newBuilder()
                .addHeader(RequestSigningInterceptorKt.SIGNATURE_HEADER, new HmacGenerator()
                        .sign(this.signingKey, bodyToString))
                .build());
    }
}
