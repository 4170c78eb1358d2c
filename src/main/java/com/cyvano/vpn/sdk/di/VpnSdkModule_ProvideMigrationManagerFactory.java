/*
 * Wraps VpnSdkModule.provideMigrationManager as a Provider of MigrationList. get calls the static
 * method with the bound module, so the module is asked afresh on every call.
 */
package com.cyvano.vpn.sdk.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import data.sqlite.MigrationList;

public final class VpnSdkModule_ProvideMigrationManagerFactory implements Provider<MigrationList> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideMigrationManagerFactory(VpnSdkModule module) {
    this.module = module;
  }

  public static VpnSdkModule_ProvideMigrationManagerFactory create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideMigrationManagerFactory(module);
  }

  /**
   * A null from the module fails here with NullPointerException instead of reaching the caller.
   */
  public static MigrationList provideMigrationManager(VpnSdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMigrationManager());
  }

  @Override
  public MigrationList get() {
    return provideMigrationManager(module);
  }
}
