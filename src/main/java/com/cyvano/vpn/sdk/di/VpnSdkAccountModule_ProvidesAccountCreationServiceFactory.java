/*
 * Dagger factory for AccountCreationService. Its get() pulls a gateway, a TV flag and a
 * device-info repository from three providers and passes them to the account module, which wraps
 * them in a DefaultAccountCreationService.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.sdk.features.create.domain.DeviceInfoRepository;
import com.cyvano.vpn.sdk.features.create.domain.gateway.ExternalAccountCreationGateway;
import com.cyvano.vpn.sdk.features.create.domain.service.AccountCreationService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkAccountModule_ProvidesAccountCreationServiceFactory implements Provider {
  private VpnSdkAccountModule module;

  private Provider<ExternalAccountCreationGateway> externalAccountCreationGatewayProvider;

  /**
   * Holds a boxed Boolean that is unboxed when passed on, so a null from this provider throws
   * NullPointerException before the module is called.
   */
  private Provider<Boolean> isTvDeviceProvider;

  private Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public VpnSdkAccountModule_ProvidesAccountCreationServiceFactory(VpnSdkAccountModule module, Provider<ExternalAccountCreationGateway> externalAccountCreationGatewayProvider, Provider<Boolean> isTvDeviceProvider, Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    this.module = module;
    this.externalAccountCreationGatewayProvider = externalAccountCreationGatewayProvider;
    this.isTvDeviceProvider = isTvDeviceProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  /**
   * Can be called without a factory instance by passing the module and all three dependencies
   * directly. A null service from the module is rejected with NullPointerException.
   */
  public static AccountCreationService provideAccountCreationService(VpnSdkAccountModule instance,
      ExternalAccountCreationGateway externalAccountCreationGateway, boolean isDeviceTv,
      DeviceInfoRepository deviceInfoRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createAccountCreationService(externalAccountCreationGateway, isDeviceTv, deviceInfoRepository));
  }

  @Override
  public AccountCreationService get() {
    // The providers are queried in argument order: gateway, then TV flag, then repository.
    return provideAccountCreationService(module, externalAccountCreationGatewayProvider.get(), isTvDeviceProvider.get(), deviceInfoRepositoryProvider.get());
  }
}
