/*
 * Data failure created with a null message; its constructor is reachable only from this package.
 */
package com.cyvano.vpn.sdk.tier.data.failure;

public final class UserNotLoggedIn extends DataFailure {
    protected UserNotLoggedIn() {
        super(null);
    }
}
