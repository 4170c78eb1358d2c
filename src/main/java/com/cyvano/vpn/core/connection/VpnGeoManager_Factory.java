/*
 * Supplies VpnGeoManager instances through javax.inject. get() takes a GeoInfo and a FetchIpGeo
 * from the two providers given at construction and passes them to newInstance, so each call builds
 * a new manager from whatever those providers return at that moment.
 */
package com.cyvano.vpn.core.connection;

import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;

import javax.inject.Provider;

public final class VpnGeoManager_Factory implements Provider<VpnGeoManager> {
  private final Provider<GeoInfo> geoInfoProvider;

  private final Provider<FetchIpGeo> fetchIpGeoProvider;

  public VpnGeoManager_Factory(Provider<GeoInfo> geoInfoProvider,
      Provider<FetchIpGeo> fetchIpGeoProvider) {
    this.geoInfoProvider = geoInfoProvider;
    this.fetchIpGeoProvider = fetchIpGeoProvider;
  }

  @Override
  public VpnGeoManager get() {
    return newInstance(geoInfoProvider.get(), fetchIpGeoProvider.get());
  }

  public static VpnGeoManager_Factory create(Provider<GeoInfo> geoInfoProvider,
      Provider<FetchIpGeo> fetchIpGeoProvider) {
    return new VpnGeoManager_Factory(geoInfoProvider, fetchIpGeoProvider);
  }

  /**
   * Can be used directly when both dependencies are already at hand; VpnGeoManager's constructor
   * rejects null for either one.
   */
  public static VpnGeoManager newInstance(GeoInfo geoInfo, FetchIpGeo fetchIpGeo) {
    return new VpnGeoManager(geoInfo, fetchIpGeo);
  }
}
