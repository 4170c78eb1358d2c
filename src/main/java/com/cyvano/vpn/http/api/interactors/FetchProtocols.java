package com.cyvano.vpn.http.api.interactors;

import rx.Observable;

import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.error.ProtocolErrorFunction;
import com.cyvano.vpn.http.api.model.json.JsonProtocolList;

import network.CachedObservable;
import network.JsonParser;
import network.RequestChain;

import okhttp3.Request;

/**
 * Fetches the protocol list from the endpoint named in the configuration.
 */
public final class FetchProtocols {

    private final CachedObservable getConfiguration;
    private final ProtocolErrorFunction protocolErrorFunction;
    private final RequestChain authRequest;

    /**
     * Arguments are stored without null checks, so a missing dependency fails only when a request
     * is built.
     */
    public FetchProtocols(CachedObservable getConfiguration, RequestChain authRequest, ProtocolErrorFunction protocolErrorFunction) {
        this.getConfiguration = getConfiguration;
        this.authRequest = authRequest;
        this.protocolErrorFunction = protocolErrorFunction;
    }

    /**
     * Creates the request that will be used for the http request for fetching protocols.
     *
     * @return an observable which emits the protocol request.
     */
    public final Observable protocolRequestObservable() {
        return getConfiguration.getObservable()
                .map(configurationObject -> {
                    VpnApiConfiguration configuration = (VpnApiConfiguration) configurationObject;
                    // The format gets one argument, the endpoint; a format of "api/%s" with
                    // endpoint "protocols" gives "api/protocols".
                    String formattedUrl = String.format(configuration.getApiUrlFormat(), configuration.getProtocolsEndpoint());

                    // X-API-VERSION 3.1 matches the server request; keep both in step when the API
                    // version changes.
                    return new Request.Builder()
                            .url(formattedUrl)
                            .addHeader("X-API-VERSION", "3.1")
                            .build();
                });
    }

    /**
     * Passes the protocol request through the auth request together with the protocol error
     * function, parses the response into a JsonProtocolList and emits the protocols of that list.
     *
     * @return an observable which emits the protocols.
     */
    public final Observable protocols() {
        return authRequest.transform(protocolRequestObservable(), protocolErrorFunction)
                .flatMap(new JsonParser(JsonProtocolList.class))
                .flatMap(o -> Observable.from(((JsonProtocolList) o).getProtocols()));
    }
}
