/*
 * Keeps a DatabaseHolder and a FavoriteDao in final fields, both set once by its package-private
 * constructor.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.vpn.db.sqlite.dao.FavoriteDao;

import data.sqlite.DatabaseHolder;

public class UpdateFavorite {

  private final DatabaseHolder getDatabase;
  private final FavoriteDao favoriteDao;

  UpdateFavorite(DatabaseHolder getDatabase, FavoriteDao favoriteDao) {
    this.getDatabase = getDatabase;
    this.favoriteDao = favoriteDao;
  }
}
