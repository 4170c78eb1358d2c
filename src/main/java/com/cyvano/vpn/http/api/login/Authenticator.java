/*
 * Chains each auth flow from request to stored state. LoginRequestManager turns the cached
 * configuration into an HTTP request, and an update function sends that request and parses the
 * reply. For login and refresh, AccountUpdateFunction then writes the parsed response into the
 * stores; logout only sends and parses.
 */
package com.cyvano.vpn.http.api.login;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class Authenticator {

    private final LoginRequestManager loginRequestManager;

    private final LoginUpdateFunction loginUpdateFunction;

    private final AccountUpdateFunction accountUpdateFunction;

    private final LogoutUpdateFunction logoutUpdateFunction;

    public Authenticator(LoginRequestManager loginRequestManager, LoginUpdateFunction loginUpdateFunction, AccountUpdateFunction accountUpdateFunction, LogoutUpdateFunction logoutUpdateFunction) {
        this.loginRequestManager = loginRequestManager;
        this.loginUpdateFunction = loginUpdateFunction;
        this.accountUpdateFunction = accountUpdateFunction;
        this.logoutUpdateFunction = logoutUpdateFunction;
    }

    public Observable login(String username, String password) {
        // doOnNext sits after flatMap, so the stores are written only for a successfully parsed
        // LoginResponse; a build, request or parse error skips the write and goes straight to the
        // subscriber.
        return this.loginRequestManager.requestLogin(username, password).flatMap(this.loginUpdateFunction).doOnNext(this.accountUpdateFunction);
    }

    public Observable logout(String accessToken) {
        return this.loginRequestManager.requestLogout(accessToken).flatMap(this.logoutUpdateFunction);
    }

    public Observable refreshToken(String refreshToken, String accessToken) {
        // Same pipeline as login, so a refresh reply overwrites the stored tokens and account
        // fields in the same way.
        return this.loginRequestManager.requestRefreshToken(refreshToken, accessToken).flatMap(this.loginUpdateFunction).doOnNext(this.accountUpdateFunction);
    }
}
