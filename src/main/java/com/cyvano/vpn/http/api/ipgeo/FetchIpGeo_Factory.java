/*
 * Provider that builds a FetchIpGeo from three injected providers. On every call, get() asks each
 * provider for a value and passes the results to newInstance, so whether instances are shared
 * depends on the providers supplied. create and newInstance give callers the factory or a
 * FetchIpGeo without calling a constructor directly.
 */
package com.cyvano.vpn.http.api.ipgeo;

import javax.inject.Provider;

import network.CachedObservable;
import network.ExecutorChain;

public final class FetchIpGeo_Factory implements Provider<FetchIpGeo> {
  private final Provider<CachedObservable> getConfigurationProvider;

  private final Provider<ExecutorChain> apiRequestProvider;

  private final Provider<IpGeoUpdateFunction> ipGeoUpdateFunctionProvider;

  public FetchIpGeo_Factory(Provider<CachedObservable> getConfigurationProvider,
      Provider<ExecutorChain> apiRequestProvider,
      Provider<IpGeoUpdateFunction> ipGeoUpdateFunctionProvider) {
    this.getConfigurationProvider = getConfigurationProvider;
    this.apiRequestProvider = apiRequestProvider;
    this.ipGeoUpdateFunctionProvider = ipGeoUpdateFunctionProvider;
  }

  @Override
  public FetchIpGeo get() {
    // Arguments are fetched in constructor order: configuration, then request executor, then
    // update function.
    return newInstance(getConfigurationProvider.get(), apiRequestProvider.get(), ipGeoUpdateFunctionProvider.get());
  }

  public static FetchIpGeo_Factory create(
      Provider<CachedObservable> getConfigurationProvider,
      Provider<ExecutorChain> apiRequestProvider,
      Provider<IpGeoUpdateFunction> ipGeoUpdateFunctionProvider) {
    return new FetchIpGeo_Factory(getConfigurationProvider, apiRequestProvider, ipGeoUpdateFunctionProvider);
  }

  public static FetchIpGeo newInstance(CachedObservable getConfiguration,
      ExecutorChain apiRequest, IpGeoUpdateFunction ipGeoUpdateFunction) {
    return new FetchIpGeo(getConfiguration, apiRequest, ipGeoUpdateFunction);
  }
}
