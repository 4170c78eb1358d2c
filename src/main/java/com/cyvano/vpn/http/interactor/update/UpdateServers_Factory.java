/*
 * Provider that builds a new UpdateServers on every get() from one value of each of its three
 * providers. They are passed as database holder, server store, then DAO, matching the
 * constructor's order.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.http.interactor.store.StoreServers;

import data.sqlite.DatabaseHolder;

import javax.inject.Provider;

public final class UpdateServers_Factory implements Provider<UpdateServers> {
  private final Provider<DatabaseHolder> getDatabaseProvider;

  private final Provider<StoreServers> storeServersProvider;

  private final Provider<ServerDao> serverDaoProvider;

  public UpdateServers_Factory(
      Provider<DatabaseHolder> getDatabaseProvider,
      Provider<StoreServers> storeServersProvider,
      Provider<ServerDao> serverDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.storeServersProvider = storeServersProvider;
    this.serverDaoProvider = serverDaoProvider;
  }

  @Override
  public UpdateServers get() {
    // Each call pulls new values from all three providers and builds a separate UpdateServers;
    // nothing is cached.
    return newInstance(
        getDatabaseProvider.get(), storeServersProvider.get(), serverDaoProvider.get());
  }

  public static UpdateServers_Factory create(
      Provider<DatabaseHolder> getDatabaseProvider,
      Provider<StoreServers> storeServersProvider,
      Provider<ServerDao> serverDaoProvider) {
    return new UpdateServers_Factory(getDatabaseProvider, storeServersProvider, serverDaoProvider);
  }

  /** Proxies {@link UpdateServers#UpdateServers(DatabaseHolder, StoreServers, ServerDao)}. */
  public static UpdateServers newInstance(
      DatabaseHolder getDatabase, StoreServers storeServers, ServerDao serverDao) {
    // Lives in the same package, so it can reach the package-private UpdateServers constructor.
    return new UpdateServers(getDatabase, storeServers, serverDao);
  }
}
