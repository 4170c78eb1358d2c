/*
 * Fetches the protocol list from the API and writes it to the database, emitting TRUE once the
 * write has finished. The stream goes from protocolList through flatMap into updateFromList, which
 * forwards to updateDatabaseProtocols; that method blocks the current thread on the database
 * update. Completion is logged through AppLogger and errors through ApiUpdateProtocolsErrorLogger,
 * and the argument of call is ignored.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import java.util.List;

import com.cyvano.log.AppLogger;

import rx.Observable;
import rx.functions.Func1;

/**
 * Simple function to update the protocols in the database from the API.
 */
public final class ApiUpdateProtocolsFunction implements Func1<Object, Observable<?>> {
    private final FetchProtocols fetchProtocols;
    private final UpdateDatabase updateDatabase;

    public ApiUpdateProtocolsFunction(FetchProtocols fetchProtocols,
                                      UpdateDatabase updateDatabase) {
        this.fetchProtocols = fetchProtocols;
        this.updateDatabase = updateDatabase;
    }

    /**
     * Static entry point that the anonymous Func1 in call uses to reach the private update method.
     */
    public static final Observable<?> updateFromList(ApiUpdateProtocolsFunction function, List<JsonProtocol> protocols) {
        return function.updateDatabaseProtocols(protocols);
    }

    private Observable<List<JsonProtocol>> protocolList() {
        return this.fetchProtocols.protocols().cast(JsonProtocol.class).toList();
    }

    /**
     * toBlocking().last() waits for the update Observable to complete and throws if it completes
     * with no item; an error from the update is rethrown here, so it travels through the flatMap
     * to doOnError.
     */
    private Observable<?> updateDatabaseProtocols(List<JsonProtocol> protocols) {
        // Blocks until the database update has finished
        final List<Boolean> success = (List<Boolean>) this.updateDatabase
                .updateProtocols(protocols)
                .toBlocking()
                .last();

        // TRUE is emitted whatever values the update produced; only an exception marks a failed
        // update.
        return Observable.just(Boolean.TRUE);
    }

    @Override
    public Observable<?> call(Object object) {
        return protocolList()
                .flatMap(new Func1<List<JsonProtocol>, Observable<?>>() {
                    @Override
                    public Observable<?> call(List<JsonProtocol> json) {
                        return updateFromList(ApiUpdateProtocolsFunction.this, json);
                    }
                })
                .doOnCompleted(() -> {
                    AppLogger.INSTANCE.info("Completed updating protocols in database from API");
                })
                .doOnError(throwable -> ApiUpdateProtocolsErrorLogger.INSTANCE.invoke(throwable));
    }
}
