/*
 * Dagger factory that derives DeviceInfo from a DeviceInfoStore through the SDK module. The store
 * is fetched from its provider each time get() runs, and the module turns it into the DeviceInfo
 * value.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.sdk.store.DeviceInfoStore;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvideDeviceInfoFactory implements Provider {
  private final VpnSdkModule module;

  /**
   * Despite the name, this provider yields the DeviceInfoStore, not the DeviceInfo itself.
   */
  private final Provider<DeviceInfoStore> deviceInfoProvider;

  public VpnSdkModule_ProvideDeviceInfoFactory(VpnSdkModule module,
      Provider<DeviceInfoStore> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static VpnSdkModule_ProvideDeviceInfoFactory create(VpnSdkModule module,
      Provider<DeviceInfoStore> deviceInfoProvider) {
    return new VpnSdkModule_ProvideDeviceInfoFactory(module, deviceInfoProvider);
  }

  public static DeviceInfo provideDeviceInfo(VpnSdkModule instance,
      DeviceInfoStore deviceInfoStore) {
    // Throws NullPointerException if the module returns null DeviceInfo.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfo(deviceInfoStore));
  }

  @Override
  public DeviceInfo get() {
    return provideDeviceInfo(module, deviceInfoProvider.get());
  }
}
