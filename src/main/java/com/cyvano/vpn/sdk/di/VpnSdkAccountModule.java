/*
 * Declares the Dagger bindings for account creation, chained from SdkConfig upward. SdkConfig
 * feeds a Retrofit data source, the data source and Gson feed the gateway, and the gateway, a TV
 * flag and a SharedPreferences-backed repository feed the service. Dagger must be able to build
 * each lower link before the one above it. None of these methods is scoped, so each injection
 * builds fresh objects, including a new OkHttpClient for every data source.
 */
package com.cyvano.vpn.sdk.di;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import android.content.SharedPreferences;

import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.features.create.data.api.RequestSigningInterceptor;
import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource;
import com.cyvano.vpn.sdk.features.create.data.gateway.ApiAccountCreationGateway;
import com.cyvano.vpn.sdk.features.create.data.repository.DeviceInfoSharedPrefsRepository;
import com.cyvano.vpn.sdk.features.create.domain.DeviceInfoRepository;
import com.cyvano.vpn.sdk.features.create.domain.gateway.ExternalAccountCreationGateway;
import com.cyvano.vpn.sdk.features.create.domain.model.AccountCreationConfiguration;
import com.cyvano.vpn.sdk.features.create.domain.service.AccountCreationService;
import com.cyvano.vpn.sdk.features.create.domain.service.DefaultAccountCreationService;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public final class VpnSdkAccountModule {

    @Provides
    public ExternalAccountCreationGateway createExternalAccountCreationGateway(AccountCreationDataSource accountCreationDataSource,
                                                                               Gson gson) {
        return new ApiAccountCreationGateway(accountCreationDataSource, gson);
    }

    /**
     * The boolean is bound elsewhere in the graph and matched by type alone, since it has no
     * qualifier, so only one unqualified boolean binding can exist in the component.
     */
    @Provides
    public AccountCreationService createAccountCreationService(ExternalAccountCreationGateway externalAccountCreationGateway,
                                                               boolean isDeviceTv,
                                                               DeviceInfoRepository deviceInfoRepository) {

        return new DefaultAccountCreationService(externalAccountCreationGateway, isDeviceTv, deviceInfoRepository);
    }

    @Provides
    public DeviceInfoRepository createDeviceInfoRepository(SharedPreferences sharedPreferences) {
        return new DeviceInfoSharedPrefsRepository(sharedPreferences);
    }

    @Provides
    public AccountCreationDataSource createAccountCreationDataSource(SdkConfig config) {

        AccountCreationConfiguration accountCreationConfiguration = config.getAccountCreationConfiguration();
        // Every request sent through the client built below passes through this interceptor, which
        // holds the API key read from the account-creation configuration.
        RequestSigningInterceptor requestSigningInterceptor = new RequestSigningInterceptor(
                accountCreationConfiguration.getApiKey()
        );

        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // With level NONE the logging interceptor forwards requests without writing anything.
        logger.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order added, so the logger sees each request before
        // the signing interceptor has handled it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logger)
                .addInterceptor(requestSigningInterceptor)
                .build();

       // Retrofit rejects a base URL whose path does not end in a slash. Responses are parsed by a
       // converter with its own default Gson rather than the injected one, and the RxJava 2
       // adapter lets interface methods return Rx types.
       return new Retrofit.Builder()
                .client(client)
                .baseUrl(accountCreationConfiguration.getBaseUrl())
                   .addConverterFactory(GsonConverterFactory.create())
                   .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AccountCreationDataSource.class);
    }
}
