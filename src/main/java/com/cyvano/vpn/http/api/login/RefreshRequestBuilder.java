/*
 * Turns a VpnApiConfiguration into the token-refresh request. The refresh endpoint goes into the
 * configured URL format. The client name, the Android SDK level, both tokens and the API key are
 * serialized to JSON. The POST also carries the API version header and the access token as a
 * Bearer header.
 */
package com.cyvano.vpn.http.api.login;

import android.os.Build;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.model.auth.RefreshRequest;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import network.MediaTypes;

import okhttp3.Request;
import okhttp3.RequestBody;

final class RefreshRequestBuilder extends Lambda implements Function1 {
    final String $refreshToken;
    final String $accessToken;

    public final Request buildRefreshRequest(VpnApiConfiguration vpnApiConfiguration) {
        try {
            String format = String.format(vpnApiConfiguration.getApiUrlFormat(), Arrays.copyOf(new Object[]{vpnApiConfiguration.getRefreshEndpoint()}, 1));
            // RefreshRequest takes its values by position: client name, SDK level, refresh token,
            // API key, access token. Reordering these arguments would swap fields without any
            // error.
            String json = LoganSquare.serialize(new RefreshRequest(vpnApiConfiguration.getClientName(),
                    String.valueOf(Build.VERSION.SDK_INT), this.$refreshToken, vpnApiConfiguration.getApiKey(), this.$accessToken));
            RequestBody requestBody = RequestBody.create(MediaTypes.jsonMediaType, json);
            return new Request.Builder().url(format).addHeader("X-API-VERSION", "3.1").addHeader("Authorization", "Bearer " + this.$accessToken).post(requestBody).build();
        } catch (Throwable throwable) {
            // Serialization errors escape unchecked and reach the Observable as an error from the
            // map step.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object invoke(Object o) {
        return buildRefreshRequest((VpnApiConfiguration) o);
    }

    RefreshRequestBuilder(String refreshToken, String accessToken) {
        super(1);
        this.$refreshToken = refreshToken;
        this.$accessToken = accessToken;
    }

    // Rethrows checked serialization errors without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
