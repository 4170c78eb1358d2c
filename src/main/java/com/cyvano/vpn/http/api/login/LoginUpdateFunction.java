/*
 * Sends a built login or refresh request and parses the reply. Authenticator uses it as a flatMap
 * step: it wraps the request in a one-item Observable, hands it to the ExecutorChain together with
 * LoginErrorFunction, and parses the result into a LoginResponse.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.vpn.http.api.error.LoginErrorFunction;
import com.cyvano.vpn.http.api.model.auth.LoginResponse;

import network.ExecutorChain;
import network.JsonParser;

import okhttp3.Request;

import rx.Observable;
import rx.functions.Func1;

public class LoginUpdateFunction implements Func1 {
    private final ExecutorChain apiRequest;
    private final LoginErrorFunction loginErrorFunction;

    public LoginUpdateFunction(ExecutorChain apiRequest, LoginErrorFunction loginErrorFunction) {
        this.apiRequest = apiRequest;
        this.loginErrorFunction = loginErrorFunction;
    }

    public Observable sendLogin(Request request) {
        return this.apiRequest.transform(Observable.just(request), this.loginErrorFunction).flatMap(new JsonParser(LoginResponse.class));
    }

    @Override
    public Object call(Object o) {
        return sendLogin((Request) o);
    }
}
