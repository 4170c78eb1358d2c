/*
 * Gson body for the credential-based configuration request. The caller fills the six string fields
 * through setters, and Gson writes each one under its annotated JSON key.
 */
package com.cyvano.vpn.core.wireguard.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ConfigurationRequest {

    @Expose
    @SerializedName("aiopass")
    private String aiopass;

    /**
     * Fields left unset stay null, and Gson's default configuration leaves null fields out of the
     * JSON it writes.
     */
    @Expose
    @SerializedName("aiouser")
    private String aiouser;

    @Expose
    @SerializedName("apikey")
    private String apikey;

    @Expose
    @SerializedName("publickey")
    private String publickey;

    @Expose
    @SerializedName("server")
    private String server;

    /**
     * This request sends the key as uppercase "UUID", while
     * WireGuardConfigurationWithBearerAuthRequest uses lowercase "uuid".
     */
    @Expose
    @SerializedName("UUID")
    private String uuid;

    public final String getAiopass() {
        return aiopass;
    }

    public final String getAiouser() {
        return aiouser;
    }

    public final String getApikey() {
        return apikey;
    }

    public final String getPublickey() {
        return publickey;
    }

    public final String getServer() {
        return server;
    }

    public final String getUuid() {
        return uuid;
    }

    public final void setAiopass(String aiopass) {
        this.aiopass = aiopass;
    }

    public final void setAiouser(String aiouser) {
        this.aiouser = aiouser;
    }

    public final void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public final void setPublickey(String publickey) {
        this.publickey = publickey;
    }

    public final void setServer(String server) {
        this.server = server;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
