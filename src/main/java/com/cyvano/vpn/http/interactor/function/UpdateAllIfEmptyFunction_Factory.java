/*
 * Provider that assembles an UpdateAllIfEmptyFunction, which seeds the database from fetched
 * protocols and servers when the server count is zero, from three injected providers. get takes
 * one object from each provider per call and passes them in the constructor's order: protocol
 * fetcher, server fetcher, then UpdateAllFunction. newInstance skips the providers and uses
 * objects already in hand.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchServers;

import javax.inject.Provider;

public final class UpdateAllIfEmptyFunction_Factory implements Provider {
  private Provider<FetchProtocols> fetchProtocolsProvider;

  private Provider<FetchServers> fetchServersProvider;

  private Provider<UpdateAllFunction> updateAllFunctionProvider;

  public UpdateAllIfEmptyFunction_Factory(Provider<FetchProtocols> fetchProtocolsProvider, Provider<FetchServers> fetchServersProvider, Provider<UpdateAllFunction> updateAllFunctionProvider) {
    this.fetchProtocolsProvider = fetchProtocolsProvider;
    this.fetchServersProvider = fetchServersProvider;
    this.updateAllFunctionProvider = updateAllFunctionProvider;
  }

  public static UpdateAllIfEmptyFunction newInstance(FetchProtocols fetchProtocols, FetchServers fetchServers,
      UpdateAllFunction updateAllFunction) {
    return new UpdateAllIfEmptyFunction(fetchProtocols, fetchServers, updateAllFunction);
  }

  @Override
  public UpdateAllIfEmptyFunction get() {
    return newInstance(fetchProtocolsProvider.get(), fetchServersProvider.get(), updateAllFunctionProvider.get());
  }
}
