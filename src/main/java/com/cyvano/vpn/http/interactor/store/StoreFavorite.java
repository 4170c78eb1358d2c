/*
 * Keeps a DatabaseHolder and a FavoriteDao in final fields, both set once by its package-private
 * constructor.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.vpn.db.sqlite.dao.FavoriteDao;

import data.sqlite.DatabaseHolder;

class StoreFavorite {

  private final DatabaseHolder getDatabase;
  private final FavoriteDao favoriteDao;

  StoreFavorite(DatabaseHolder getDatabase, FavoriteDao favoriteDao) {
    this.getDatabase = getDatabase;
    this.favoriteDao = favoriteDao;
  }
}
