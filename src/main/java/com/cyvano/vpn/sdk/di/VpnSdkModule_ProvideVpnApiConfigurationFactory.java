/*
 * Wraps the module's provideApiConfiguration as a Provider of VpnApiConfiguration. get hands the
 * bound module to the static provideVpnApiConfiguration, querying the module on every call.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.VpnApiConfiguration;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvideVpnApiConfigurationFactory implements Provider<VpnApiConfiguration> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideVpnApiConfigurationFactory(VpnSdkModule module) {
    this.module = module;
  }

  public static VpnSdkModule_ProvideVpnApiConfigurationFactory create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideVpnApiConfigurationFactory(module);
  }

  public static VpnApiConfiguration provideVpnApiConfiguration(VpnSdkModule instance) {
    // A null configuration from the module throws NullPointerException before any consumer sees
    // it.
    return Preconditions.checkNotNullFromProvides(instance.provideApiConfiguration());
  }

  @Override
  public VpnApiConfiguration get() {
    return provideVpnApiConfiguration(module);
  }
}
