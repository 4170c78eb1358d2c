/*
 * Provider that builds a new GetCapacity on each get from a DatabaseHolder provider and a
 * CapacityDao provider; newInstance builds one from objects already in hand.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.vpn.db.sqlite.dao.CapacityDao;

import javax.inject.Provider;

import data.sqlite.DatabaseHolder;

public final class GetCapacity_Factory implements Provider {
  private Provider<CapacityDao> capacityDaoProvider;

  private Provider<DatabaseHolder> getDatabaseProvider;

  public GetCapacity_Factory(Provider<CapacityDao> capacityDaoProvider, Provider<DatabaseHolder> getDatabaseProvider) {
    this.capacityDaoProvider = capacityDaoProvider;
    this.getDatabaseProvider = getDatabaseProvider;
  }

  public static GetCapacity newInstance(final DatabaseHolder getDatabase,
      final CapacityDao capacityDao) {
    return new GetCapacity(getDatabase, capacityDao);
  }

  @Override
  public GetCapacity get() {
    // Fields are declared DAO first, but arguments go holder first to match the GetCapacity
    // constructor.
    return newInstance(getDatabaseProvider.get(), capacityDaoProvider.get());
  }
}
