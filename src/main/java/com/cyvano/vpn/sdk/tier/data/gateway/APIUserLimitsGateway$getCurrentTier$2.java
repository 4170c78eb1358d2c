/*
 * Turns one limits response into a Single of the current Tier. It streams the plan list, or an
 * empty list when plans is absent, keeps the entry matching the top-level plan id and maps it to a
 * Tier. The gateway field must be set before invoke, so that the mapper can convert dates.
 */
package com.cyvano.vpn.sdk.tier.data.gateway;

import kotlin.collections.CollectionsKt;

import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;
import com.cyvano.vpn.sdk.tier.domain.model.Tier;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import io.reactivex.Single;

final class APIUserLimitsGateway$getCurrentTier$2 extends Lambda implements Function1 {
	APIUserLimitsGateway gateway;

	private static final boolean filterPlan(Function1 tmp0, Object value) {
		return (boolean)tmp0.invoke(value);
	}
	private static final Tier mapToTier(Function1 tmp0, Object value) {
		return (Tier)tmp0.invoke(value);
	}

	public final Single currentTier(UserLimitsDataSource.GetUserPlanLimitsResponse limits) {
		Observable observable = Observable.fromIterable(
			limits.getCurrentPlans() !=null?limits.getCurrentPlans():CollectionsKt.emptyList());
		Function1 plansFilter = new APIUserLimitsGateway$getCurrentTier$2$1(limits);
		observable = observable.filter(o -> filterPlan(plansFilter, o));
		Function1 tierMapper = new APIUserLimitsGateway$getCurrentTier$2$2(limits, gateway);
		// singleOrError fails with NoSuchElementException when no plan matches and with
		// IllegalArgumentException when more than one does. getCurrentTier's error mapping then
		// turns either failure into UnknownErrorException.
		return observable.map(o -> mapToTier(tierMapper, o)).singleOrError();
	}

	@Override
	public Object invoke(Object p1) {
		return currentTier((UserLimitsDataSource.GetUserPlanLimitsResponse)p1);
	}

	protected APIUserLimitsGateway$getCurrentTier$2() {
		super(0);
	}
}
