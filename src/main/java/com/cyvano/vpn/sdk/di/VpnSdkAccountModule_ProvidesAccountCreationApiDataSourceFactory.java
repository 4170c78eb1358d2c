/*
 * Dagger factory for AccountCreationDataSource that asks the account module to build one from the
 * SdkConfig its provider yields.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkAccountModule_ProvidesAccountCreationApiDataSourceFactory implements Provider {
  private VpnSdkAccountModule module;

  private Provider<SdkConfig> configProvider;

  public VpnSdkAccountModule_ProvidesAccountCreationApiDataSourceFactory(VpnSdkAccountModule module, Provider<SdkConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  /**
   * Throws NullPointerException if the module returns null, so a missing data source fails at
   * injection time.
   */
  public static AccountCreationDataSource provideAccountCreationApiDataSource(VpnSdkAccountModule instance, SdkConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.createAccountCreationDataSource(config));
  }

  @Override
  public AccountCreationDataSource get() {
    // Resolves the config on every call, and each call builds a new Retrofit client.
    return provideAccountCreationApiDataSource(module, configProvider.get());
  }
}
