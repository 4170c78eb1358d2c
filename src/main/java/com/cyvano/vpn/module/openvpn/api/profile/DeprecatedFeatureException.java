package com.cyvano.vpn.module.openvpn.api.profile;

/**
 * Thrown when a profile feature that is no longer supported is used.
 */
public final class DeprecatedFeatureException extends RuntimeException {

    /**
     * Unchecked, so overriding methods can throw it without declaring it.
     */
    public DeprecatedFeatureException(final String message) {
        super(message);
    }
}
