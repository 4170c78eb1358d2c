/*
 * Supplies an OkHttpClient from one VpnSdkModule and a Provider of VpnApiConfiguration. get
 * resolves the configuration and passes it to the static provideOkHttp, which calls the module's
 * provideHttpClient. This class keeps no client between calls.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.VpnApiConfiguration;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class VpnSdkModule_ProvideOkHttpFactory implements Provider<OkHttpClient> {
  private final VpnSdkModule module;

  private final Provider<VpnApiConfiguration> configurationProvider;

  public VpnSdkModule_ProvideOkHttpFactory(VpnSdkModule module,
      Provider<VpnApiConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  public static VpnSdkModule_ProvideOkHttpFactory create(VpnSdkModule module,
      Provider<VpnApiConfiguration> configurationProvider) {
    return new VpnSdkModule_ProvideOkHttpFactory(module, configurationProvider);
  }

  public static OkHttpClient provideOkHttp(VpnSdkModule instance,
      VpnApiConfiguration configuration) {
    // Throws NullPointerException if provideHttpClient returns null, so callers never receive a
    // null client.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(configuration));
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttp(module, configurationProvider.get());
  }
}
