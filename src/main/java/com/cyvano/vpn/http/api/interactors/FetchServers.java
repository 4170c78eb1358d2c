package com.cyvano.vpn.http.api.interactors;

import rx.Observable;

import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.error.ServerErrorFunction;
import com.cyvano.vpn.http.api.model.json.JsonServerList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import network.CachedObservable;
import network.JsonParser;
import network.RequestChain;

import okhttp3.Request;

/**
 * Fetches the server list from the endpoint named in the configuration, always asking for the
 * simple type form.
 */
public final class FetchServers {

    /**
     * Appended after formatting, so the servers endpoint must not already hold a query string or
     * the URL gets a second "?".
     */
    public static final String SIMPLE_TYPE_QUERY_STRING = "?simple_type=true";

    public static final Companion Companion = new Companion(null);

    /**
     * Holds no members; the DefaultConstructorMarker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    private final CachedObservable getConfiguration;
    private final RequestChain authRequest;
    private final ServerErrorFunction serverErrorFunction;

    /**
     * Arguments are stored without null checks, so a missing dependency fails only when a request
     * is built.
     */
    public FetchServers(CachedObservable getConfiguration, RequestChain authRequest, ServerErrorFunction serverErrorFunction) {
        this.getConfiguration = getConfiguration;
        this.authRequest = authRequest;
        this.serverErrorFunction = serverErrorFunction;
    }

    /**
     * Uses the configuration to build the server request.
     *
     * @return an observable which contains the server request.
     */
    public final Observable serverRequestObservable() {
        return getConfiguration.getObservable()
                .map(configurationObject -> {
                    VpnApiConfiguration configuration = (VpnApiConfiguration) configurationObject;
                    // A format of "api/%s" with endpoint "servers" gives "api/servers", then
                    // "api/servers?simple_type=true" below.
                    String url = String.format(configuration.getApiUrlFormat(), configuration.getServersEndpoint());

                    // X-API-VERSION 3.1 matches the protocol request; keep both in step when the
                    // API version changes.
                    return new Request.Builder()
                            .url(url + SIMPLE_TYPE_QUERY_STRING)
                            .addHeader("X-API-VERSION", "3.1")
                            .build();
                });
    }

    /**
     * Passes the server request through the auth request together with the server error
     * function. The response is converted into a JsonServerList object via the parser, and the
     * servers of that list are then emitted.
     *
     * @return an observable which emits the servers.
     */
    public final Observable servers() {
        return authRequest.transform(serverRequestObservable(), serverErrorFunction)
                .flatMap(new JsonParser(JsonServerList.class))
                .flatMap(o -> Observable.from(((JsonServerList) o).getServers()));
    }
}
