package com.cyvano.vpn.core.connection.exception;

/**
 * The WireGuard API refused the configuration because the account has expired (API code 1202).
 */
public final class ExpiredWireGuardAccountException extends RuntimeException {
    public ExpiredWireGuardAccountException() {
        super("WireGuard account expired");
    }
}
