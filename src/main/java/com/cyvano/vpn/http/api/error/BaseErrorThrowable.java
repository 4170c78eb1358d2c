package com.cyvano.vpn.http.api.error;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parent class for Error responses. It is used to lump various error responses together for more
 * specific error classes to easier digest errors when needed.
 *
 */
public class BaseErrorThrowable extends Throwable {

    private final ResponseError responseError;

    public BaseErrorThrowable(ResponseError responseError) {
        // A null responseError fails here with NullPointerException, before the parameter check
        // below runs.
        super(responseError.getReason());
        Intrinsics.checkNotNullParameter(responseError, "responseError");
        this.responseError = responseError;
    }

    /**
     * The message always comes from the error's reason, not from the string passed to super.
     */
    @Override
    public String getMessage() {

        return responseError.getReason();
    }
}
