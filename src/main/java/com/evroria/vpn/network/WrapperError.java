package com.evroria.vpn.network;

import kotlin.jvm.internal.Intrinsics;

/**
 * Describes an error reply with numeric code, error and success values plus two texts, message and
 * public_message. Getters expose four fields, while public_message is read only by equals,
 * hashCode and toString.
 */
public final class WrapperError {
    private Long code;
    private Long error;
    private Long success;
    /**
     * getMessage returns only this field and never falls back to public_message.
     */
    private String message;
    private String public_message;

    public final Long getCode() {
        return this.code;
    }

    public final Long getError() {
        return this.error;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Long getSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WrapperError)) {
            return false;
        }
        WrapperError e = (WrapperError) other;
        // Compares code, error, success, public_message and message, null-aware, in the same order
        // that hashCode folds them, so equal objects hash alike.
        if (!Intrinsics.areEqual(this.code, e.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, e.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.success, e.success)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.public_message, e.public_message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, e.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: if only code is set, as 5L with hash 5, the result is 5 * 31^4 = 4617605,
        // because each later null adds 0 before the next multiply.
        int tmp = (this.code == null ? 0 : this.code.hashCode()) * 31;
        int tmp2 = (tmp + (this.error == null ? 0 : this.error.hashCode())) * 31;
        int tmp3 = (tmp2 + (this.success == null ? 0 : this.success.hashCode())) * 31;
        int tmp4 = (tmp3 + (this.public_message == null ? 0 : this.public_message.hashCode())) * 31;
        return tmp4 + (this.message == null ? 0 : this.message.hashCode());
    }

    @Override
    public String toString() {
        return "WrapperError(code=" + this.code + ", error=" + this.error + ", success=" + this.success
            + ", public_message=" + this.public_message + ", message=" + this.message + ")";
    }
}
