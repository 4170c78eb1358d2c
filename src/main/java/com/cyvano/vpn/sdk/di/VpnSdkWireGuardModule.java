package com.cyvano.vpn.sdk.di;

import R3.Retrofit;

import S3.i_2;

import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.interceptors.AppInfoUserAgentInterceptor;
import com.cyvano.vpn.http.api.interceptors.ClientInterceptor;
import com.cyvano.vpn.http.api.interceptors.LoggingInterceptor;
import com.cyvano.vpn.http.api.interceptors.PlatformInterceptor;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.extension.MirrorsConfigurationExtensionsKt;

import dagger.Module;

import e3.Intrinsics;

import com.vallazo.okinterceptors.interceptor.RetryWithMirrorsInterceptor;

import J3.HttpLoggingInterceptor;

import U3.a_2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@Module
public final class VpnSdkWireGuardModule {

    /**
     * Provides an instance of the [WireGuardEndpoint].
     */
    public WireGuardEndpoint createWireGuardEndpoint(VpnApiConfiguration configuration, SdkConfig sdkConfig) {
        Intrinsics.g(configuration, "configuration");
        Intrinsics.g(sdkConfig, "sdkConfig");

        // Every call builds a new logging interceptor, HTTP client and Retrofit instance; nothing
        // is cached across calls.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.c(HttpLoggingInterceptor.Level.NONE);

        // The user-agent and client interceptors get the same account name and version from
        // sdkConfig. The mirrors interceptor takes the configured mirror list and its breaking HTTP
        // codes.
        OkHttpClient okHttpClient = new OkHttpClient().D()
                .H(10L, TimeUnit.SECONDS)
                .a(new AppInfoUserAgentInterceptor(sdkConfig.getAccountName(), sdkConfig.getVersion()))
                .a(new LoggingInterceptor())
                .a(logging)
                .a(new ClientInterceptor(sdkConfig.getAccountName(), sdkConfig.getVersion()))
                .a(new PlatformInterceptor())
                .a(new RetryWithMirrorsInterceptor(MirrorsConfigurationExtensionsKt.toHttpUrlMirrors(configuration.getMirrors()), configuration.getMirrors().getHttpBreakingCodes()))
                .b();

        // Retrofit is given the client built above, so every endpoint call passes through those
        // interceptors.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .c(configuration.getBaseUrl())
                .b(a_2.f())
                .a(i_2.d())
                .e();

        // Retrofit generates the WireGuardEndpoint implementation from the interface's
        // annotations.
        WireGuardEndpoint endpoint = retrofit.create(WireGuardEndpoint.class);
        Intrinsics.f(endpoint, "create(...)");
        return endpoint;
    }
}
