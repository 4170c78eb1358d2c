/*
 * Turns a VpnApiConfiguration into the login POST request. The login endpoint is placed into the
 * configured URL format. The captured username and password, the device model, the API key, the
 * client name and the Android SDK level are serialized to JSON and sent with an API version
 * header. LoginRequestManager creates one builder per login call.
 */
package com.cyvano.vpn.http.api.login;

import android.os.Build;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.model.auth.LoginRequest;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import network.MediaTypes;

import okhttp3.Request;
import okhttp3.RequestBody;

final class LoginRequestBuilder extends Lambda implements Function1 {
    final String $username;
    final String $password;
    final LoginRequestManager $$receiver;

    public final Request buildLoginRequest(VpnApiConfiguration vpnApiConfiguration) {
        try {
            // The URL format takes the endpoint as its only argument; a format with no placeholder
            // ignores it, and one with two or more placeholders throws
            // MissingFormatArgumentException.
            String format = String.format(vpnApiConfiguration.getApiUrlFormat(), Arrays.copyOf(new Object[]{vpnApiConfiguration.getLoginEndpoint()}, 1));
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setUsername(this.$username);
            loginRequest.setPassword(this.$password);
            // The device model is read through LoginRequestManager's static accessor because
            // deviceInfo is private there.
            loginRequest.setDeviceModel(LoginRequestManager.getDeviceInfo(this.$$receiver).getDeviceModel());
            loginRequest.setApiKey(vpnApiConfiguration.getApiKey());
            loginRequest.setClientName(vpnApiConfiguration.getClientName());
            loginRequest.setSdkVersion(String.valueOf(Build.VERSION.SDK_INT));
            String json = LoganSquare.serialize(loginRequest);
            RequestBody requestBody = RequestBody.create(MediaTypes.jsonMediaType, json);
            return new Request.Builder().url(format).addHeader("X-API-VERSION", "3.1").post(requestBody).build();
        } catch (Throwable throwable) {
            // Any failure, including the checked IOException that LoganSquare.serialize can throw,
            // leaves unchanged and surfaces as an error from the Observable map step.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object invoke(Object o) {
        return buildLoginRequest((VpnApiConfiguration) o);
    }

    LoginRequestBuilder(String username, String password, LoginRequestManager loginRequestManager) {
        super(1);
        this.$username = username;
        this.$password = password;
        this.$$receiver = loginRequestManager;
    }

    // Rethrows checked serialization errors without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
