/*
 * Wraps the module's provideSharedPreferences as a Provider of SharedPreferences. get forwards the
 * bound module to the static method, so each call reaches the module again.
 */
package com.cyvano.vpn.sdk.di;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvideSharedPreferencesFactory implements Provider<SharedPreferences> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideSharedPreferencesFactory(VpnSdkModule module) {
    this.module = module;
  }

  public static VpnSdkModule_ProvideSharedPreferencesFactory create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferences provideSharedPreferences(VpnSdkModule instance) {
    // A null from the module becomes a NullPointerException here rather than later at a use site.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences());
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }
}
