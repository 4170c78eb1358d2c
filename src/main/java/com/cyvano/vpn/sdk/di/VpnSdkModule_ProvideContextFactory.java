/*
 * Dagger factory that returns the Android Context held by the SDK module. It has no dependencies
 * beyond the module itself.
 */
package com.cyvano.vpn.sdk.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvideContextFactory implements Provider {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideContextFactory(VpnSdkModule module) {
    this.module = module;
  }

  public static VpnSdkModule_ProvideContextFactory create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideContextFactory(module);
  }

  public static Context provideContext(VpnSdkModule instance) {
    // A null Context from the module throws NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }

  @Override
  public Context get() {
    // Delegates to the static method using the stored module.
    return provideContext(module);
  }
}
