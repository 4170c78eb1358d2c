/*
 * Starts database-bound update steps. Each public method subscribes to
 * DatabaseHolder.observeDatabase and flatMaps every emitted database through one injected function
 * object, then returns the merged raw Observable. The constructor rejects a null dependency
 * through Kotlin's Intrinsics checks before it stores anything, so a half-built instance cannot
 * exist. The seven dependencies are held in final fields set once.
 */
package com.cyvano.vpn.http.interactor.update;

import rx.Observable;

import com.cyvano.vpn.http.interactor.function.ApiUpdateFunction;
import com.cyvano.vpn.http.interactor.function.ApiUpdateProtocolsFunction;
import com.cyvano.vpn.http.interactor.function.ApiUpdateServersFunction;
import com.cyvano.vpn.http.interactor.function.PopCountryNameUpdateFunction;
import com.cyvano.vpn.http.interactor.function.SeedDatabaseFunction;
import com.cyvano.vpn.http.interactor.function.UpdateAllIfEmptyFunction;

import kotlin.jvm.internal.Intrinsics;

import data.sqlite.DatabaseHolder;

public final class UpdateAll {
    private final DatabaseHolder getDatabase;
    /**
     * Used as the flatMap mapper in updateFromApi; it receives each value emitted by
     * observeDatabase and returns an Observable.
     */
    private final ApiUpdateFunction apiUpdateFunction;
    private final ApiUpdateServersFunction apiUpdateServersFunction;
    private final ApiUpdateProtocolsFunction apiUpdateProtocolsFunction;
    private final UpdateAllIfEmptyFunction updateAllIfEmptyFunction;
    private final SeedDatabaseFunction seedDatabaseFunction;
    /**
     * Used as the flatMap mapper in updatePopCountryNames, in the same way as apiUpdateFunction.
     */
    private final PopCountryNameUpdateFunction popCountryNameUpdateFunction;

    public UpdateAll(
            DatabaseHolder getDatabase,
            ApiUpdateFunction apiUpdateFunction,
            ApiUpdateServersFunction apiUpdateServersFunction,
            ApiUpdateProtocolsFunction apiUpdateProtocolsFunction,
            UpdateAllIfEmptyFunction updateAllIfEmptyFunction,
            SeedDatabaseFunction seedDatabaseFunction,
            PopCountryNameUpdateFunction popCountryNameUpdateFunction
    ) {
        // Each dependency is passed to Intrinsics.checkNotNullParameter together with its own
        // parameter name, in parameter order. Keep the name strings in step if a parameter is renamed.
        Intrinsics.checkNotNullParameter(getDatabase, "getDatabase");
        Intrinsics.checkNotNullParameter(apiUpdateFunction, "apiUpdateFunction");
        Intrinsics.checkNotNullParameter(apiUpdateServersFunction, "apiUpdateServersFunction");
        Intrinsics.checkNotNullParameter(apiUpdateProtocolsFunction, "apiUpdateProtocolsFunction");
        Intrinsics.checkNotNullParameter(updateAllIfEmptyFunction, "updateAllIfEmptyFunction");
        Intrinsics.checkNotNullParameter(seedDatabaseFunction, "seedDatabaseFunction");
        Intrinsics.checkNotNullParameter(popCountryNameUpdateFunction, "popCountryNameUpdateFunction");
        this.getDatabase = getDatabase;
        this.apiUpdateFunction = apiUpdateFunction;
        this.apiUpdateServersFunction = apiUpdateServersFunction;
        this.apiUpdateProtocolsFunction = apiUpdateProtocolsFunction;
        this.updateAllIfEmptyFunction = updateAllIfEmptyFunction;
        this.seedDatabaseFunction = seedDatabaseFunction;
        this.popCountryNameUpdateFunction = popCountryNameUpdateFunction;
    }

    /**
     * The function object is passed directly to flatMap, so the Observable it returns for each
     * database is merged into the result; a second emission from observeDatabase runs the update
     * again.
     */
    public final Observable updateFromApi() {
        Observable result = getDatabase.observeDatabase()
                .flatMap(apiUpdateFunction);
        // Throws if flatMap returned null; the string only labels the expression in that error
        // message.
        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }

    /**
     * Same chain shape as updateFromApi, with popCountryNameUpdateFunction as the mapper.
     */
    public final Observable updatePopCountryNames() {
        Observable result = getDatabase.observeDatabase()
                .flatMap(popCountryNameUpdateFunction);
        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }

}
