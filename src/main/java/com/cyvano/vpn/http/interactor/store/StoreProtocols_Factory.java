/*
 * Provider that builds a new StoreProtocols on every get() from a ProtocolDao and a DatabaseHolder
 * taken from its providers, DAO first as the constructor expects. newInstance wraps two providers
 * into a factory, and createStoreProtocols builds the object from ready values.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;

import javax.inject.Provider;

import data.sqlite.DatabaseHolder;

public final class StoreProtocols_Factory implements Provider<StoreProtocols> {

  private final Provider<ProtocolDao> protocolDaoProvider;

  private final Provider<DatabaseHolder> getDatabaseProvider;

  public StoreProtocols_Factory(Provider<ProtocolDao> protocolDaoProvider,
      Provider<DatabaseHolder> getDatabaseProvider) {
    this.protocolDaoProvider = protocolDaoProvider;
    this.getDatabaseProvider = getDatabaseProvider;
  }

  @Override
  public StoreProtocols get() {
    // Each get() reads both providers again, so the result is never cached here.
    return createStoreProtocols(protocolDaoProvider.get(), getDatabaseProvider.get());
  }

  public static StoreProtocols_Factory newInstance(Provider<ProtocolDao> protocolDaoProvider,
      Provider<DatabaseHolder> getDatabaseProvider) {
    return new StoreProtocols_Factory(protocolDaoProvider, getDatabaseProvider);
  }

  public static StoreProtocols createStoreProtocols(ProtocolDao protocolDao,
      DatabaseHolder getDatabase) {
    return new StoreProtocols(protocolDao, getDatabase);
  }
}
