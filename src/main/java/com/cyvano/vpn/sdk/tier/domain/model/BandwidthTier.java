/*
 * A Tier metered by data, holding the total allowance, the amount used so far and when the
 * allowance refills. Name and expiry date are stored by Tier.
 */
package com.cyvano.vpn.sdk.tier.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class BandwidthTier extends Tier {
    private final Date autoRefillAt;
    private final BandwidthValue dataUsed;
    private final BandwidthValue totalData;

    public BandwidthTier(String name, Date expireDate, Date autoRefillAt, BandwidthValue totalData, BandwidthValue dataUsed) {
        // Tier stores name and expireDate before the checks below run, but a null argument still
        // makes construction throw.
        super(name, expireDate, null);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(expireDate, "expireDate");
        Intrinsics.checkNotNullParameter(autoRefillAt, "autoRefillAt");
        Intrinsics.checkNotNullParameter(totalData, "totalData");
        Intrinsics.checkNotNullParameter(dataUsed, "dataUsed");
        this.autoRefillAt = autoRefillAt;
        this.totalData = totalData;
        this.dataUsed = dataUsed;
    }
}
