/*
 * Error mapping for ip-geo calls, which FetchIpGeo hands to the request executor. fallback parses
 * an error body stream as a ResponseError, and toThrowable wraps that parsed error in an
 * IpGeoThrowable.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.error.BaseErrorThrowable;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import java.io.InputStream;
import java.util.Objects;

import network.HttpStatusFilter;
import network.JsonParser;

import rx.Observable;
import rx.functions.Func1;

public final class IpGeoErrorFunc extends HttpStatusFilter {

    private static Observable<ResponseError> parseError(InputStream inputStream) {
        // A null stream fails here with NullPointerException instead of inside the parser.
        return new JsonParser(ResponseError.class).parse(Objects.requireNonNull(inputStream));
    }

    @Override
    public Func1 fallback() {
        return inputStream -> parseError((InputStream) inputStream);
    }

    @Override
    public Throwable toThrowable(Object responseError) {
        return createThrowable((ResponseError) responseError);
    }

    public BaseErrorThrowable createThrowable(ResponseError responseError) {
        return new IpGeoThrowable(responseError);
    }
}
