/*
 * Fetches the server list from the API and writes servers, pops and capacities from it to the
 * database, emitting true once all three writes finish. serverList collects the fetch into one
 * list, and map passes it through updateFromList to updateDatabaseServers. That method blocks the
 * current thread until the merged updates complete. Completion is logged and errors go to
 * ApiUpdateServersErrorLogger, and the argument of call is ignored.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchServers;
import com.cyvano.vpn.http.api.model.json.JsonServer;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import java.util.List;

import com.cyvano.log.AppLogger;

import rx.Observable;
import rx.functions.Func1;

/**
 * Simple function to update the servers in the database from the API.
 */
public final class ApiUpdateServersFunction implements Func1<Object, Observable<?>> {
    private final FetchServers fetchServers;
    private final UpdateDatabase updateDatabase;

    public ApiUpdateServersFunction(FetchServers fetchServers,
                                      UpdateDatabase updateDatabase) {
        this.fetchServers = fetchServers;
        this.updateDatabase = updateDatabase;
    }

    public static final boolean updateFromList(ApiUpdateServersFunction function, List<JsonServer> json) {
        return function.updateDatabaseServers(json);
    }

    private Observable<List<JsonServer>> serverList() {
        return this.fetchServers.servers().cast(JsonServer.class).toList();
    }

    /**
     * merge subscribes to all three update Observables, and last blocks until every one has
     * completed, yielding the final item from whichever emitted last. An error in any of them ends
     * the merge and is rethrown here, and last throws if none emits anything.
     */
    private boolean updateDatabaseServers(List<JsonServer> json) {
        // Blocks until the servers, pops and capacities have been updated
        final List<Boolean> success = (List<Boolean>) Observable.merge(updateDatabase.updateServers(json),
                        updateDatabase.updatePops(json),
                        updateDatabase.updateCapacities(json))
                .toBlocking()
                .last();

        return true;
    }

    @Override
    public Observable<?> call(Object object) {
        return serverList()
                .map(new Func1<List<JsonServer>, Boolean>() {
                    @Override
                    public Boolean call(List<JsonServer> json) {
                        return updateFromList(ApiUpdateServersFunction.this, json);
                    }
                })
                .doOnCompleted(() -> {
                    AppLogger.INSTANCE.info("Completed updating servers in database from API");
                })
                .doOnError(throwable -> ApiUpdateServersErrorLogger.INSTANCE.invoke(throwable));
    }
}
