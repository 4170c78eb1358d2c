/*
 * Writes servers to storage in two ways. updateServers copies a whole list and passes it to
 * StoreServers, while updateServer upserts a single Server through ServerDao on each database
 * emission. The constructor is package-private, so instances come from UpdateServers_Factory or
 * from this package.
 */
package com.cyvano.vpn.http.interactor.update;

import rx.Observable;

import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.http.interactor.store.StoreServers;
import com.cyvano.vpn.models.Server;

import data.sqlite.DatabaseHolder;
import data.sqlite.SupportDatabase;

import java.util.LinkedList;
import java.util.List;

/**
 * Store the result in sqlite.
 */
public class UpdateServers {

    private final StoreServers storeServers;
    private final ServerDao serverDao;
    private final DatabaseHolder getDatabase;

    UpdateServers(DatabaseHolder getDatabase,
                  StoreServers storeServers,
                  ServerDao serverDao) {
        this.getDatabase = getDatabase;
        this.storeServers = storeServers;
        this.serverDao = serverDao;
    }

    private Server saveServer(final Server server,
                                               SupportDatabase database) {
        return serverDao.upsertItem(database, server);
    }

    /**
     * The copy is taken at subscription time, and the StoreServers Observable is flattened into
     * the result.
     */
    public Observable updateServers(List servers) {
        // Stores a copy of the whole list.
        return Observable.just(servers)
                .map(serverList -> {
                    List iterableList = new LinkedList<>();
                    iterableList.addAll(serverList);
                    return iterableList;
                })
                .flatMap(serverList -> storeServers.store(serverList));
    }

    /**
     * Upserts once for each database emitted by observeDatabase and emits the Server the DAO
     * returns each time; nothing is written until something subscribes.
     */
    public Observable updateServer(final Server server) {
        return getDatabase.observeDatabase()
                .map(database -> saveServer(server, (SupportDatabase) database));
    }
}
