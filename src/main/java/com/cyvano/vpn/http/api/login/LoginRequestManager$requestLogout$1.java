package com.cyvano.vpn.http.api.login;

import com.cyvano.vpn.http.api.VpnApiConfiguration;

import d3.l_2;

import e3.n_2;

import java.util.Arrays;

import y3.B_2;
import y3.C_2;

import z3.d_2;

/**
 * Builds the logout request from the configuration and the captured access token.
 */
final class LoginRequestManager$requestLogout$1 extends n_2 implements l_2 {
    final String $accessToken;

    public final B_2 buildLogoutRequest(VpnApiConfiguration vpnApiConfiguration) {
        String format = String.format(vpnApiConfiguration.getApiUrlFormat(), Arrays.copyOf(new Object[]{vpnApiConfiguration.getLogoutEndpoint()}, 1));
        C_2 requestBody = d_2.d;
        // The token goes only in the Authorization header, and no X-API-VERSION header is sent,
        // unlike login and refresh.
        return new B_2.a_2().i(format).a("Authorization", "Bearer " + this.$accessToken).f(requestBody).b();
    }

    @Override
    public Object k(Object o) {
        return buildLogoutRequest((VpnApiConfiguration) o);
    }

    LoginRequestManager$requestLogout$1(String accessToken) {
        super(1);
        this.$accessToken = accessToken;
    }
}
