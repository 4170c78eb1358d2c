/*
 * A Tier for a time-based plan, adding a required duration to the name and expiry date that Tier
 * keeps.
 */
package com.cyvano.vpn.sdk.tier.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class SubscriptionTier extends Tier {
    private final TimeIntervalValue duration;

    public SubscriptionTier(String name, Date expireDate, TimeIntervalValue duration) {
        // Tier stores its fields before these checks, which still reject nulls.
        super(name, expireDate, null);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(expireDate, "expireDate");
        Intrinsics.checkNotNullParameter(duration, "duration");
        this.duration = duration;
    }
}
