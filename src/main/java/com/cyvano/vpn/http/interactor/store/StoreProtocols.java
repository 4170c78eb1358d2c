/*
 * Writes a list of Protocol models through ProtocolDao's storeItems inside an RxJava chain. store
 * flatMaps each database emitted by DatabaseHolder, cast to SupportDatabase, into saveProtocols.
 * saveProtocols emits the list and runs insertProtocols as a side step, so the write happens only
 * on subscription.
 */
package com.cyvano.vpn.http.interactor.store;

import rx.Observable;

import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.models.Protocol;

import java.util.List;

import data.sqlite.DatabaseHolder;
import data.sqlite.SupportDatabase;

public class StoreProtocols {

  private final DatabaseHolder getDatabase;
  private final ProtocolDao protocolDao;

  public StoreProtocols(final ProtocolDao protocolDao, final DatabaseHolder getDatabase) {
    this.getDatabase = getDatabase;
    this.protocolDao = protocolDao;
  }

  private void insertProtocols(SupportDatabase database, final List<Protocol> protocols) {
    // The list is turned into an array of exactly its size; storeItems receives every protocol in
    // list order.
    protocolDao.storeItems(database, protocols.toArray(new Protocol[protocols.size()]));
  }

  private Observable<List<Protocol>> saveProtocolsInTransaction(final List<Protocol> protocols, SupportDatabase database) {
    return saveProtocols(database, protocols);
  }

  public Observable<List<Protocol>> saveProtocols(SupportDatabase database, final List<Protocol> protocols) {
    // doOnNext suits insertProtocols because it returns nothing: the list passes on unchanged
    // after the write, and an exception thrown by the DAO arrives as onError.
    return Observable.just(protocols).doOnNext((_items) -> insertProtocols(database,_items));
  }

  public Observable<List<Protocol>> store(final List<Protocol> protocols) {
    return getDatabase.observeDatabase().flatMap((database) -> saveProtocolsInTransaction(protocols, (SupportDatabase) database));
  }

}
