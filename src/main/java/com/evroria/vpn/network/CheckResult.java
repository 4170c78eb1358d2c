/*
 * Holds one check response: a status, a validity number, a subscription type, an error type and a
 * user message, where three fields take snake_case JSON keys through Gson's SerializedName. The
 * fields are final and are set only by the constructors. The no-argument constructor goes through
 * the mask constructor, which fills in defaults before the five-argument one assigns the fields.
 * Four fields have getters, while status is read only by equals, hashCode and toString.
 */
package com.evroria.vpn.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CheckResult {
    private final String status;
    private final Number valid;
    @SerializedName("subscription_type")
    private final Long subscriptionType;
    @SerializedName("error_type")
    private final Integer errorType;
    @SerializedName("user_message")
    private final String userMessage;

    public CheckResult() {
        // Mask 31 sets all five low bits, so status, subscriptionType and userMessage become null
        // while valid and errorType become zero.
        this(null, null, null, null, null, 31, null);
    }

    public CheckResult(String status, Number valid, Long subscriptionType, Integer errorType, String userMessage) {
        this.status = status;
        this.valid = valid;
        this.subscriptionType = subscriptionType;
        this.errorType = errorType;
        this.userMessage = userMessage;
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default.
    public CheckResult(String status, Number valid, Long subscriptionType, Integer errorType, String userMessage, int mask, DefaultConstructorMarker marker) {
        // The literal 0 for valid is boxed as an Integer, so a default instance's valid equals an
        // Integer 0 but not a Long 0.
        this((mask & 1) != 0 ? null : status, (mask & 2) != 0 ? 0 : valid, (mask & 4) != 0 ? null : subscriptionType, (mask & 8) != 0 ? Integer.valueOf(0) : errorType, (mask & 16) == 0 ? userMessage : null);
    }

    public final Integer getErrorType() {
        return this.errorType;
    }

    public final Long getSubscriptionType() {
        return this.subscriptionType;
    }

    public final String getUserMessage() {
        return this.userMessage;
    }

    public final Number getValid() {
        return this.valid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckResult)) {
            return false;
        }
        CheckResult result = (CheckResult) other;
        // Each field is compared with null-aware equality, so two nulls match, in the same order
        // that hashCode folds them.
        if (!Intrinsics.areEqual(this.status, result.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valid, result.valid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionType, result.subscriptionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorType, result.errorType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userMessage, result.userMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five fields in declaration order as h = h*31 + fieldHash, with null counting
        // as 0. The default instance hashes to 0, because its nulls and boxed zeros each add 0.
        int result = this.status == null ? 0 : this.status.hashCode();
        int tmp = result * 31;
        result = this.valid == null ? 0 : this.valid.hashCode();
        int tmp2 = (tmp + result) * 31;
        result = this.subscriptionType == null ? 0 : this.subscriptionType.hashCode();
        int tmp3 = (tmp2 + result) * 31;
        result = this.errorType == null ? 0 : this.errorType.hashCode();
        int tmp4 = (tmp3 + result) * 31;
        result = this.userMessage == null ? 0 : this.userMessage.hashCode();
        return tmp4 + result;
    }

    @Override
    public String toString() {
        return "CheckResult(status=" + this.status + ", valid=" + this.valid + ", subscriptionType=" + this.subscriptionType
            + ", errorType=" + this.errorType + ", userMessage=" + this.userMessage + ")";
    }
}
