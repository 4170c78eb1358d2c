package com.cyvano.vpn.http.api.interceptors;

import android.os.Build;

import y3.B_2;
import y3.D_2;
import y3.w_2;

/**
 * Identifies the platform type and version on each request e.g., Android.
 */
public final class PlatformInterceptor implements w_2 {

    public static final String PLATFORM_HEADER = "X-Platform";
    public static final String PLATFORM_VERSION_HEADER = "X-Platform-Version";
    public static final Companion Companion = new Companion();

    @Override
    public D_2 a(w_2.a_2 chain) {
        // The platform is always "Android". The version is the numeric SDK level, for example
        // "33", not the release name.
        B_2 request = chain.c()
                .h()
                .a(PLATFORM_HEADER, "Android")
                .a(PLATFORM_VERSION_HEADER, String.valueOf(Build.VERSION.SDK_INT))
                .b();

        return chain.d(request);
    }

    public static final class Companion {
        private Companion() {}
    }
}
