/*
 * A value type for an error reply's numeric code and reason text. Equality, hashing and the string
 * form are all based on both fields.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import kotlin.jvm.internal.Intrinsics;

@JsonObject
public final class ResponseError {
    @JsonField(name = "code")
    private int code;
    @JsonField(name = "reason")
    private String reason;

    public ResponseError(int i, String str) {
        this.code = i;
        this.reason = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseError)) {
            return false;
        }
        ResponseError responseError = (ResponseError) obj;
        // Intrinsics.areEqual treats two null reasons as equal.
        return this.code == responseError.code && Intrinsics.areEqual(this.reason, responseError.reason);
    }

    public int hashCode() {
        // For example, code 2 with a null reason hashes to 2 × 31 + 0 = 62.
        int result = this.code * 31;
        String str = this.reason;
        return result + (str == null ? 0 : str.hashCode());
    }

    public final int getCode() {
        return this.code;
    }

    public final String getReason() {
        return this.reason;
    }

    /**
     * Both fields can be changed through setters, so changing one after the object is put in a
     * hash-based set or map changes its hash.
     */
    public final void setCode(int i) {
        this.code = i;
    }

    public final void setReason(String str) {
        this.reason = str;
    }

    public String toString() {
        int i = this.code;
        String str = this.reason;
        return "ResponseError(code=" + i + ", reason=" + str + ")";
    }

    /**
     * Default used by the JSON mapper: code 0 and no reason.
     */
    public ResponseError() {
        this(0, null);
    }
}
