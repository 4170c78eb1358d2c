package com.cyvano.vpn.http.api.login;

import W3.e_2;

import javax.inject.Singleton;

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

    /**
     * The response is stored only after it is parsed, because accountUpdateFunction needs the
     * LoginResponse that loginUpdateFunction yields.
     */
    public e_2 login(String username, String password) {
        e_2 doOnNext = this.loginRequestManager.requestLogin(username, password).r(this.loginUpdateFunction).l(this.accountUpdateFunction);
        return doOnNext;
    }

    public e_2 logout(String accessToken) {
        // Logout parses a LogoutResponse and never touches the stored auth or account fields.
        e_2 flatMap = this.loginRequestManager.requestLogout(accessToken).r(this.logoutUpdateFunction);
        return flatMap;
    }

    public e_2 refreshToken(String refreshToken, String accessToken) {
        // Refresh reuses the login steps, so its response must parse as a LoginResponse, and it
        // replaces every stored field.
        e_2 doOnNext = this.loginRequestManager.requestRefreshToken(refreshToken, accessToken).r(this.loginUpdateFunction).l(this.accountUpdateFunction);
        return doOnNext;
    }
}
