package com.cyvano.vpn.http.api.model.auth;

/**
 * The VPN user name and password a connection authenticates with.
 */
public final class LoginCredentials {
    private final String username;
    private final String password;

    public LoginCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getPassword() {
        return this.password;
    }
}
