/*
 * Builds an update stream that fetches protocols and servers from the API and collects each into
 * one list. It then hands both lists together to the injected UpdateAllFunction, which produces
 * the emitted result. Completion and failure are each logged, and the argument passed to call is
 * ignored.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchServers;
import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.List;

import com.cyvano.log.AppLogger;

import rx.Observable;
import rx.functions.Func1;

/**
 * Simple function to populate the database with the protocols and servers
 * fetched from the API.
 */
public final class ApiUpdateFunction implements Func1<Object, Observable<?>> {
    private final FetchProtocols fetchProtocols;
    private final FetchServers fetchServers;
    private final UpdateAllFunction updateAllFunction;

    public ApiUpdateFunction(FetchProtocols fetchProtocols,
                             FetchServers fetchServers,
                             UpdateAllFunction updateAllFunction) {

        this.fetchProtocols = fetchProtocols;
        this.fetchServers = fetchServers;
        this.updateAllFunction = updateAllFunction;
    }

    private Observable<List<JsonProtocol>> protocolList() {
        // toList emits one list only after the fetch completes; an empty fetch yields an empty
        // list rather than no emission.
        return this.fetchProtocols.protocols().cast(JsonProtocol.class).toList();
    }

    private Observable<List<JsonServer>> serverList() {
        return this.fetchServers.servers().cast(JsonServer.class).toList();
    }

    @Override
    public Observable<?> call(Object object) {
        // zip pairs the first protocol list with the first server list, so the update waits for
        // both fetches; an error from either ends the stream before updateAllFunction runs, and
        // doOnError logs it without swallowing it.
        return Observable.zip(
                protocolList(),
                serverList(),
                updateAllFunction)
                .doOnCompleted(() -> {
                    AppLogger.INSTANCE.info("Completed updating database from API");
                })
                .doOnError(throwable -> ApiUpdateErrorLogger.INSTANCE.invoke((Throwable) throwable));
    }
}
