/*
 * Converts a mirror's java.net.URL to an OkHttp HttpUrl, as one shared Kotlin function object that
 * collection code can pass to map.
 */
package com.cyvano.vpn.sdk.extension;

import java.net.URL;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;

final class HttpUrlMirrorMapper extends Lambda<HttpUrl> implements Function1<URL, HttpUrl> {
    public static final HttpUrlMirrorMapper INSTANCE = new HttpUrlMirrorMapper();

    HttpUrlMirrorMapper() {
        super(1);
    }

    /**
     * A null result from HttpUrl.Companion.get becomes an IllegalArgumentException naming the URL,
     * so one unusable mirror makes the whole list conversion throw.
     */
    public final HttpUrl toHttpUrl(URL url) {
        HttpUrl httpUrl = HttpUrl.Companion.get(url);
        if (httpUrl != null) {
            return httpUrl;
        }
        throw new IllegalArgumentException("Mirror URL (" + url + ") protocol is not supported.");
    }

    @Override
    public HttpUrl invoke(URL url) {
        return toHttpUrl(url);
    }
}
