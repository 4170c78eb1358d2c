/*
 * Writes a list of Pop models through PopDao inside an RxJava chain. store flatMaps each database
 * emitted by DatabaseHolder, cast to SupportDatabase, into savePops. savePops maps the list
 * through insertPops, so the DAO write happens only on subscription, and the original list is
 * emitted afterwards.
 */
package com.cyvano.vpn.http.interactor.store;

import rx.Observable;

import com.cyvano.vpn.db.sqlite.dao.PopDao;

import java.util.List;

import data.sqlite.DatabaseHolder;
import data.sqlite.SupportDatabase;

public class StorePops {

  private final DatabaseHolder getDatabase;
  private final PopDao popDao;

  public StorePops(final PopDao popDao, final DatabaseHolder getDatabase) {
    this.getDatabase = getDatabase;
    this.popDao = popDao;
  }

  private List<com.cyvano.vpn.models.Pop> insertPops(SupportDatabase database, final List<com.cyvano.vpn.models.Pop> pops) {
    // Copies the list into an array sized to the list before handing it to storePops; an empty
    // list gives an empty array.
    popDao.storePops(database, pops.toArray(new com.cyvano.vpn.models.Pop[pops.size()]));
    return pops;
  }
  private Observable<List<com.cyvano.vpn.models.Pop>> savePopsInTransaction(final List<com.cyvano.vpn.models.Pop> pops, SupportDatabase database) {
    return savePops(database, pops);
  }

  public Observable<List<com.cyvano.vpn.models.Pop>> savePops(SupportDatabase database, final List<com.cyvano.vpn.models.Pop> pops) {
    return Observable.just(pops).map((_items) -> insertPops(database, _items));
  }

  public Observable<List<com.cyvano.vpn.models.Pop>> store(final List<com.cyvano.vpn.models.Pop> pops) {
    return getDatabase.observeDatabase().flatMap((database) -> savePopsInTransaction(pops, (SupportDatabase) database));
  }

}
