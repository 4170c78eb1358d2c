/*
 * Gives requests to one configured endpoint a longer read timeout and forwards all other requests
 * unchanged.
 */
package com.cyvano.vpn.http.api.interceptors;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ServersListInterceptor implements Interceptor {

    private final String serversEndpoint;

    public ServersListInterceptor(String serversEndpoint) {
        this.serversEndpoint = serversEndpoint;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        boolean isServersRequest = StringsKt.endsWith(String.valueOf(chain.request().url()), serversEndpoint, false);
        if (isServersRequest) {
            // Requests to the servers endpoint get a 40 second read timeout.
            return chain
                    .withReadTimeout(40, TimeUnit.SECONDS)
                    .proceed(chain.request());
        }

        return chain.proceed(chain.request());
    }
}
