/*
 * Provides SeedDatabaseFunction for dependency injection. get reads the Context, UpdateAllFunction
 * and FetchDiskResources providers each time and passes them to newInstance, which calls the
 * constructor directly.
 */
package com.cyvano.vpn.http.interactor.function;

import android.content.Context;

import com.cyvano.vpn.http.api.interactors.FetchDiskResources;

import javax.inject.Provider;

public final class SeedDatabaseFunction_Factory implements Provider<SeedDatabaseFunction> {
    private Provider<Context> contextProvider;
    private Provider<FetchDiskResources> fetchDiskProvider;
    private Provider<UpdateAllFunction> updateAllFuncProvider;

    public SeedDatabaseFunction_Factory(Provider<Context> contextProvider, Provider<FetchDiskResources> fetchDiskProvider, Provider<UpdateAllFunction> updateAllFuncProvider) {
        this.contextProvider = contextProvider;
        this.fetchDiskProvider = fetchDiskProvider;
        this.updateAllFuncProvider = updateAllFuncProvider;
    }

    public static SeedDatabaseFunction newInstance(Context context, UpdateAllFunction updateAllFunction, FetchDiskResources fetchDiskResources) {
        return new SeedDatabaseFunction(context, updateAllFunction, fetchDiskResources);
    }

    @Override // javax.inject.Provider
    public SeedDatabaseFunction get() {
        // The factory constructor takes the disk provider before the update provider, but
        // newInstance follows the SeedDatabaseFunction order of context, update function, then
        // disk resources, so the arguments are reordered here to match.
        return newInstance(this.contextProvider.get(), this.updateAllFuncProvider.get(), this.fetchDiskProvider.get());
    }
}
