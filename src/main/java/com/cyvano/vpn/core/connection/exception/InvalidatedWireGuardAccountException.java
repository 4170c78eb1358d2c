package com.cyvano.vpn.core.connection.exception;

/**
 * The WireGuard API refused the configuration because the account was invalidated (API code 1201).
 */
public final class InvalidatedWireGuardAccountException extends RuntimeException {
    public InvalidatedWireGuardAccountException() {
        super("WireGuard account invalidated");
    }
}
