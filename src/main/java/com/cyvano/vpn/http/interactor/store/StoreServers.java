/*
 * Writes a list of Server models through ServerDao inside an RxJava chain. store flatMaps each
 * database emitted by DatabaseHolder, cast to SupportDatabase, into saveServers. saveServers emits
 * the list and performs the DAO write as a doOnNext side step, so the list flows on unchanged and
 * the write happens only on subscription.
 */
package com.cyvano.vpn.http.interactor.store;

import rx.Observable;

import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.models.Server;

import java.util.List;

import data.sqlite.DatabaseHolder;
import data.sqlite.SupportDatabase;

public class StoreServers {

  private final ServerDao serverDao;
  private final DatabaseHolder getDatabase;

  public StoreServers(final ServerDao serverDao, final DatabaseHolder getDatabase) {
    this.serverDao = serverDao;
    this.getDatabase = getDatabase;
  }

  private void insertServers(SupportDatabase database, final List<Server> serverList, final List<Server> items) {
    // The array handed to storeServers is built from serverList, sized to the list; an empty list
    // stores an empty array.
    serverDao.storeServers(database, serverList.toArray(new Server[serverList.size()]));
  }

  private Observable<List<Server>> saveServersInTransaction(final List<Server> serverList, SupportDatabase database) {
    return saveServers(database, serverList);
  }

  public Observable<List<Server>> saveServers(SupportDatabase database, final List<Server> serverList) {
    // Observable.just emits serverList itself, so the captured serverList and the emitted _items
    // are the same list in this chain.
    return Observable.just(serverList).doOnNext((_items) -> insertServers(database, serverList, _items));
  }

  public Observable<List<Server>> store(final List<Server> serverList) {
    return getDatabase.observeDatabase().flatMap((database) -> saveServersInTransaction(serverList, (SupportDatabase) database));
  }
}
