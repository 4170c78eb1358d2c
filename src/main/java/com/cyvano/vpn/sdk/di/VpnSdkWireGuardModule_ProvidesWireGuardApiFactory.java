/*
 * Supplies a WireGuardEndpoint by combining one VpnSdkWireGuardModule with providers of
 * VpnApiConfiguration and SdkConfig. Each get resolves the configuration, then the SDK config, and
 * passes both to the static provideWireGuardEndpoint, which calls createWireGuardEndpoint. Because
 * that method builds a fresh HTTP client and Retrofit instance, every get yields a new endpoint.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.sdk.config.SdkConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkWireGuardModule_ProvidesWireGuardApiFactory implements Provider<WireGuardEndpoint> {
  private final VpnSdkWireGuardModule module;

  private final Provider<VpnApiConfiguration> configurationProvider;

  private final Provider<SdkConfig> sdkConfigProvider;

  public VpnSdkWireGuardModule_ProvidesWireGuardApiFactory(VpnSdkWireGuardModule module,
      Provider<VpnApiConfiguration> configurationProvider,
      Provider<SdkConfig> sdkConfigProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.sdkConfigProvider = sdkConfigProvider;
  }

  public static VpnSdkWireGuardModule_ProvidesWireGuardApiFactory create(
      VpnSdkWireGuardModule module, Provider<VpnApiConfiguration> configurationProvider,
      Provider<SdkConfig> sdkConfigProvider) {
    return new VpnSdkWireGuardModule_ProvidesWireGuardApiFactory(module, configurationProvider, sdkConfigProvider);
  }

  public static WireGuardEndpoint provideWireGuardEndpoint(VpnSdkWireGuardModule instance,
      VpnApiConfiguration configuration, SdkConfig sdkConfig) {
    // Wraps the module's result in a null check that throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createWireGuardEndpoint(configuration, sdkConfig));
  }

  @Override
  public WireGuardEndpoint get() {
    // Both providers are queried on each call, so a changed configuration takes effect for the
    // next endpoint built.
    return provideWireGuardEndpoint(module, configurationProvider.get(), sdkConfigProvider.get());
  }
}
