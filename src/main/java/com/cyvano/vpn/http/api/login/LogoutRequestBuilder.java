/*
 * Turns a VpnApiConfiguration into the logout request. The logout endpoint is placed into the
 * configured URL format, and a bodiless POST carries the captured access token as a Bearer
 * Authorization header.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.vpn.http.api.VpnApiConfiguration;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

final class LogoutRequestBuilder extends Lambda implements Function1 {
    final String $accessToken;

    public final Request buildLogoutRequest(VpnApiConfiguration vpnApiConfiguration) {
        String format = String.format(vpnApiConfiguration.getApiUrlFormat(), Arrays.copyOf(new Object[]{vpnApiConfiguration.getLogoutEndpoint()}, 1));
        // OkHttp requires a body for POST, so the shared zero-length body fills that slot.
        RequestBody requestBody = Util.EMPTY_REQUEST;
        return new Request.Builder().url(format).addHeader("Authorization", "Bearer " + this.$accessToken).post(requestBody).build();
    }

    @Override
    public Object invoke(Object o) {
        return buildLogoutRequest((VpnApiConfiguration) o);
    }

    LogoutRequestBuilder(String accessToken) {
        super(1);
        this.$accessToken = accessToken;
    }
}
