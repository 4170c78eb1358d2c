/*
 * Provides ApiUpdateFunction for dependency injection. get pulls one value from each of the three
 * stored providers and passes them to newInstance, which calls the constructor directly.
 * newInstance can also be used on its own when the dependencies are already at hand.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchServers;

import javax.inject.Provider;

public final class ApiUpdateFunction_Factory implements Provider<ApiUpdateFunction> {
    private Provider<FetchProtocols> fetchProtocolsProvider;
    private Provider<FetchServers> fetchServersProvider;
    private Provider<UpdateAllFunction> updateAllFunctionProvider;

    public ApiUpdateFunction_Factory(Provider<FetchProtocols> fetchProtocolsProvider, Provider<FetchServers> fetchServersProvider, Provider<UpdateAllFunction> updateAllFunctionProvider) {
        this.fetchProtocolsProvider = fetchProtocolsProvider;
        this.fetchServersProvider = fetchServersProvider;
        this.updateAllFunctionProvider = updateAllFunctionProvider;
    }

    public static ApiUpdateFunction newInstance(FetchProtocols fetchProtocols, FetchServers fetchServers, UpdateAllFunction updateAllFunction) {
        return new ApiUpdateFunction(fetchProtocols, fetchServers, updateAllFunction);
    }

    @Override // javax.inject.Provider
    public ApiUpdateFunction get() {
        // Every provider is asked again on each call and a new ApiUpdateFunction is built; no
        // instance is cached here.
        return newInstance(this.fetchProtocolsProvider.get(), this.fetchServersProvider.get(), this.updateAllFunctionProvider.get());
    }
}
