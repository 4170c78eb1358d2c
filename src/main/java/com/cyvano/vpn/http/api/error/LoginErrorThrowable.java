package com.cyvano.vpn.http.api.error;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Login error is created if we encounter a login error while trying to log a user
 * into our account
 *
 */
public class LoginErrorThrowable extends BaseErrorThrowable {

    /**
     * Kept here because the base class field is private and cannot be read from this subclass.
     */
    private final ResponseError responseError;

    public LoginErrorThrowable(ResponseError responseError) {
        super(responseError);
        Intrinsics.checkNotNullParameter(responseError, "responseError");
        this.responseError = responseError;
    }

    @Override
    public String getMessage() {

        return responseError.getReason();
    }
}
