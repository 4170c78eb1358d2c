/*
 * Provider that builds a PopToDistanceFunction from the geo info its own provider returns on each
 * get(); newInstance does the same from an existing object.
 */
package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.http.api.GeoInfo;

import javax.inject.Provider;

public final class PopToDistanceFunction_Factory implements Provider {
  private Provider<GeoInfo> geoSettingsProvider;

  public PopToDistanceFunction_Factory(Provider<GeoInfo> geoSettingsProvider) {
    this.geoSettingsProvider = geoSettingsProvider;
  }

  @Override
  public PopToDistanceFunction get() {
    return newInstance(geoSettingsProvider.get());
  }

  public static PopToDistanceFunction newInstance(GeoInfo geoSettings) {
    return new PopToDistanceFunction(geoSettings);
  }
}
