/*
 * Holds a user name and password with setters, so the generated mapper can create an empty
 * instance and fill it from JSON.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The VPN credentials that a login or refresh response carries under "auth".
 */
@JsonObject
public class LoginRequestAuth {

    /**
     * Without these annotations the private fields would not be mapped, because JsonObject here
     * uses the default policy that maps only annotated fields.
     */
    @JsonField(name = "username")
    private String username;
    @JsonField(name = "password")
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
