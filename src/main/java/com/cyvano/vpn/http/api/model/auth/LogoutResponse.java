/*
 * Carries the single status string from a logout reply, mapped to the JSON key status.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public final class LogoutResponse {

    @JsonField(name = "status")
    private String status;

    /**
     * Stores the argument as is, null included.
     */
    public LogoutResponse(String status) {
        this.status = status;
    }

    // Status defaults to an empty string
    public LogoutResponse() {
        this("");
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String str) {
        this.status = str;
    }
}
