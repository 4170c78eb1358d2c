package com.cyvano.vpn.http.api.error;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Logout error is created if we encounter a logout error while trying to log a user
 * out of our account
 *
 */
public class LogoutErrorThrowable extends BaseErrorThrowable {

    /**
     * Kept here because the base class field is private and cannot be read from this subclass.
     */
    private final ResponseError responseError;

    public LogoutErrorThrowable(ResponseError responseError) {
        super(responseError);
        Intrinsics.checkNotNullParameter(responseError, "responseError");
        this.responseError = responseError;
    }

    @Override
    public String getMessage() {

        return responseError.getReason();
    }
}
