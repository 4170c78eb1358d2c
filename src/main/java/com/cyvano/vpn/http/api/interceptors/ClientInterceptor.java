/*
 * Stamps each outgoing OkHttp request with the client name and version fixed at construction, by
 * rebuilding the request and passing the copy down the chain. The header names are public
 * constants so other code can use the same keys.
 */
package com.cyvano.vpn.http.api.interceptors;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Identifies the client type and version on each request.
 */
public final class ClientInterceptor implements Interceptor {
    public static final String CLIENT_HEADER = "X-Client";
    public static final String CLIENT_VERSION_HEADER = "X-Client-Version";
    public static final Companion Companion = new Companion();

    private final String client;
    private final String clientVersion;

    public ClientInterceptor(String client, String clientVersion) {
        this.client = client;
        this.clientVersion = clientVersion;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a request that already carries either header
        // ends up with two values for it.
        Request request = chain.request()
                .newBuilder()
                .addHeader(CLIENT_HEADER, client)
                .addHeader(CLIENT_VERSION_HEADER, clientVersion)
                .build();

        return chain.proceed(request);
    }

    public static final class Companion {
        private Companion() {}
    }
}
