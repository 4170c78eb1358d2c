/*
 * Dagger factory for ExternalAccountCreationGateway. It pulls the account-creation data source and
 * Gson from their providers and has the account module combine them into an
 * ApiAccountCreationGateway.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource;
import com.cyvano.vpn.sdk.features.create.domain.gateway.ExternalAccountCreationGateway;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkAccountModule_ProvidesExternalAccountCreationGatewayFactory implements Provider {
  private VpnSdkAccountModule module;

  /**
   * The data source binding in the account module is unscoped, so each get() here leads to a new
   * Retrofit client.
   */
  private Provider<AccountCreationDataSource> accountCreationDataSourceProvider;

  private Provider<Gson> gsonProvider;

  public VpnSdkAccountModule_ProvidesExternalAccountCreationGatewayFactory(VpnSdkAccountModule module, Provider<AccountCreationDataSource> accountCreationDataSourceProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.accountCreationDataSourceProvider = accountCreationDataSourceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ExternalAccountCreationGateway provideExternalAccountCreationGateway(VpnSdkAccountModule instance,
      AccountCreationDataSource accountCreationDataSource, Gson gson) {
    // Rejects a null gateway from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createExternalAccountCreationGateway(accountCreationDataSource, gson));
  }

  @Override
  public ExternalAccountCreationGateway get() {
    // The data source is resolved before Gson, matching the parameter order of the module method.
    return provideExternalAccountCreationGateway(module, accountCreationDataSourceProvider.get(), gsonProvider.get());
  }
}
