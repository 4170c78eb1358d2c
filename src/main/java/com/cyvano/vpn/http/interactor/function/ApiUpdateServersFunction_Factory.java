/*
 * Provides ApiUpdateServersFunction for dependency injection. get reads the FetchServers and
 * UpdateDatabase providers each time and hands the values to newInstance, which calls the
 * constructor directly and works without providers.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchServers;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import javax.inject.Provider;

public final class ApiUpdateServersFunction_Factory implements Provider<ApiUpdateServersFunction> {
    private Provider<FetchServers> fetchServersProvider;
    private Provider<UpdateDatabase> updateDatabaseProvider;

    public ApiUpdateServersFunction_Factory(Provider<FetchServers> fetchServersProvider, Provider<UpdateDatabase> updateDatabaseProvider) {
        this.fetchServersProvider = fetchServersProvider;
        this.updateDatabaseProvider = updateDatabaseProvider;
    }

    public static ApiUpdateServersFunction newInstance(FetchServers fetchServers, UpdateDatabase updateDatabase) {
        return new ApiUpdateServersFunction(fetchServers, updateDatabase);
    }

    @Override // javax.inject.Provider
    public ApiUpdateServersFunction get() {
        // No instance is kept, so every get builds a new function.
        return newInstance(this.fetchServersProvider.get(), this.updateDatabaseProvider.get());
    }
}
