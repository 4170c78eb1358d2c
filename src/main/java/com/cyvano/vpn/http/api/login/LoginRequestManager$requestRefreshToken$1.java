package com.cyvano.vpn.http.api.login;

import android.os.Build;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.model.auth.RefreshRequest;

import d3.l_2;

import e3.n_2;

import java.util.Arrays;

import network.MediaTypes;

import y3.B_2;
import y3.C_2;

/**
 * Builds the token refresh request from the captured refresh and access tokens.
 */
final class LoginRequestManager$requestRefreshToken$1 extends n_2 implements l_2 {
    final String $refreshToken;
    final String $accessToken;

    public final B_2 buildRefreshRequest(VpnApiConfiguration vpnApiConfiguration) {
        try {
            String format = String.format(vpnApiConfiguration.getApiUrlFormat(), Arrays.copyOf(new Object[]{vpnApiConfiguration.getRefreshEndpoint()}, 1));
            // The arguments are positional: client name, API level, refresh token, API key, access
            // token. Swapping the two String tokens would still compile.
            String json = LoganSquare.serialize(new RefreshRequest(vpnApiConfiguration.getClientName(),
                    String.valueOf(Build.VERSION.SDK_INT), this.$refreshToken, vpnApiConfiguration.getApiKey(), this.$accessToken));
            C_2 requestBody = C_2.d(MediaTypes.jsonMediaType, json);
            // The access token is sent both in the JSON body and as the bearer header.
            return new B_2.a_2().i(format).a("X-API-VERSION", "3.1").a("Authorization", "Bearer " + this.$accessToken).f(requestBody).b();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object k(Object o) {
        return buildRefreshRequest((VpnApiConfiguration) o);
    }

    LoginRequestManager$requestRefreshToken$1(String refreshToken, String accessToken) {
        super(1);
        this.$refreshToken = refreshToken;
        this.$accessToken = accessToken;
    }

    // Rethrows checked serialization errors without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
