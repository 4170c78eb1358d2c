/*
 * Immutable log entry pairing a message with a millisecond timestamp. new VpnLog("x") goes through
 * the default-argument constructor with mask 1, so the ignored 0L is replaced by
 * System.currentTimeMillis() at creation. The two-argument constructor keeps the given timestamp,
 * and a null message throws.
 */
package com.cyvano.vpn.module.common.api.log;

import com.cyvano.vpn.module.common.api.IVpnLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VpnLog implements IVpnLog {
    private final long timestamp;
    private final String msg;

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public String getMessage() {
        return this.msg;
    }

    public VpnLog(long timestamp, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.timestamp = timestamp;
        this.msg = msg;
    }

    // Default-argument constructor: bit 0 of the mask means the timestamp was omitted.
    public VpnLog(long timestamp, String msg, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? System.currentTimeMillis() : timestamp, msg);
    }

    public VpnLog(String msg) {
        this(0L, msg, 1, null);
    }
}
