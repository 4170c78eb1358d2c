/*
 * Provider whose get() builds a new StoreServers each call from a ServerDao and a DatabaseHolder
 * drawn from its providers, DAO first as the StoreServers constructor takes them. newInstance
 * wraps two providers in a factory; createStoreServers builds the object from values already
 * obtained.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.vpn.db.sqlite.dao.ServerDao;

import javax.inject.Provider;

import data.sqlite.DatabaseHolder;

public final class StoreServers_Factory implements Provider<StoreServers> {
  private final Provider<ServerDao> serverDaoProvider;

  private final Provider<DatabaseHolder> getDatabaseProvider;

  public StoreServers_Factory(Provider<ServerDao> serverDaoProvider,
      Provider<DatabaseHolder> getDatabaseProvider) {
    this.serverDaoProvider = serverDaoProvider;
    this.getDatabaseProvider = getDatabaseProvider;
  }

  @Override
  public StoreServers get() {
    // Both providers are called anew on each get().
    return createStoreServers(serverDaoProvider.get(), getDatabaseProvider.get());
  }

  public static StoreServers_Factory newInstance(Provider<ServerDao> serverDaoProvider,
      Provider<DatabaseHolder> getDatabaseProvider) {
    return new StoreServers_Factory(serverDaoProvider, getDatabaseProvider);
  }

  public static StoreServers createStoreServers(ServerDao serverDao,
      DatabaseHolder getDatabase) {
    return new StoreServers(serverDao, getDatabase);
  }
}
