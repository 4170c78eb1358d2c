package com.cyvano.vpn.sdk.tier.data.gateway;

import collections.ListUtilsKt;

import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;
import com.cyvano.vpn.sdk.tier.domain.model.Tier;

import functions.Mapper;

import runtime.Lambda;

import reactive.NotificationsCall;
import reactive.SingleResult;

final class APIUserLimitsGateway$getCurrentTier$2 extends Lambda implements Mapper {
	APIUserLimitsGateway gateway;

	private static final boolean filterPlan(Mapper tmp0, Object value) {
		return (boolean)tmp0.map(value);
	}
	private static final Tier mapToTier(Mapper tmp0, Object value) {
		return (Tier)tmp0.map(value);
	}

	/**
	 * Builds the tier for the current plan: take the plans list, keep the plan matching the
	 * top-level map_id, then map it to a Tier.
	 */
	public final SingleResult currentTier(UserLimitsDataSource.GetUserPlanLimitsResponse limits) {
		// A missing plans list is treated as empty, so the filter receives no items.
		NotificationsCall observable = NotificationsCall.from(
			limits.getCurrentPlans() !=null?limits.getCurrentPlans():ListUtilsKt.emptyList());
		Mapper plansFilter = new APIUserLimitsGateway$getCurrentTier$2$1(limits);
		observable = observable.filter(o -> filterPlan(plansFilter, o));
		Mapper tierMapper = new APIUserLimitsGateway$getCurrentTier$2$2(limits, gateway);
		return observable.flatMap(o -> mapToTier(tierMapper, o)).toSingle();
	}

	@Override
	public Object map(Object p1) {
		return currentTier((UserLimitsDataSource.GetUserPlanLimitsResponse)p1);
	}

	protected APIUserLimitsGateway$getCurrentTier$2() {
		super(0);
	}
}
