/*
 * Declares no members; DefaultUserLimitsService implements it.
 */
package com.cyvano.vpn.sdk.tier.domain.service;

public interface UserLimitsService {
}
