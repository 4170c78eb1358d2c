package com.cyvano.vpn.sdk.tier.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

/**
 * Both fields may be null, since EmptyTier passes null for name and expireDate.
 */
public abstract class Tier {
    private final Date expireDate;
    private final String name;

    private Tier(String name, Date expireDate) {
        this.name = name;
        this.expireDate = expireDate;
    }

    // Entry point for subclasses; the marker only selects this overload.
    public Tier(String name, Date expireDate, DefaultConstructorMarker marker) {
        this(name, expireDate);
    }
}
