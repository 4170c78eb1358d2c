/*
 * Carries the refresh body; it is built in one call through the five-argument constructor and
 * written to JSON by the mapper from its package-private fields.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Body of the token refresh request. Fields stay package-private for the mapper in this package.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class RefreshRequest {

    @JsonField(name = "client_name")
    String clientName;
    @JsonField(name = "sdk_version")
    String sdkVersion;
    @JsonField(name = "refresh_token")
    String refreshToken;
    @JsonField(name = "api_key")
    String apiKey;
    @JsonField(name = "access_token")
    String accessToken;

    /**
     * All five arguments are Strings bound by position, so passing the access token third would
     * compile and send it as refresh_token.
     */
    public RefreshRequest(String clientName, String sdkVersion, String refreshToken, String apiKey, String accessToken) {
        this.clientName = clientName;
        this.sdkVersion = sdkVersion;
        this.refreshToken = refreshToken;
        this.apiKey = apiKey;
        this.accessToken = accessToken;
    }

    /**
     * The mapper's parse calls this constructor to create an empty instance and then sets the
     * fields one by one.
     */
    public RefreshRequest() {
    }
}
