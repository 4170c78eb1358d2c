/*
 * Failure subtype of DomainFailure that adds no fields or methods.
 */
package com.cyvano.vpn.sdk.tier.domain.service.failure;

import com.cyvano.vpn.sdk.tier.domain.failure.DomainFailure;

public class UpgradePlanFailure extends DomainFailure {
}
