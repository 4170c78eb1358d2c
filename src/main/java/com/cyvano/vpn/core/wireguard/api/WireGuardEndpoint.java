package com.cyvano.vpn.core.wireguard.api;

import V3.a_2;
import V3.j_2;
import V3.o_2;
import V3.s_2;

import W3.e_2;

import com.cyvano.vpn.core.wireguard.api.model.ConfigurationRequest;
import com.cyvano.vpn.core.wireguard.api.model.ConfigurationResponse;
import com.cyvano.vpn.core.wireguard.api.model.WireGuardConfigurationWithBearerAuthRequest;

import java.util.Map;

/**
 * Both calls post to the same "{api}" template. They differ only in the extra headers map and in
 * which request body type is sent.
 */
public interface WireGuardEndpoint {
    @o_2("{api}")
    e_2<ConfigurationResponse> getWireGuardConfiguration(
        @s_2(value = "api", encoded = true) String api,
         @a_2 ConfigurationRequest requestBody);

    /**
     * This variant carries credentials in the headers map, so its body holds only publickey,
     * server and uuid, with no aiouser, aiopass or apikey.
     */
    @o_2("{api}")
    e_2<ConfigurationResponse> requestWireGuardConfigurationWithBearerAuthentication(
            @s_2(value = "api", encoded = true) String api,
            @j_2 Map<String, String> headers,
            @a_2 WireGuardConfigurationWithBearerAuthRequest requestBody);

}
