package com.cyvano.vpn.sdk.tier.domain.model;

import e3.Intrinsics;

import java.util.Date;

public final class BandwidthTier extends Tier {
    private final Date autoRefillAt;
    private final BandwidthValue dataUsed;
    private final BandwidthValue totalData;

    /**
     * Only name and expireDate go to Tier; the refill date and both BandwidthValue amounts are
     * kept only here.
     */
    public BandwidthTier(String name, Date expireDate, Date autoRefillAt, BandwidthValue totalData, BandwidthValue dataUsed) {
        super(name, expireDate, null);
        Intrinsics.g(name, "name");
        Intrinsics.g(expireDate, "expireDate");
        Intrinsics.g(autoRefillAt, "autoRefillAt");
        Intrinsics.g(totalData, "totalData");
        Intrinsics.g(dataUsed, "dataUsed");
        this.autoRefillAt = autoRefillAt;
        this.totalData = totalData;
        this.dataUsed = dataUsed;
    }
}
