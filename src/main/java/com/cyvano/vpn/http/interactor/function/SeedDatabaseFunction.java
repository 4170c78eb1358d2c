/*
 * Seeds the database from disk resources when it holds no servers. Only a SqliteDatabaseWrapper
 * whose server count is zero gets the seeding stream, and every other case emits false. That
 * stream reads protocols and servers from disk, collects each into a list and zips both lists
 * through UpdateAllFunction, logging completion or error. The server count is read synchronously
 * inside call, while the disk reads and the update run only once the returned stream is
 * subscribed.
 */
package com.cyvano.vpn.http.interactor.function;

import android.content.Context;

import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.http.api.interactors.FetchDiskResources;
import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import data.sqlite.SqliteDatabaseWrapper;
import data.sqlite.SupportDatabase;

import java.util.List;

import com.cyvano.log.AppLogger;

import rx.Observable;
import rx.functions.Func1;

/**
 * This class is responsible for seeding the database from the disk resources
 * if, and only if, there are no Servers in the database.
 */
public final class SeedDatabaseFunction implements Func1<Object, Observable<?>> {
    private final Context context;
    private final UpdateAllFunction updateAllFunc;
    private final FetchDiskResources fetchDisk;

    public SeedDatabaseFunction(Context context,
                                UpdateAllFunction updateAllFunc,
                                FetchDiskResources fetchDisk) {
        this.context = context;
        this.updateAllFunc = updateAllFunc;
        this.fetchDisk = fetchDisk;
    }

    private Observable<List<JsonProtocol>> diskProtocolList() {
        return this.fetchDisk.fetchDiskProtocols(this.context).cast(JsonProtocol.class).toList();
    }

    private Observable<List<JsonServer>> diskServerList() {
        return this.fetchDisk.fetchDiskServers(this.context).cast(JsonServer.class).toList();
    }

    private Observable<?> seedDatabase() {
        return Observable.zip(
                diskProtocolList(),
                diskServerList(),
                updateAllFunc)
                .doOnCompleted(() -> {
                    AppLogger.INSTANCE.info("Completed database seeding from disk");
                })
                .doOnError(throwable -> SeedDatabaseErrorLogger.INSTANCE.invoke((Throwable) throwable));
    }

    @Override
    public Observable<?> call(Object sqlDatabaseImpl) {
        if (sqlDatabaseImpl instanceof SqliteDatabaseWrapper) {
            // A count of 3, for example, skips seeding and falls through to false, while 0 returns
            // the seeding stream.
            final int countServers = new ServerDao().countServers((SupportDatabase) sqlDatabaseImpl);
            if (countServers == 0) {
                // If there are no servers for some reason, that means that the db needs to be seeded.
                return seedDatabase();
            }
        }
        // Reached both when the argument is not a SqliteDatabaseWrapper and when servers already
        // exist.
        return Observable.just(false);
    }
}
