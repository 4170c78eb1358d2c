package com.cyvano.vpn.loadbalance;

/**
 * Raised by LoadBalance when neither the location's pops nor the whole country yield a server.
 */
public final class NoServersAvailableException extends RuntimeException {
    public NoServersAvailableException() {
        super("No servers available");
    }
}
