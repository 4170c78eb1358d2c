/*
 * Exposes the module's isTelevisionDevice as a Provider of Boolean, asking the module on every
 * get.
 */
package com.cyvano.vpn.sdk.di;

import javax.inject.Provider;

public final class VpnSdkModule_ProvidesIsDeviceTvFactory implements
    Provider<Boolean> {
  private VpnSdkModule module;

  public VpnSdkModule_ProvidesIsDeviceTvFactory(VpnSdkModule module) {
    this.module = module;
  }

  public static boolean provideIsDeviceTv(VpnSdkModule instance) {
    return instance.isTelevisionDevice();
  }

  @Override
  public Boolean get() {
    // The primitive boolean is autoboxed, so no null check is needed.
    return provideIsDeviceTv(module);
  }
}
