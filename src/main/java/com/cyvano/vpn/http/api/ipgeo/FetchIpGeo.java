package com.cyvano.vpn.http.api.ipgeo;

import W3.e_2;

import network.CachedObservable;
import network.ExecutorChain;
import network.JsonParser;

import java.util.UUID;

import y3.B_2;

/**
 * Builds the IP geo request from the current configuration, runs it, parses the reply and hands it
 * to IpGeoUpdateFunction.
 */
public final class FetchIpGeo {

    private final CachedObservable getConfiguration;
    private final ExecutorChain apiRequest;
    private final IpGeoUpdateFunction ipGeoUpdateFunction;

    public FetchIpGeo(
            CachedObservable getConfiguration,
            ExecutorChain apiRequest,
            IpGeoUpdateFunction ipGeoUpdateFunction
    ) {
        this.getConfiguration = getConfiguration;
        this.apiRequest = apiRequest;
        this.ipGeoUpdateFunction = ipGeoUpdateFunction;
    }

    private e_2 getIpGeoRequestObservable() {
        return this.getConfiguration.getObservable()
                .r(configuration -> {
                    // Unchecked cast: any configuration other than an IpGeoConfiguration fails
                    // here with ClassCastException.
                    IpGeoConfiguration ipGeoConfiguration = (IpGeoConfiguration) configuration;
                    // Random query parameter so every request is distinct
                    String urlWithRandomParam = ipGeoConfiguration.getUrl() + "&r=" + UUID.randomUUID().toString();
                    B_2 request = new B_2.a_2()
                            .i(urlWithRandomParam)
                            .b();

                    return e_2.x(request);
                });
    }

    @SuppressWarnings("unchecked")
    public e_2<IpGeoResponse> fetchIpGeo() {
        // Error statuses go through IpGeoErrorFunc, then the body is parsed as IpGeoResponse
        // before ipGeoUpdateFunction is applied.
        return this.apiRequest
                .transform(getIpGeoRequestObservable(), new IpGeoErrorFunc())
                .r(new JsonParser(IpGeoResponse.class))
                .l(ipGeoUpdateFunction);
    }
}
