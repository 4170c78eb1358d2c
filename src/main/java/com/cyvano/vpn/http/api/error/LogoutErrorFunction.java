/*
 * Turns an HTTP error body from a logout call into a typed throwable. fallback() returns a
 * function that parses the response stream as JSON into a ResponseError. toThrowable casts the
 * object it is given to ResponseError and passes it to createThrowable, which picks a subclass by
 * the error code. Any object of another type fails the cast with a ClassCastException.
 */
package com.cyvano.vpn.http.api.error;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;

import network.HttpStatusFilter;
import network.JsonParser;

/**
 * Used to create custom errors if we discover a logout error while trying to log a user out of
 * our account
 *
 */
public class LogoutErrorFunction extends HttpStatusFilter {

    @Override
    public Func1 fallback() {
        return inputStream -> {
            // A null stream throws NullPointerException here, before any parsing starts.
            Intrinsics.checkNotNull(inputStream);
            return new JsonParser(ResponseError.class).parse((InputStream) inputStream);
        };
    }

    @Override
    public Throwable toThrowable(Object o) {
        return createThrowable((ResponseError) o);
    }

    /**
     * Code 1001 gives InvalidAuthTokenThrowable, 1100 gives InvalidAuthArgumentsThrowable, and any
     * other code, such as 0, gives a plain LogoutErrorThrowable. Both special types extend
     * LogoutErrorThrowable, so catching that type covers all three.
     */
    public LogoutErrorThrowable createThrowable(ResponseError errorResponse) {
        Intrinsics.checkNotNullParameter(errorResponse, "responseError");
        int code = errorResponse.getCode();
        if (code == 1001) {
            return new InvalidAuthTokenThrowable(errorResponse);
        } else if (code == 1100) {
            return new InvalidAuthArgumentsThrowable(errorResponse);
        }

        return new LogoutErrorThrowable(errorResponse);
    }

    /**
     * Authorization token is invalid
     */
    public static final class InvalidAuthTokenThrowable extends LogoutErrorThrowable {

        public InvalidAuthTokenThrowable(ResponseError errorResponse) {
            super(errorResponse);
            Intrinsics.checkNotNullParameter(errorResponse, "responseError");
        }
    }

    /**
     * We don't meet the authorization arguments required
     */
    public static final class InvalidAuthArgumentsThrowable extends LogoutErrorThrowable {

        public InvalidAuthArgumentsThrowable(ResponseError errorResponse) {
            super(errorResponse);
            Intrinsics.checkNotNullParameter(errorResponse, "responseError");
        }
    }

}
