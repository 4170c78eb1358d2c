package com.cyvano.vpn.core.wireguard.api.model;

import L1.a_2;
import L1.c_2;

/**
 * Request body for getWireGuardConfiguration. Any field left unset stays null, since no field has
 * a default.
 */
public final class ConfigurationRequest {

    @a_2
    @c_2("aiopass")
    private String aiopass;

    @a_2
    @c_2("aiouser")
    private String aiouser;

    @a_2
    @c_2("apikey")
    private String apikey;

    @a_2
    @c_2("publickey")
    private String publickey;

    @a_2
    @c_2("server")
    private String server;

    /**
     * The key here is upper-case "UUID". WireGuardConfigurationWithBearerAuthRequest spells it
     * "uuid". Keep each spelling as it is.
     */
    @a_2
    @c_2("UUID")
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
