/*
 * Provides ApiUpdateProtocolsFunction for dependency injection. get reads the FetchProtocols and
 * UpdateDatabase providers and passes the values to newInstance, which calls the constructor
 * directly and can also be used without providers.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import javax.inject.Provider;

public final class ApiUpdateProtocolsFunction_Factory implements Provider<ApiUpdateProtocolsFunction> {
    private Provider<FetchProtocols> fetchProtocolsProvider;
    private Provider<UpdateDatabase> updateDatabaseProvider;

    public ApiUpdateProtocolsFunction_Factory(Provider<FetchProtocols> fetchProtocolsProvider, Provider<UpdateDatabase> updateDatabaseProvider) {
        this.fetchProtocolsProvider = fetchProtocolsProvider;
        this.updateDatabaseProvider = updateDatabaseProvider;
    }

    public static ApiUpdateProtocolsFunction newInstance(FetchProtocols fetchProtocols, UpdateDatabase updateDatabase) {
        return new ApiUpdateProtocolsFunction(fetchProtocols, updateDatabase);
    }

    @Override // javax.inject.Provider
    public ApiUpdateProtocolsFunction get() {
        // Nothing is cached, so each call yields a new function object.
        return newInstance(this.fetchProtocolsProvider.get(), this.updateDatabaseProvider.get());
    }
}
