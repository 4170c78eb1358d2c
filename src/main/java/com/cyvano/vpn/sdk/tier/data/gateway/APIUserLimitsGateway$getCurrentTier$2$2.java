/*
 * Builds the domain Tier for the current plan from the captured limits response. An unlimited
 * account yields a SubscriptionTier with the plan name, the subscription end date and a duration
 * in days. Otherwise it yields a BandwidthTier with the plan expiry, the matching bucket's refill
 * time and the overall gigabyte limit and usage. Timestamps go through the gateway's
 * seconds-to-Date conversion, so missing ones become EmptyDate.
 */
package com.cyvano.vpn.sdk.tier.data.gateway;

import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;
import com.cyvano.vpn.sdk.tier.domain.model.BandwidthTier;
import com.cyvano.vpn.sdk.tier.domain.model.BandwidthValue;
import com.cyvano.vpn.sdk.tier.domain.model.SubscriptionTier;
import com.cyvano.vpn.sdk.tier.domain.model.Tier;
import com.cyvano.vpn.sdk.tier.domain.model.TimeIntervalValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

final class APIUserLimitsGateway$getCurrentTier$2$2 extends Lambda implements Function1 {
	final UserLimitsDataSource.GetUserPlanLimitsResponse limits;
	final APIUserLimitsGateway gateway;

	public final Tier toTier(UserLimitsDataSource.GetUserPlanLimitsResponse.Plans currentPlan) {
		if (limits.isUnlimited()) {
			return	(Tier)(new SubscriptionTier(currentPlan.getName(), APIUserLimitsGateway.epochSecondsToDate(gateway, limits.getSubscriptionEndDate()), 
				new TimeIntervalValue(currentPlan.getDurationInDays() !=null?currentPlan.getDurationInDays():0, TimeIntervalValue.TimeIntervalUnit.DAY)));
		} else {
			// Auto refill time of the first bandwidth bucket belonging to the current plan
			Long autoRefillAt = null;
			List<UserLimitsDataSource.GetUserPlanLimitsResponse.BandwidthPlans> buckets = limits.getBandwidthBucket();
			if (buckets != null) {
				// Only the first bucket whose planId matches is used. If none matches,
				// autoRefillAt stays null and later converts to an EmptyDate.
				for (UserLimitsDataSource.GetUserPlanLimitsResponse.BandwidthPlans bucket : buckets) {
					if (bucket.getPlanId() == currentPlan.getPlanId()) {
						autoRefillAt = bucket.getAutoRefillAt();
						break;
					}
				}
			}
			return	(Tier)(new BandwidthTier(currentPlan.getName(), APIUserLimitsGateway.epochSecondsToDate(gateway, currentPlan.getExpiresAt()), 
				APIUserLimitsGateway.epochSecondsToDate(gateway, autoRefillAt), 
					new BandwidthValue(limits.getBandwidthGbMax(), BandwidthValue.BandwidthUnit.GIGABYTE), 
					new BandwidthValue(limits.getBandwidthGbUsed(), BandwidthValue.BandwidthUnit.GIGABYTE)));
		}
	}

	@Override
	public Object invoke(Object p1) {
		return toTier((UserLimitsDataSource.GetUserPlanLimitsResponse.Plans)p1);
	}

	APIUserLimitsGateway$getCurrentTier$2$2(UserLimitsDataSource.GetUserPlanLimitsResponse response,
			APIUserLimitsGateway gateway) {
		super(1);
		limits = response;
		this.gateway = gateway;
	}
}
