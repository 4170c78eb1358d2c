/*
 * Unchecked exception that always carries the same fixed disconnect message.
 */
package com.cyvano.vpn.core;

public final class WireGuardConnectionAbortedByUser extends RuntimeException {
    public WireGuardConnectionAbortedByUser() {
        super("User trigger a disconnect");
    }
}
