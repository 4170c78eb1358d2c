package com.cyvano.vpn.http.api.login;

import W3.e_2;

import com.cyvano.vpn.http.api.DeviceInfo;

import d3.l_2;

import network.CachedObservable;

import y3.B_2;

/**
 * Builds login, logout and refresh requests from the current API configuration.
 */
public class LoginRequestManager {

    private final CachedObservable getConfiguration;

    private final DeviceInfo deviceInfo;

    public LoginRequestManager(CachedObservable getConfiguration, DeviceInfo deviceInfo) {
        this.getConfiguration = getConfiguration;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Lets the login request builder read the private deviceInfo field.
     */
    public static final DeviceInfo getDeviceInfo(LoginRequestManager manager) {
        return manager.deviceInfo;
    }

    /**
     * The builder result is cast to B_2; any other return type fails with ClassCastException.
     */
    private static final B_2 mapLoginRequest(l_2 mapper, Object o) {
        return (B_2) mapper.k(o);
    }

    private static final B_2 mapLogoutRequest(l_2 mapper, Object o) {
        return (B_2) mapper.k(o);
    }

    private static final B_2 mapRefreshRequest(l_2 mapper, Object o) {
        return (B_2) mapper.k(o);
    }

    public e_2 requestLogin(String username, String password) {
        // Nothing is built until the configuration observable emits. Each emission yields one
        // request built from the same captured arguments.
        e_2 configuration = this.getConfiguration.getObservable();
        l_2 mapper = new LoginRequestManager$requestLogin$1(username, password, this);
        e_2 map = configuration.B(o -> mapLoginRequest(mapper, o));
        return map;
    }

    public e_2 requestLogout(String accessToken) {
        e_2 configuration = this.getConfiguration.getObservable();
        l_2 mapper = new LoginRequestManager$requestLogout$1(accessToken);
        e_2 map = configuration.B(o -> mapLogoutRequest(mapper, o));
        return map;
    }

    public e_2 requestRefreshToken(String refreshToken, String accessToken) {
        e_2 configuration = this.getConfiguration.getObservable();
        l_2 mapper = new LoginRequestManager$requestRefreshToken$1(refreshToken, accessToken);
        e_2 map = configuration.B(o -> mapRefreshRequest(mapper, o));
        return map;
    }
}
