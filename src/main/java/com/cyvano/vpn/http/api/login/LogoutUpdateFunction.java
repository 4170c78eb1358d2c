package com.cyvano.vpn.http.api.login;

import a4.e_2;

import com.cyvano.vpn.http.api.error.LogoutErrorFunction;
import com.cyvano.vpn.http.api.model.auth.LogoutResponse;

import network.ExecutorChain;
import network.JsonParser;

import y3.B_2;

/**
 * Sends a built logout request and parses the body as LogoutResponse.
 */
public class LogoutUpdateFunction implements e_2 {
    private final ExecutorChain apiRequest;
    private final LogoutErrorFunction logoutErrorFunction;

    public LogoutUpdateFunction(ExecutorChain apiRequest, LogoutErrorFunction logoutErrorFunction) {
        this.apiRequest = apiRequest;
        this.logoutErrorFunction = logoutErrorFunction;
    }

    public W3.e_2 sendLogout(B_2 request) {
        // logoutErrorFunction is passed to the executor chain along with the request, before the
        // body is parsed.
        W3.e_2 flatMap = this.apiRequest.transform(W3.e_2.x(request), this.logoutErrorFunction).r(new JsonParser(LogoutResponse.class));
        return flatMap;
    }

    @Override
    public Object d(Object o) {
        return sendLogout((B_2) o);
    }
}
