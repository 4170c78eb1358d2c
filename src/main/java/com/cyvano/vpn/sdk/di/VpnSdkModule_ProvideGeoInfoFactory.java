/*
 * Dagger factory that derives GeoInfo from a GeoInfoStore through the SDK module. It resolves the
 * store from a provider on every get() and hands it to the module.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.sdk.store.GeoInfoStore;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvideGeoInfoFactory implements Provider {
  private final VpnSdkModule module;

  private final Provider<GeoInfoStore> geoInfoStoreProvider;

  public VpnSdkModule_ProvideGeoInfoFactory(VpnSdkModule module,
      Provider<GeoInfoStore> geoInfoStoreProvider) {
    this.module = module;
    this.geoInfoStoreProvider = geoInfoStoreProvider;
  }

  public static VpnSdkModule_ProvideGeoInfoFactory create(VpnSdkModule module,
      Provider<GeoInfoStore> geoInfoStoreProvider) {
    return new VpnSdkModule_ProvideGeoInfoFactory(module, geoInfoStoreProvider);
  }

  public static GeoInfo provideGeoInfo(VpnSdkModule instance, GeoInfoStore geoInfoStore) {
    // Can be called without a factory instance. A null GeoInfo from the module is rejected with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGeoInfo(geoInfoStore));
  }

  @Override
  public GeoInfo get() {
    // The store is resolved before the module is called.
    return provideGeoInfo(module, geoInfoStoreProvider.get());
  }
}
