/*
 * Retrofit interface for fetching a WireGuard configuration. Both calls POST a JSON body to a path
 * the caller supplies and emit one ConfigurationResponse through an RxJava Single.
 */
package com.cyvano.vpn.core.wireguard.api;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Single;

import com.cyvano.vpn.core.wireguard.api.model.ConfigurationRequest;
import com.cyvano.vpn.core.wireguard.api.model.ConfigurationResponse;
import com.cyvano.vpn.core.wireguard.api.model.WireGuardConfigurationWithBearerAuthRequest;

import java.util.Map;

public interface WireGuardEndpoint {
    /**
     * With encoded = true the path value goes in without URL-encoding, so any slashes in api stay
     * path separators.
     */
    @POST("{api}")
    Single<ConfigurationResponse> getWireGuardConfiguration(
        @Path(value = "api", encoded = true) String api,
         @Body ConfigurationRequest requestBody);

    /**
     * Same response, but the caller also passes request headers, and the body holds only public
     * key, server and uuid.
     */
    @POST("{api}")
    Single<ConfigurationResponse> requestWireGuardConfigurationWithBearerAuthentication(
            @Path(value = "api", encoded = true) String api,
            @HeaderMap Map<String, String> headers,
            @Body WireGuardConfigurationWithBearerAuthRequest requestBody);

}
