package com.evroria.vpn.network;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a single numeric success flag from a subscription registration response; equality, hashing
 * and text use that flag alone.
 */
public final class SubscriptionRegistrationResult {
    private Long success;

    public final boolean isSuccess() {
        Long success = this.success;
        // Only the value 1 counts as success; null, 0 or -1 all give false.
        return success != null && success.longValue() == 1L;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionRegistrationResult)) {
            return false;
        }
        SubscriptionRegistrationResult result = (SubscriptionRegistrationResult) other;
        if (!Intrinsics.areEqual(this.success, result.success)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null flag and a 0 flag both hash to 0, but equals still tells them apart.
        return this.success == null ? 0 : this.success.hashCode();
    }

    @Override
    public String toString() {
        return "SubscriptionRegistrationResult(success=" + this.success + ")";
    }
}
