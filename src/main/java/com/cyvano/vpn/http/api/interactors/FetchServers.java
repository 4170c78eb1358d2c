package com.cyvano.vpn.http.api.interactors;

import W3.e_2;

import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.error.ServerErrorFunction;
import com.cyvano.vpn.http.api.model.json.JsonServerList;

import e3.h_2;

import network.CachedObservable;
import network.JsonParser;
import network.RequestChain;

import y3.B_2;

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

    public static final Companion Companion = new Companion((h_2) null);

    /**
     * Holds no members; the h_2 constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(h_2 $constructor_marker) {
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
    public final e_2 serverRequestObservable() {
        return getConfiguration.getObservable()
                .B(configurationObject -> {
                    VpnApiConfiguration configuration = (VpnApiConfiguration) configurationObject;
                    // A format of "api/%s" with endpoint "servers" gives "api/servers", then
                    // "api/servers?simple_type=true" below.
                    String url = String.format(configuration.getApiUrlFormat(), configuration.getServersEndpoint());

                    // X-API-VERSION 3.1 matches the protocol request; keep both in step when the
                    // API version changes.
                    return new B_2.a_2()
                            .i(url + SIMPLE_TYPE_QUERY_STRING)
                            .a("X-API-VERSION", "3.1")
                            .b();
                });
    }

    /**
     * Passes the server request through the auth request together with the server error
     * function. The response is converted into a JsonServerList object via the parser, and the
     * servers of that list are then emitted.
     *
     * @return an observable which emits the servers.
     */
    public final e_2 servers() {
        return authRequest.transform(serverRequestObservable(), serverErrorFunction)
                .r(new JsonParser(JsonServerList.class))
                .r(o -> e_2.u(((JsonServerList) o).getServers()));
    }
}
