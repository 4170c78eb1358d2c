package com.cyvano.vpn.http.api.login;

import a4.e_2;

import com.cyvano.vpn.http.api.error.LoginErrorFunction;
import com.cyvano.vpn.http.api.model.auth.LoginResponse;

import network.ExecutorChain;
import network.JsonParser;

import y3.B_2;

/**
 * Sends a built request and parses the body as LoginResponse. It serves both login and refresh.
 */
public class LoginUpdateFunction implements e_2 {
    private final ExecutorChain apiRequest;
    private final LoginErrorFunction loginErrorFunction;

    public LoginUpdateFunction(ExecutorChain apiRequest, LoginErrorFunction loginErrorFunction) {
        this.apiRequest = apiRequest;
        this.loginErrorFunction = loginErrorFunction;
    }

    public W3.e_2 sendLogin(B_2 request) {
        // loginErrorFunction is passed to the executor chain along with the request, before the
        // body is parsed.
        W3.e_2 flatMap = this.apiRequest.transform(W3.e_2.x(request), this.loginErrorFunction).r(new JsonParser(LoginResponse.class));
        return flatMap;
    }

    @Override
    public Object d(Object o) {
        return sendLogin((B_2) o);
    }
}
