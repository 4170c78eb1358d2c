/*
 * Provider that creates a new StoreFavorite on every get() from a DatabaseHolder and a FavoriteDao
 * taken from its providers. The factory constructor takes the DAO provider first, but the
 * StoreFavorite constructor takes the database first, so get() swaps the two values.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.vpn.db.sqlite.dao.FavoriteDao;

import javax.inject.Provider;

import data.sqlite.DatabaseHolder;

public final class StoreFavorite_Factory implements Provider<StoreFavorite> {
  private Provider<FavoriteDao> favoriteDaoProvider;

  private Provider<DatabaseHolder> getDatabaseProvider;

  public StoreFavorite_Factory(Provider<FavoriteDao> favoriteDaoProvider,
          Provider<DatabaseHolder> getDatabaseProvider) {
    this.favoriteDaoProvider = favoriteDaoProvider;
    this.getDatabaseProvider = getDatabaseProvider;
  }


  @Override
  public StoreFavorite get() {
    return createStoreFavorite(
            getDatabaseProvider.get(),
            favoriteDaoProvider.get());
  }

  /**
   * Public static route to the package-private StoreFavorite constructor, taking ready values
   * instead of providers.
   */
  public static StoreFavorite createStoreFavorite(DatabaseHolder getDatabase, FavoriteDao favoriteDao) {
    return new StoreFavorite(
            getDatabase,
            favoriteDao);
  }
}
