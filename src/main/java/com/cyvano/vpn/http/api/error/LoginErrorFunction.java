package com.cyvano.vpn.http.api.error;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;

import network.HttpStatusFilter;
import network.JsonParser;

/**
 * Used to create custom errors if we discover a Login error while trying to log a user into
 * our account
 *
 */
public class LoginErrorFunction extends HttpStatusFilter {

    /**
     * Parses the response body as a ResponseError JSON document. The stream must be non-null.
     */
    @Override
    public Func1 fallback() {
        return inputStream -> {
            Intrinsics.checkNotNull(inputStream);
            return new JsonParser(ResponseError.class).parse((InputStream) inputStream);
        };
    }

    /**
     * Expects the ResponseError parsed by fallback(); any other type throws ClassCastException.
     */
    @Override
    public Throwable toThrowable(Object o) {
        return createThrowable((ResponseError) o);
    }

    public LoginErrorThrowable createThrowable(ResponseError responseError) {
        Intrinsics.checkNotNullParameter(responseError, "responseError");
        return new LoginErrorThrowable(responseError);
    }


}
