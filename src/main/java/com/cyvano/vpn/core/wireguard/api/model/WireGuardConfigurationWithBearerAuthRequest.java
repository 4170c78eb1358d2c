package com.cyvano.vpn.core.wireguard.api.model;

import L1.a_2;
import L1.c_2;

/**
 * Body for the bearer-auth call. Its key "uuid" is lower case, unlike "UUID" in
 * ConfigurationRequest.
 */
public final class WireGuardConfigurationWithBearerAuthRequest {

    @a_2
    @c_2("publickey")
    private String publickey;

    @a_2
    @c_2("server")
    private String server;

    @a_2
    @c_2("uuid")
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
