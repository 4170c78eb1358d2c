/*
 * Dagger factory for ExternalUserLimitsGateway. It gathers the limits data source, Gson, AuthInfo
 * and SdkConfig from four providers and has the limits module build the gateway from them.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;
import com.cyvano.vpn.sdk.tier.domain.gateway.ExternalUserLimitsGateway;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkLimitsModule_ProvidesExternalPurchaseGatewayFactory implements Provider {
  private VpnSdkLimitsModule module;

  private Provider<UserLimitsDataSource> userLimitsDataSourceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<AuthInfo> authInfoProvider;

  private Provider<SdkConfig> configProvider;

  /**
   * Works without a factory instance: callers pass the module and all four dependencies directly.
   * A null gateway is rejected with NullPointerException.
   */
  public static ExternalUserLimitsGateway provideExternalPurchaseGateway(VpnSdkLimitsModule instance,
      UserLimitsDataSource userLimitsDataSource, Gson gson, AuthInfo authInfo, SdkConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.createExternalUserLimitsGateway(userLimitsDataSource, gson, authInfo, config));
  }

  @Override
  public ExternalUserLimitsGateway get() {
    // All four providers are resolved on each call in argument order. With the unscoped bindings,
    // each gateway gets a new data source and a new Gson.
    return provideExternalPurchaseGateway(module, userLimitsDataSourceProvider.get(), gsonProvider.get(), authInfoProvider.get(), configProvider.get());
  }
}
