/*
 * Provider whose get() builds a new StorePops each time from a PopDao and a DatabaseHolder drawn
 * from its providers. The DAO comes first, matching the StorePops constructor. newInstance wraps
 * two providers in a factory; createStorePops builds the object from ready values.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.vpn.db.sqlite.dao.PopDao;

import javax.inject.Provider;

import data.sqlite.DatabaseHolder;

public final class StorePops_Factory implements Provider<StorePops> {
  private final Provider<PopDao> popDaoProvider;

  private final Provider<DatabaseHolder> getDatabaseProvider;

  public StorePops_Factory(Provider<PopDao> popDaoProvider,
      Provider<DatabaseHolder> getDatabaseProvider) {
    this.popDaoProvider = popDaoProvider;
    this.getDatabaseProvider = getDatabaseProvider;
  }

  @Override
  public StorePops get() {
    // Both providers are called on every get(), so the dependencies are whatever the providers
    // return at that moment.
    return createStorePops(popDaoProvider.get(), getDatabaseProvider.get());
  }

  public static StorePops_Factory newInstance(Provider<PopDao> popDaoProvider,
      Provider<DatabaseHolder> getDatabaseProvider) {
    return new StorePops_Factory(popDaoProvider, getDatabaseProvider);
  }

  public static StorePops createStorePops(PopDao popDao, DatabaseHolder getDatabase) {
    return new StorePops(popDao, getDatabase);
  }
}
