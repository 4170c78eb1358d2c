/*
 * Sends a built logout request and parses the reply. Authenticator uses it as a flatMap step: it
 * wraps the request in a one-item Observable, hands it to the ExecutorChain with
 * LogoutErrorFunction, and parses the result into a LogoutResponse.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.vpn.http.api.error.LogoutErrorFunction;
import com.cyvano.vpn.http.api.model.auth.LogoutResponse;

import network.ExecutorChain;
import network.JsonParser;

import okhttp3.Request;

import rx.Observable;
import rx.functions.Func1;

public class LogoutUpdateFunction implements Func1 {
    private final ExecutorChain apiRequest;
    private final LogoutErrorFunction logoutErrorFunction;

    public LogoutUpdateFunction(ExecutorChain apiRequest, LogoutErrorFunction logoutErrorFunction) {
        this.apiRequest = apiRequest;
        this.logoutErrorFunction = logoutErrorFunction;
    }

    public Observable sendLogout(Request request) {
        return this.apiRequest.transform(Observable.just(request), this.logoutErrorFunction).flatMap(new JsonParser(LogoutResponse.class));
    }

    @Override
    public Object call(Object o) {
        // Unlike login, nothing downstream in Authenticator stores this response.
        return sendLogout((Request) o);
    }
}
