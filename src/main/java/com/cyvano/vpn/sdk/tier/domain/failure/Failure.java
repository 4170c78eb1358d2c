package com.cyvano.vpn.sdk.tier.domain.failure;

/**
 * Extends Throwable directly, so catch (Exception) does not catch it.
 */
public class Failure extends Throwable {
    public Failure(String message) {
        super(message);
    }
}
