package com.cyvano.vpn.sdk.tier.domain.failure;

/**
 * Domain-level failure that always carries a null message.
 */
public class DomainFailure extends Failure {
    protected DomainFailure() {
        super(null);
    }
}
