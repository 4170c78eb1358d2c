/*
 * Implements UserLimitsService by keeping the gateway passed to its constructor, which rejects
 * null with Kotlin's parameter check.
 */
package com.cyvano.vpn.sdk.tier.domain.service;

import com.cyvano.vpn.sdk.tier.domain.gateway.ExternalUserLimitsGateway;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultUserLimitsService implements UserLimitsService {
    private final ExternalUserLimitsGateway externalPurchaseGateway;

    public DefaultUserLimitsService(ExternalUserLimitsGateway externalPurchaseGateway) {
        Intrinsics.checkNotNullParameter(externalPurchaseGateway, "externalPurchaseGateway");
        this.externalPurchaseGateway = externalPurchaseGateway;
    }
}
