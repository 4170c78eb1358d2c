/*
 * Predicate over plan entries that is true when an entry's planId equals the top-level planId of
 * the captured limits response, which picks out the user's current plan. For example, with map_id
 * 7 at the top, only plans with map_id 7 pass.
 */
package com.cyvano.vpn.sdk.tier.data.gateway;

import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class APIUserLimitsGateway$getCurrentTier$2$1 extends Lambda implements Function1 {
	final UserLimitsDataSource.GetUserPlanLimitsResponse limits;

	public final Boolean isCurrentPlan(UserLimitsDataSource.GetUserPlanLimitsResponse.Plans it) {
		return (Boolean)(it.getPlanId() == limits.getPlanId());
	}

	@Override
	public Object invoke(Object p1) {
		return isCurrentPlan((UserLimitsDataSource.GetUserPlanLimitsResponse.Plans)p1);
	}

	APIUserLimitsGateway$getCurrentTier$2$1(UserLimitsDataSource.GetUserPlanLimitsResponse response) {
		super(1);
		limits = response;
	}
}
