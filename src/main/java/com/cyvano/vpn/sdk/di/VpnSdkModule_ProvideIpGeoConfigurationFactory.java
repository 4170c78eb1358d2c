/*
 * Wraps VpnSdkModule.provideIpGeoConfiguration as a Provider. create or the constructor binds one
 * module instance, and get delegates to the static provideIpGeoConfiguration. The module is called
 * again on every get, and this class does no caching.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvideIpGeoConfigurationFactory implements Provider<IpGeoConfiguration> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideIpGeoConfigurationFactory(VpnSdkModule module) {
    this.module = module;
  }

  public static VpnSdkModule_ProvideIpGeoConfigurationFactory create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideIpGeoConfigurationFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static IpGeoConfiguration provideIpGeoConfiguration(VpnSdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIpGeoConfiguration());
  }

  @Override
  public IpGeoConfiguration get() {
    return provideIpGeoConfiguration(module);
  }
}
