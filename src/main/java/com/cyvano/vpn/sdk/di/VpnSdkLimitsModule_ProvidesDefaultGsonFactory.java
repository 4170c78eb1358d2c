/*
 * Dagger factory that yields the default Gson built by the limits module.
 */
package com.cyvano.vpn.sdk.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkLimitsModule_ProvidesDefaultGsonFactory implements Provider {
  private VpnSdkLimitsModule module;

  public VpnSdkLimitsModule_ProvidesDefaultGsonFactory(VpnSdkLimitsModule module) {
    this.module = module;
  }

  public static Gson provideDefaultGson(VpnSdkLimitsModule instance) {
    // Each call creates a new Gson. A null result would throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createDefaultGson());
  }

  @Override
  public Gson get() {
    return provideDefaultGson(module);
  }
}
