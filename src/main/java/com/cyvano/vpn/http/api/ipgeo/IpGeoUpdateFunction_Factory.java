/*
 * Provider for IpGeoUpdateFunction: each get() takes a GeoInfo from the supplied provider and
 * builds a new function around it. create and newInstance build the factory or the function
 * directly.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.GeoInfo;

import javax.inject.Provider;

public final class IpGeoUpdateFunction_Factory implements Provider<IpGeoUpdateFunction> {
  private final Provider<GeoInfo> geoInfoProvider;

  public IpGeoUpdateFunction_Factory(Provider<GeoInfo> geoInfoProvider) {
    this.geoInfoProvider = geoInfoProvider;
  }

  @Override
  public IpGeoUpdateFunction get() {
    return newInstance(geoInfoProvider.get());
  }

  public static IpGeoUpdateFunction_Factory create(Provider<GeoInfo> geoInfoProvider) {
    return new IpGeoUpdateFunction_Factory(geoInfoProvider);
  }

  public static IpGeoUpdateFunction newInstance(GeoInfo geoInfo) {
    return new IpGeoUpdateFunction(geoInfo);
  }
}
