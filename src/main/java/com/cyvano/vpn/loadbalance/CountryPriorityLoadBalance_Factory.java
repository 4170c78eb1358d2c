/*
 * Supplies CountryPriorityLoadBalance instances through the javax.inject Provider interface. Each
 * get() asks every stored provider for its dependency, in the order servers, pops, distance
 * function and geo info, and hands them to newInstance. The static newInstance builds an instance
 * from objects the caller already has, with no providers involved.
 */
package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetServers;

import javax.inject.Provider;

public final class CountryPriorityLoadBalance_Factory implements Provider {
  private Provider<GetServers> getServersProvider;

  private Provider<GetPops> getPopsProvider;

  private Provider<PopToDistanceFunction> popToDistanceFunctionProvider;

  private Provider<GeoInfo> geoSettingsProvider;

  public CountryPriorityLoadBalance_Factory(
      Provider<GetServers> getServersProvider,
      Provider<GetPops> getPopsProvider,
      Provider<PopToDistanceFunction> popToDistanceFunctionProvider,
      Provider<GeoInfo> geoSettingsProvider) {
    this.getServersProvider = getServersProvider;
    this.getPopsProvider = getPopsProvider;
    this.popToDistanceFunctionProvider = popToDistanceFunctionProvider;
    this.geoSettingsProvider = geoSettingsProvider;
  }

  public static CountryPriorityLoadBalance newInstance(
      GetServers getServers,
      GetPops getPops,
      PopToDistanceFunction popToDistanceFunction,
      GeoInfo geoSettings) {
    return new CountryPriorityLoadBalance(
        getServers, getPops, popToDistanceFunction, geoSettings);
  }

  /**
   * Whether the four dependencies are shared or new on each call is decided by the stored
   * providers, not by this method.
   */
  @Override
  public CountryPriorityLoadBalance get() {
    return newInstance(
        getServersProvider.get(),
        getPopsProvider.get(),
        popToDistanceFunctionProvider.get(),
        geoSettingsProvider.get());
  }
}
