/*
 * Builds an IP geolocation request from the current configuration and runs it through the shared
 * request executor with an ip-geo error mapping. It then parses the JSON body into an
 * IpGeoResponse and passes each parsed result to the update function before the subscriber sees
 * it.
 */
package com.cyvano.vpn.http.api.ipgeo;

import network.CachedObservable;
import network.ExecutorChain;
import network.JsonParser;

import java.util.UUID;

import okhttp3.Request;

import rx.Observable;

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

    private Observable getIpGeoRequestObservable() {
        return this.getConfiguration.getObservable()
                .flatMap(configuration -> {
                    // Fails with ClassCastException if the cached configuration is not an
                    // IpGeoConfiguration.
                    IpGeoConfiguration ipGeoConfiguration = (IpGeoConfiguration) configuration;
                    // Random query parameter so every request is distinct
                    String urlWithRandomParam = ipGeoConfiguration.getUrl() + "&r=" + UUID.randomUUID().toString();
                    Request request = new Request.Builder()
                            .url(urlWithRandomParam)
                            .build();

                    return Observable.just(request);
                });
    }

    @SuppressWarnings("unchecked")
    public Observable<IpGeoResponse> fetchIpGeo() {
        return this.apiRequest
                .transform(getIpGeoRequestObservable(), new IpGeoErrorFunc())
                .flatMap(new JsonParser(IpGeoResponse.class))
                .doOnNext(ipGeoUpdateFunction);
    }
}
