/*
 * Dagger factory that returns the SdkConfig held by the SDK module. This config is the root value
 * the account and limits modules build their HTTP clients from.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.sdk.config.SdkConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvideApiConfigurationFactory implements Provider {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideApiConfigurationFactory(VpnSdkModule module) {
    this.module = module;
  }

  public static VpnSdkModule_ProvideApiConfigurationFactory create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideApiConfigurationFactory(module);
  }

  public static SdkConfig provideApiConfiguration(VpnSdkModule instance) {
    // A null config from the module throws NullPointerException here. That happens before any
    // dependent data source is built.
    return Preconditions.checkNotNullFromProvides(instance.provideSdkConfig());
  }

  @Override
  public SdkConfig get() {
    // Delegates to the static method with the stored module. There are no other dependencies.
    return provideApiConfiguration(module);
  }
}
