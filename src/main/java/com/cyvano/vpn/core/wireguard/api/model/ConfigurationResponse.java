package com.cyvano.vpn.core.wireguard.api.model;

import L1.a_2;
import L1.c_2;

/**
 * success is a boxed Boolean, so it is null, not false, when the key is absent. Check for null
 * before unboxing it.
 */
public final class ConfigurationResponse {

    @a_2
    @c_2("config")
    private Config config;

    @a_2
    @c_2("success")
    private Boolean success;

    public final Config getConfig() {
        return config;
    }

    public final Boolean getSuccess() {
        return success;
    }

    public final void setConfig(Config config) {
        this.config = config;
    }

    public final void setSuccess(Boolean bool) {
        success = bool;
    }
}
