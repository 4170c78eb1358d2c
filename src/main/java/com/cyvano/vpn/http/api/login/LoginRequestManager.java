/*
 * Builds the HTTP requests for login, logout and token refresh from the shared API configuration.
 * Each request method takes the cached configuration stream and maps every emitted configuration
 * through a builder that holds the call's arguments. The request is therefore built only when the
 * stream emits, and is rebuilt if it emits again.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.vpn.http.api.DeviceInfo;

import kotlin.jvm.functions.Function1;

import network.CachedObservable;

import okhttp3.Request;

import rx.Observable;

public class LoginRequestManager {

    private final CachedObservable getConfiguration;

    private final DeviceInfo deviceInfo;

    public LoginRequestManager(CachedObservable getConfiguration, DeviceInfo deviceInfo) {
        this.getConfiguration = getConfiguration;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Static accessor so LoginRequestBuilder can read the private deviceInfo when it fills in the
     * device model.
     */
    public static final DeviceInfo getDeviceInfo(LoginRequestManager manager) {
        return manager.deviceInfo;
    }

    /**
     * The builder result is cast to Request; any other return type fails with ClassCastException.
     */
    private static final Request mapLoginRequest(Function1 mapper, Object o) {
        return (Request) mapper.invoke(o);
    }

    private static final Request mapLogoutRequest(Function1 mapper, Object o) {
        return (Request) mapper.invoke(o);
    }

    private static final Request mapRefreshRequest(Function1 mapper, Object o) {
        return (Request) mapper.invoke(o);
    }

    public Observable requestLogin(String username, String password) {
        Observable configuration = this.getConfiguration.getObservable();
        Function1 mapper = new LoginRequestBuilder(username, password, this);
        // The builder is created once per call and reused for each configuration emitted; an
        // exception from the builder becomes an error on the returned Observable.
        return configuration.map(o -> mapLoginRequest(mapper, o));
    }

    public Observable requestLogout(String accessToken) {
        Observable configuration = this.getConfiguration.getObservable();
        Function1 mapper = new LogoutRequestBuilder(accessToken);
        // The logout builder needs only the access token, which it sends as a Bearer header.
        return configuration.map(o -> mapLogoutRequest(mapper, o));
    }

    public Observable requestRefreshToken(String refreshToken, String accessToken) {
        Observable configuration = this.getConfiguration.getObservable();
        Function1 mapper = new RefreshRequestBuilder(refreshToken, accessToken);
        // Both tokens are captured: the refresh token goes into the JSON body, and the access
        // token goes into the body and the Authorization header.
        return configuration.map(o -> mapRefreshRequest(mapper, o));
    }
}
