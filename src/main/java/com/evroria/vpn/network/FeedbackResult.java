/*
 * Holds a feedback response's numeric success flag and its message, with equality and hashing over
 * both; no code here sets them, so a new instance has both null.
 */
package com.evroria.vpn.network;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackResult {
    private Long success;
    private String message;

    public final boolean isSuccess() {
        Long success = this.success;
        // Only an exact 1 counts as success; null, 0, or any other number such as 2 gives false.
        return success != null && success.longValue() == 1L;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedbackResult)) {
            return false;
        }
        FeedbackResult result = (FeedbackResult) other;
        if (!Intrinsics.areEqual(this.success, result.success)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, result.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int tmp = (this.success == null ? 0 : this.success.hashCode()) * 31;
        return tmp + (this.message == null ? 0 : this.message.hashCode());
    }

    @Override
    public String toString() {
        return "FeedbackResult(success=" + this.success + ", message=" + this.message + ")";
    }
}
