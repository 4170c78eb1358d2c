/*
 * Maps Favorite entries to favorite_table rows of favorite name, item name and protocol id. Bulk
 * and single inserts both replace rows that clash on a key, and both update hooks only log.
 * Nothing here clears the table, so a bulk insert adds to or overwrites the favorites already
 * stored.
 */
package com.cyvano.vpn.db.sqlite.dao;

import rx.Observable;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyvano.vpn.db.sqlite.delegates.FavoriteCursorDelegate;
import com.cyvano.vpn.models.Favorite;

import data.sqlite.SupportDatabase;

import com.cyvano.log.AppLogger;

public class FavoriteDao extends FilterableBaseDao<Favorite> {

    @Override
    protected Observable<Favorite> readFromCursor(Cursor cursor) {
        return new FavoriteCursorDelegate(cursor).observeRows();
    }

    @Override
    protected void insertEntities(SupportDatabase database, Favorite[] entity) {
        // The bind indexes follow this column order: favorite name 1, item name 2, protocol id 3.
        // Changing the SQL means renumbering the binds.
        SQLiteStatement insertStatement = database.compileStatement("REPLACE INTO favorite_table(favorite_table_favorite_name, favorite_table_item_name, favorite_table_protocol_id) VALUES (?, ?, ?);");
        try {
            for (Favorite favorite : entity) {
                // A null favorite name or item name makes bindString throw. The finally block
                // still closes the statement.
                insertStatement.bindString(1, favorite.getFavoriteName());
                insertStatement.bindString(2, favorite.getName());
                insertStatement.bindLong(3, favorite.getProtocol());
                insertStatement.execute();
            }
        } finally {
            insertStatement.close();
        }

    }

    @Override
    protected void updateEntities(SupportDatabase database, Favorite[] entity) {
        // %s prints the int length, e.g. "Stored Favorites 3".
        AppLogger.INSTANCE.log("Stored Favorites %s", entity.length);
    }

    @Override
    protected void updateEntity(SupportDatabase database, Favorite entity) {
        AppLogger.INSTANCE.log("Updated Favorite: %s", entity.getName());
    }

    @Override
    protected long insertEntity(SupportDatabase database, Favorite entity) {
        ContentValues insertValues = new ContentValues();
        insertValues.put("favorite_table_item_name", entity.getName());
        insertValues.put("favorite_table_favorite_name", entity.getFavoriteName());
        insertValues.put("favorite_table_protocol_id", entity.getProtocol());
        // Returns the new row id, or -1 on failure.
        return database.insertWithOnConflict("favorite_table", null, insertValues, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
