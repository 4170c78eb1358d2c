/*
 * A Date set to zero milliseconds since the epoch.
 */
package com.cyvano.vpn.sdk.tier.domain.model;

import java.util.Date;

public class EmptyDate extends Date {
    public EmptyDate() {
        super(0L);
    }
}
