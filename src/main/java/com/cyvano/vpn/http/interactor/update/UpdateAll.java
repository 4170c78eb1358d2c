package com.cyvano.vpn.http.interactor.update;

import W3.e_2;

import com.cyvano.vpn.http.interactor.function.ApiUpdateFunction;
import com.cyvano.vpn.http.interactor.function.ApiUpdateProtocolsFunction;
import com.cyvano.vpn.http.interactor.function.ApiUpdateServersFunction;
import com.cyvano.vpn.http.interactor.function.PopCountryNameUpdateFunction;
import com.cyvano.vpn.http.interactor.function.SeedDatabaseFunction;
import com.cyvano.vpn.http.interactor.function.UpdateAllIfEmptyFunction;

import e3.m_2;

import data.sqlite.DatabaseHolder;

/**
 * Holds seven update functions. Only apiUpdateFunction and popCountryNameUpdateFunction are
 * reached from the methods here.
 */
public final class UpdateAll {
    private final DatabaseHolder getDatabase;
    private final ApiUpdateFunction apiUpdateFunction;
    private final ApiUpdateServersFunction apiUpdateServersFunction;
    private final ApiUpdateProtocolsFunction apiUpdateProtocolsFunction;
    private final UpdateAllIfEmptyFunction updateAllIfEmptyFunction;
    private final SeedDatabaseFunction seedDatabaseFunction;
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
        // Each dependency is passed to m_2.g together with its own parameter name, in parameter
        // order. Keep the name strings in step if a parameter is renamed.
        m_2.g(getDatabase, "getDatabase");
        m_2.g(apiUpdateFunction, "apiUpdateFunction");
        m_2.g(apiUpdateServersFunction, "apiUpdateServersFunction");
        m_2.g(apiUpdateProtocolsFunction, "apiUpdateProtocolsFunction");
        m_2.g(updateAllIfEmptyFunction, "updateAllIfEmptyFunction");
        m_2.g(seedDatabaseFunction, "seedDatabaseFunction");
        m_2.g(popCountryNameUpdateFunction, "popCountryNameUpdateFunction");
        this.getDatabase = getDatabase;
        this.apiUpdateFunction = apiUpdateFunction;
        this.apiUpdateServersFunction = apiUpdateServersFunction;
        this.apiUpdateProtocolsFunction = apiUpdateProtocolsFunction;
        this.updateAllIfEmptyFunction = updateAllIfEmptyFunction;
        this.seedDatabaseFunction = seedDatabaseFunction;
        this.popCountryNameUpdateFunction = popCountryNameUpdateFunction;
    }

    /**
     * Chains apiUpdateFunction onto the database stream. Each call starts again from
     * observeDatabase, so nothing is shared between calls.
     */
    public final e_2 updateFromApi() {
        e_2 result = getDatabase.observeDatabase()
                .r(apiUpdateFunction);
        // The "flatMap(...)" label names the call that produced result.
        m_2.f(result, "flatMap(...)");
        return result;
    }

    /**
     * Same shape as updateFromApi, but applies popCountryNameUpdateFunction instead.
     */
    public final e_2 updatePopCountryNames() {
        e_2 result = getDatabase.observeDatabase()
                .r(popCountryNameUpdateFunction);
        m_2.f(result, "flatMap(...)");
        return result;
    }

}
