/*
 * Provider that creates a new UpdateFavorite on every get() from a DatabaseHolder and a
 * FavoriteDao drawn from its providers. The factory constructor takes the DAO provider first,
 * while UpdateFavorite takes the database first, so get() reorders the two values.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.vpn.db.sqlite.dao.FavoriteDao;

import javax.inject.Provider;

import data.sqlite.DatabaseHolder;

public final class UpdateFavorite_Factory implements Provider<UpdateFavorite> {
  private Provider<FavoriteDao> favoriteDaoProvider;

  private Provider<DatabaseHolder> getDatabaseProvider;

  public UpdateFavorite_Factory(Provider<FavoriteDao> favoriteDaoProvider,
                                Provider<DatabaseHolder> getDatabaseProvider) {
    this.favoriteDaoProvider = favoriteDaoProvider;
    this.getDatabaseProvider = getDatabaseProvider;
  }


  @Override
  public UpdateFavorite get() {
    return createUpdateFavorite(
            getDatabaseProvider.get(),
            favoriteDaoProvider.get());
  }

  /**
   * Public static route to the package-private UpdateFavorite constructor, using ready values.
   */
  public static UpdateFavorite createUpdateFavorite(DatabaseHolder getDatabase, FavoriteDao favoriteDao) {
    return new UpdateFavorite(
            getDatabase,
            favoriteDao);
  }
}
