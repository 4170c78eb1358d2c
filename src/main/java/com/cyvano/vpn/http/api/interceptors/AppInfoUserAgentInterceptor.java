package com.cyvano.vpn.http.api.interceptors;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Names the app and its version as the User-Agent of each request, e.g. "MyVpn/1.2.3".
 */
public final class AppInfoUserAgentInterceptor implements Interceptor {
    public static final String USER_AGENT_HEADER = "User-Agent";

    private final String accountName;
    private final String version;

    public AppInfoUserAgentInterceptor(String accountName, String version) {
        this.accountName = accountName;
        this.version = version;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // header() replaces OkHttp's own "okhttp/x.y" agent instead of adding a second one.
        Request request = chain.request()
                .newBuilder()
                .header(USER_AGENT_HEADER, accountName + "/" + version)
                .build();

        return chain.proceed(request);
    }
}
