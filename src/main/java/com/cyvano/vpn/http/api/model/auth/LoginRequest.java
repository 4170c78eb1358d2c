/*
 * Mutable bean for the login body: the login request builder fills it through the setters, and the
 * generated mapper reads it through the getters to produce JSON. Each JsonField annotation fixes
 * the JSON key, so renaming a Java field does not change what is sent.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Body of the login request; fields left null are not sent.
 */
@JsonObject
public class LoginRequest {

    @JsonField(name = "username")
    private String username;
    @JsonField(name = "password")
    private String password;
    /**
     * Every field, sdk_version included, is a String, so the API level is sent as text such as
     * "33" and not as a JSON number.
     */
    @JsonField(name = "device_model")
    private String deviceModel;
    @JsonField(name = "api_key")
    private String apiKey;
    @JsonField(name = "client_name")
    private String clientName;
    @JsonField(name = "sdk_version")
    private String sdkVersion;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getClientName() {
        return clientName;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
