/*
 * Declares the Dagger bindings for user limits. A default Gson and a Retrofit data source are
 * built from SdkConfig. The data source, Gson, AuthInfo and the config's limits endpoint become an
 * APIUserLimitsGateway. The gateway is then wrapped in DefaultUserLimitsService. Every binding is
 * unscoped, so each injection creates new instances, including a new OkHttpClient.
 */
package com.cyvano.vpn.sdk.di;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.http.api.interceptors.AppInfoUserAgentInterceptor;
import com.cyvano.vpn.http.api.interceptors.ClientInterceptor;
import com.cyvano.vpn.http.api.interceptors.PlatformInterceptor;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;
import com.cyvano.vpn.sdk.tier.data.gateway.APIUserLimitsGateway;
import com.cyvano.vpn.sdk.tier.domain.gateway.ExternalUserLimitsGateway;
import com.cyvano.vpn.sdk.tier.domain.service.DefaultUserLimitsService;
import com.cyvano.vpn.sdk.tier.domain.service.UserLimitsService;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public final class VpnSdkLimitsModule {

    /**
     * Unscoped, so each injection point receives its own default-configured Gson.
     */
    @Provides
    public Gson createDefaultGson() {
        return new Gson();
    }

    @Provides
    public UserLimitsDataSource createUserLimitsDataSource(SdkConfig config) {
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();

        // Built from the account name and version in SdkConfig. ClientInterceptor below receives
        // the same two values.
        AppInfoUserAgentInterceptor appInfoUserAgentInterceptor = new AppInfoUserAgentInterceptor(
                config.getAccountName(),
                config.getVersion()
        );

        ClientInterceptor clientInterceptor = new ClientInterceptor(
                config.getAccountName(),
                config.getVersion()
        );

        PlatformInterceptor platformInterceptor = new PlatformInterceptor();

        // The logger is added last, so it sees each request after the three earlier interceptors
        // have processed it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(appInfoUserAgentInterceptor)
                .addInterceptor(clientInterceptor)
                .addInterceptor(platformInterceptor)
                .addInterceptor(logger)
                .build();

        // This still takes effect after build because the client holds this same interceptor
        // object. NONE keeps it silent.
        logger.setLevel(HttpLoggingInterceptor.Level.NONE);

        return new Retrofit.Builder()
                .client(client)
                .baseUrl(
                        String.format(
                                config.getUrlFormat(),
                                "/"
                        )
                )
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(UserLimitsDataSource.class);
    }

    /**
     * The gateway receives the limits endpoint read from SdkConfig together with the shared
     * AuthInfo, rather than the whole config.
     */
    @Provides
    public ExternalUserLimitsGateway createExternalUserLimitsGateway(UserLimitsDataSource userLimitsDataSource,
                                                             Gson gson,
                                                             AuthInfo authInfo,
                                                             SdkConfig config) {
        return new APIUserLimitsGateway(userLimitsDataSource, config.getApiLimitsEndpoint(), authInfo, gson);
    }

    @Provides
    public UserLimitsService createUserLimitsService(ExternalUserLimitsGateway gateway) {
        return new DefaultUserLimitsService(gateway);
    }
}
