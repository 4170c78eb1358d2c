package com.cyvano.vpn.sdk.tier.domain.gateway;

/**
 * Declares no methods, so implementers need provide nothing.
 */
public interface ExternalUserLimitsGateway {
}
