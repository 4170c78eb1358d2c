package com.cyvano.vpn.sdk.tier.domain.gateway;

import com.cyvano.vpn.sdk.tier.domain.model.Tier;

import io.reactivex.Single;

public interface ExternalUserLimitsGateway {
    Single<Tier> getCurrentTier();
}
