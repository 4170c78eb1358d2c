package com.cyvano.vpn.http.api.interceptors;

import y3.B_2;
import y3.D_2;
import y3.w_2;

/**
 * Identifies the client type and version on each request.
 */
public final class ClientInterceptor implements w_2 {
    public static final String CLIENT_HEADER = "X-Client";
    public static final String CLIENT_VERSION_HEADER = "X-Client-Version";
    public static final Companion Companion = new Companion();

    private final String client;
    private final String clientVersion;

    /**
     * Stores both header values unchanged; nothing here checks them for null or empty.
     */
    public ClientInterceptor(String client, String clientVersion) {
        this.client = client;
        this.clientVersion = clientVersion;
    }

    @Override
    public D_2 a(w_2.a_2 chain) {
        // Both headers carry the constructor values, and the request built here, not the incoming
        // one, is the one passed on.
        B_2 request = chain.c()
                .h()
                .a(CLIENT_HEADER, client)
                .a(CLIENT_VERSION_HEADER, clientVersion)
                .b();

        return chain.d(request);
    }

    public static final class Companion {
        private Companion() {}
    }
}
