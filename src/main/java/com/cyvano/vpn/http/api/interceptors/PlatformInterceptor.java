/*
 * Adds a fixed platform name and the device's Android API level to each outgoing request, then
 * forwards the rebuilt request down the OkHttp chain.
 */
package com.cyvano.vpn.http.api.interceptors;

import android.os.Build;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Identifies the platform type and version on each request e.g., Android.
 */
public final class PlatformInterceptor implements Interceptor {

    public static final String PLATFORM_HEADER = "X-Platform";
    public static final String PLATFORM_VERSION_HEADER = "X-Platform-Version";
    public static final Companion Companion = new Companion();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // SDK_INT is sent as decimal text, so a device on API level 33 sends "33". addHeader
        // appends, so any existing values for these headers stay in place.
        Request request = chain.request()
                .newBuilder()
                .addHeader(PLATFORM_HEADER, "Android")
                .addHeader(PLATFORM_VERSION_HEADER, String.valueOf(Build.VERSION.SDK_INT))
                .build();

        return chain.proceed(request);
    }

    public static final class Companion {
        private Companion() {}
    }
}
