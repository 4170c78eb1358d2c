/*
 * Data failure without a message, which only code in its own package can construct.
 */
package com.cyvano.vpn.sdk.features.create.data.failure;

public final class UserNotLoggedIn extends DataFailure {
    protected UserNotLoggedIn() {
        super(null);
    }
}
