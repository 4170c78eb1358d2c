/*
 * Dagger factory that returns the DatabaseConfig supplied by the SDK module. The database holder
 * factory consumes that config.
 */
package com.cyvano.vpn.sdk.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import data.sqlite.DatabaseConfig;

public final class VpnSdkModule_ProvideDatabaseFactory implements Provider {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideDatabaseFactory(VpnSdkModule module) {
    this.module = module;
  }

  public static VpnSdkModule_ProvideDatabaseFactory create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideDatabaseFactory(module);
  }

  public static DatabaseConfig provideDatabase(VpnSdkModule instance) {
    // Rejects a null DatabaseConfig with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase());
  }

  @Override
  public DatabaseConfig get() {
    // No providers are involved; the module alone yields the config.
    return provideDatabase(module);
  }
}
