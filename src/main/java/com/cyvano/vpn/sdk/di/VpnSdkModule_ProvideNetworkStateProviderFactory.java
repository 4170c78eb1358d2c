/*
 * Supplies an INetworkStateProvider by pairing one bound VpnSdkModule with a Provider of Context.
 * Each get first resolves a Context, then hands it to the static provideNetworkStateProvider. That
 * means every get makes a new call to the module.
 */
package com.cyvano.vpn.sdk.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;

/**
 * Builds an INetworkStateProvider through the module's provideConnectivityMonitor, which needs a
 * Context.
 */
public final class VpnSdkModule_ProvideNetworkStateProviderFactory implements Provider<INetworkStateProvider> {
  private final VpnSdkModule module;

  /**
   * Consulted on every get, so this class never stores the Context itself.
   */
  private final Provider<Context> contextProvider;

  public VpnSdkModule_ProvideNetworkStateProviderFactory(VpnSdkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static VpnSdkModule_ProvideNetworkStateProviderFactory create(VpnSdkModule module,
      Provider<Context> contextProvider) {
    return new VpnSdkModule_ProvideNetworkStateProviderFactory(module, contextProvider);
  }

  public static INetworkStateProvider provideNetworkStateProvider(VpnSdkModule instance,
      Context context) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityMonitor(context));
  }

  @Override
  public INetworkStateProvider get() {
    return provideNetworkStateProvider(module, contextProvider.get());
  }
}
