/*
 * A Tier with a null name and a null expiry date.
 */
package com.cyvano.vpn.sdk.tier.domain.model;

public final class EmptyTier extends Tier {
    protected EmptyTier() {
        super(null, null, null);
    }
}
