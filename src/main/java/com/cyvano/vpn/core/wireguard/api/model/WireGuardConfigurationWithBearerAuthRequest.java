/*
 * Gson body for the header-authenticated configuration request. The JSON carries only publickey,
 * server and uuid; unlike ConfigurationRequest, it has no user, password or apikey fields.
 */
package com.cyvano.vpn.core.wireguard.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class WireGuardConfigurationWithBearerAuthRequest {

    @Expose
    @SerializedName("publickey")
    private String publickey;

    @Expose
    @SerializedName("server")
    private String server;

    /**
     * The JSON key is lowercase "uuid", unlike "UUID" in ConfigurationRequest.
     */
    @Expose
    @SerializedName("uuid")
    private String uuid;

    public final String getPublickey() {
        return publickey;
    }

    public final String getServer() {
        return server;
    }

    public final String getUuid() {
        return uuid;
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
