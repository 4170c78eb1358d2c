/*
 * Writes a list of Capacity rows through CapacityDao inside an RxJava chain. store waits for
 * DatabaseHolder to emit a database, casts it to SupportDatabase and flatMaps it into
 * saveCapacities. saveCapacities maps the list through insertCapacities, so the DAO write runs
 * only once the returned Observable is subscribed, and the same list is emitted back. Each
 * emission from observeDatabase triggers another write.
 */
package com.cyvano.vpn.http.interactor.store;

import rx.Observable;

import com.cyvano.vpn.db.sqlite.dao.CapacityDao;
import com.cyvano.vpn.db.sqlite.models.Capacity;

import java.util.List;

import data.sqlite.DatabaseHolder;
import data.sqlite.SupportDatabase;

public class StoreCapacity {

  private final DatabaseHolder getDatabase;
  private final CapacityDao capacityDao;

  public StoreCapacity(DatabaseHolder getDatabase, CapacityDao capacityDao) {
    this.getDatabase = getDatabase;
    this.capacityDao = capacityDao;
  }

  private List<Capacity> insertCapacities(SupportDatabase supportDatabase, final List<Capacity> pCapacityList) {
    // The list is copied into an array of exactly its size for storeCapacities; an empty list
    // gives an empty array.
    capacityDao.storeCapacities(supportDatabase, pCapacityList.toArray(new Capacity[pCapacityList.size()]));
    return pCapacityList;
  }

  private Observable<List<Capacity>> saveCapacitiesInTransaction(final List<Capacity> capacityList, SupportDatabase db) {
    return saveCapacities(db, capacityList);
  }

  public Observable<List<Capacity>> saveCapacities(SupportDatabase db, final List<Capacity> capacityList) {
    return Observable.just(capacityList).map((pCapacity) -> insertCapacities(db, pCapacity));
  }

  public Observable<List<Capacity>> store(List<Capacity> capacityList) {
    return getDatabase.observeDatabase().flatMap((database) -> saveCapacitiesInTransaction(capacityList, (SupportDatabase) database));
  }
}
