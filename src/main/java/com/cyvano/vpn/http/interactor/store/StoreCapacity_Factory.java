/*
 * Provider that builds a new StoreCapacity on each get() from a DatabaseHolder and a CapacityDao
 * drawn from its two providers. newInstance wraps two providers in a factory, and
 * createStoreCapacity builds the object from values already in hand.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.vpn.db.sqlite.dao.CapacityDao;

import javax.inject.Provider;

import data.sqlite.DatabaseHolder;

public final class StoreCapacity_Factory implements Provider<StoreCapacity> {
  private final Provider<DatabaseHolder> getDatabaseProvider;

  private final Provider<CapacityDao> capacityDaoProvider;

  public StoreCapacity_Factory(Provider<DatabaseHolder> getDatabaseProvider,
      Provider<CapacityDao> capacityDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.capacityDaoProvider = capacityDaoProvider;
  }

  @Override
  public StoreCapacity get() {
    // The database provider is read before the DAO provider, in the order the StoreCapacity
    // constructor takes them.
    return createStoreCapacity(getDatabaseProvider.get(), capacityDaoProvider.get());
  }

  public static StoreCapacity_Factory newInstance(Provider<DatabaseHolder> getDatabaseProvider,
      Provider<CapacityDao> capacityDaoProvider) {
    return new StoreCapacity_Factory(getDatabaseProvider, capacityDaoProvider);
  }

  public static StoreCapacity createStoreCapacity(DatabaseHolder getDatabase,
      CapacityDao capacityDao) {
    return new StoreCapacity(getDatabase, capacityDao);
  }
}
