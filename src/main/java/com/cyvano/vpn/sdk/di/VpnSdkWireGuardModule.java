/*
 * Builds a WireGuardEndpoint backed by Retrofit from an API configuration and an SDK config.
 * createWireGuardEndpoint assembles an OkHttpClient that chains the user-agent, logging, client,
 * platform and mirror-retry interceptors. It wraps that client in Retrofit with Gson conversion
 * and an RxJava call adapter, then asks Retrofit for a proxy implementing the endpoint interface.
 * Each call builds a new client and a new Retrofit instance, so nothing is shared between returned
 * endpoints.
 */
package com.cyvano.vpn.sdk.di;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.interceptors.AppInfoUserAgentInterceptor;
import com.cyvano.vpn.http.api.interceptors.ClientInterceptor;
import com.cyvano.vpn.http.api.interceptors.LoggingInterceptor;
import com.cyvano.vpn.http.api.interceptors.PlatformInterceptor;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.extension.MirrorsConfigurationExtensionsKt;

import dagger.Module;

import kotlin.jvm.internal.Intrinsics;

import com.vallazo.okinterceptors.interceptor.RetryWithMirrorsInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@Module
public final class VpnSdkWireGuardModule {

    /**
     * Provides an instance of the [WireGuardEndpoint].
     */
    public WireGuardEndpoint createWireGuardEndpoint(VpnApiConfiguration configuration, SdkConfig sdkConfig) {
        // Both arguments are required. A null fails at once with an exception naming the
        // parameter, before any client is built.
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE makes this interceptor pass requests through without logging anything. Only
        // the read timeout is set below; other timeouts stay at the OkHttp defaults.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // The user-agent and client interceptors get the same account name and version from
        // sdkConfig. The mirrors interceptor takes the configured mirror list and its breaking HTTP
        // codes.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(new AppInfoUserAgentInterceptor(sdkConfig.getAccountName(), sdkConfig.getVersion()))
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(logging)
                .addInterceptor(new ClientInterceptor(sdkConfig.getAccountName(), sdkConfig.getVersion()))
                .addInterceptor(new PlatformInterceptor())
                .addInterceptor(new RetryWithMirrorsInterceptor(MirrorsConfigurationExtensionsKt.toHttpUrlMirrors(configuration.getMirrors()), configuration.getMirrors().getHttpBreakingCodes()))
                .build();

        // Retrofit rejects a base URL whose path does not end in a slash. Gson converts request
        // and response bodies, and the RxJava adapter lets endpoint methods return reactive types.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(configuration.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // create returns a dynamic proxy implementing the interface. The following check asserts
        // that this returned value is not null.
        WireGuardEndpoint endpoint = retrofit.create(WireGuardEndpoint.class);
        Intrinsics.checkNotNullExpressionValue(endpoint, "create(...)");
        return endpoint;
    }
}
