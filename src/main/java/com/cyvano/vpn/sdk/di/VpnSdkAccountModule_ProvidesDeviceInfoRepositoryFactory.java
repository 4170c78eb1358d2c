/*
 * Dagger factory that builds a DeviceInfoRepository through the account module from the
 * SharedPreferences its provider supplies.
 */
package com.cyvano.vpn.sdk.di;

import android.content.SharedPreferences;

import com.cyvano.vpn.sdk.features.create.domain.DeviceInfoRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkAccountModule_ProvidesDeviceInfoRepositoryFactory implements Provider {
  private VpnSdkAccountModule module;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  public VpnSdkAccountModule_ProvidesDeviceInfoRepositoryFactory(VpnSdkAccountModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static DeviceInfoRepository provideDeviceInfoRepository(VpnSdkAccountModule instance,
      SharedPreferences sharedPreferences) {
    // The module wraps the preferences in a DeviceInfoSharedPrefsRepository. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createDeviceInfoRepository(sharedPreferences));
  }

  @Override
  public DeviceInfoRepository get() {
    // The preferences are fetched on each call, and every call yields a new repository.
    return provideDeviceInfoRepository(module, sharedPreferencesProvider.get());
  }
}
