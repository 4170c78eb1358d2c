package com.cyvano.vpn.http.api.error;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error used when an operation requires the user to be logged in
 *
 */
public final class UserNotLoginErrorThrowable extends LoginErrorThrowable {

    public UserNotLoginErrorThrowable() {
        // Default message for operations attempted without a logged-in user.
        this("User must be logged in to complete the operation");
    }

    public UserNotLoginErrorThrowable(String message) {
        // Uses code 0, and the message becomes the error's reason and therefore getMessage().
        super(new ResponseError(0,message));
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
