/*
 * Gson model of the configuration response: a success flag plus the Config that holds the
 * interface and peer data.
 */
package com.cyvano.vpn.core.wireguard.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ConfigurationResponse {

    @Expose
    @SerializedName("config")
    private Config config;

    /**
     * Boxed Boolean, so a response without "success" leaves this null rather than false.
     */
    @Expose
    @SerializedName("success")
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
