/*
 * Provider that assembles an UpdateAll from seven providers, one per constructor argument. get()
 * calls each provider once, in the order the constructor takes them, and passes the values to
 * createUpdateAll. Each call therefore yields a new UpdateAll whose dependencies are whatever the
 * providers return at that moment, new or shared depending on how each provider behaves.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.vpn.http.interactor.function.ApiUpdateFunction;
import com.cyvano.vpn.http.interactor.function.ApiUpdateProtocolsFunction;
import com.cyvano.vpn.http.interactor.function.ApiUpdateServersFunction;
import com.cyvano.vpn.http.interactor.function.PopCountryNameUpdateFunction;
import com.cyvano.vpn.http.interactor.function.SeedDatabaseFunction;
import com.cyvano.vpn.http.interactor.function.UpdateAllIfEmptyFunction;

import javax.inject.Provider;

import data.sqlite.DatabaseHolder;

public final class UpdateAll_Factory implements Provider<UpdateAll> {
    /**
     * The provider fields are assigned only in the constructor and never reassigned.
     */
    private Provider<DatabaseHolder> getDatabaseProvider;
    private Provider<ApiUpdateFunction> apiUpdateFunctionProvider;
    private Provider<ApiUpdateServersFunction> apiUpdateServersFunctionProvider;
    private Provider<ApiUpdateProtocolsFunction> apiUpdateProtocolsFunctionProvider;
    private Provider<UpdateAllIfEmptyFunction> updateAllIfEmptyFunctionProvider;
    private Provider<SeedDatabaseFunction> seedDatabaseFunctionProvider;
    private Provider<PopCountryNameUpdateFunction> popCountryNameUpdateFunctionProvider;

    /**
     * The parameter order here matches the UpdateAll constructor, so get() can forward the values
     * position by position.
     */
    public UpdateAll_Factory(
            Provider<DatabaseHolder> getDatabaseProvider,
            Provider<ApiUpdateFunction> apiUpdateFunctionProvider,
            Provider<ApiUpdateServersFunction> apiUpdateServersFunctionProvider,
            Provider<ApiUpdateProtocolsFunction> apiUpdateProtocolsFunctionProvider,
            Provider<UpdateAllIfEmptyFunction> updateAllIfEmptyFunctionProvider,
            Provider<SeedDatabaseFunction> seedDatabaseFunctionProvider,
            Provider<PopCountryNameUpdateFunction> popCountryNameUpdateFunctionProvider) {
        this.getDatabaseProvider = getDatabaseProvider;
        this.apiUpdateFunctionProvider = apiUpdateFunctionProvider;
        this.apiUpdateServersFunctionProvider = apiUpdateServersFunctionProvider;
        this.apiUpdateProtocolsFunctionProvider = apiUpdateProtocolsFunctionProvider;
        this.updateAllIfEmptyFunctionProvider = updateAllIfEmptyFunctionProvider;
        this.seedDatabaseFunctionProvider = seedDatabaseFunctionProvider;
        this.popCountryNameUpdateFunctionProvider = popCountryNameUpdateFunctionProvider;
    }

    @Override
    public UpdateAll get() {
        // Java evaluates the arguments left to right, so the providers run in declaration order.
        // If a provider throws, no UpdateAll is created, and the later providers are not called.
        return createUpdateAll(
                getDatabaseProvider.get(),
                apiUpdateFunctionProvider.get(),
                apiUpdateServersFunctionProvider.get(),
                apiUpdateProtocolsFunctionProvider.get(),
                updateAllIfEmptyFunctionProvider.get(),
                seedDatabaseFunctionProvider.get(),
                popCountryNameUpdateFunctionProvider.get()
        );
    }

    /**
     * Null arguments are not checked here; they reach the UpdateAll constructor, whose Intrinsics
     * checks throw with the parameter's name.
     */
    public static UpdateAll createUpdateAll(
            DatabaseHolder getDatabase,
            ApiUpdateFunction apiUpdateFunction,
            ApiUpdateServersFunction apiUpdateServersFunction,
            ApiUpdateProtocolsFunction apiUpdateProtocolsFunction,
            UpdateAllIfEmptyFunction updateAllIfEmptyFunction,
            SeedDatabaseFunction seedDatabaseFunction,
            PopCountryNameUpdateFunction popCountryNameUpdateFunction) {
        return new UpdateAll(
                getDatabase,
                apiUpdateFunction,
                apiUpdateServersFunction,
                apiUpdateProtocolsFunction,
                updateAllIfEmptyFunction,
                seedDatabaseFunction,
                popCountryNameUpdateFunction
        );
    }
}
