/*
 * Supplies a PopCountryNameUpdateFunction built by the module's provideCountryNameUpdateFunction
 * from a DeviceInfoStore. On each get, the store is resolved from deviceInfoProvider and passed
 * through the static providePopCountryNameUpdate. Both fields are set once in the constructor and
 * only read afterwards.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.interactor.function.PopCountryNameUpdateFunction;
import com.cyvano.vpn.sdk.store.DeviceInfoStore;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvidePopCountryNameUpdateFactory implements Provider<PopCountryNameUpdateFunction> {
  private VpnSdkModule module;

  /**
   * Queried on each get, and this class does not hold on to the store.
   */
  private Provider<DeviceInfoStore> deviceInfoProvider;

  public VpnSdkModule_ProvidePopCountryNameUpdateFactory(VpnSdkModule module,
      Provider<DeviceInfoStore> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static VpnSdkModule_ProvidePopCountryNameUpdateFactory create(VpnSdkModule module,
      Provider<DeviceInfoStore> deviceInfoProvider) {
    return new VpnSdkModule_ProvidePopCountryNameUpdateFactory(module, deviceInfoProvider);
  }

  public static PopCountryNameUpdateFunction providePopCountryNameUpdate(VpnSdkModule instance,
      DeviceInfoStore deviceInfo) {
    // A null function from the module raises NullPointerException here rather than at a later use
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryNameUpdateFunction(deviceInfo));
  }

  @Override
  public PopCountryNameUpdateFunction get() {
    return providePopCountryNameUpdate(module, deviceInfoProvider.get());
  }
}
