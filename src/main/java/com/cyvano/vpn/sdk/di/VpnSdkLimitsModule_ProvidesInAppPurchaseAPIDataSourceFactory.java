/*
 * Dagger factory that builds a UserLimitsDataSource through the limits module from the SdkConfig
 * its provider supplies.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkLimitsModule_ProvidesInAppPurchaseAPIDataSourceFactory implements Provider {
  private VpnSdkLimitsModule module;

  private Provider<SdkConfig> configProvider;

  public static UserLimitsDataSource provideInAppPurchaseApiDataSource(VpnSdkLimitsModule instance,
      SdkConfig config) {
    // The module builds a new OkHttpClient and Retrofit proxy on every call. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createUserLimitsDataSource(config));
  }

  @Override
  public UserLimitsDataSource get() {
    return provideInAppPurchaseApiDataSource(module, configProvider.get());
  }
}
