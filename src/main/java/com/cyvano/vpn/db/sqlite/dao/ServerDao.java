/*
 * Persists the server list with its status rows and counts the stored servers. storeServers is the
 * full-refresh path: in one transaction it wipes server_table and server_status_table, writes the
 * new server rows, then writes the status rows through a ServerJoinDao that wraps this instance.
 * Single inserts use ContentValues with conflict replace, and the update hooks only log.
 */
package com.cyvano.vpn.db.sqlite.dao;

import rx.Observable;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyvano.vpn.db.sqlite.delegates.ServerCursorDelegate;
import com.cyvano.vpn.models.Server;

import data.sqlite.SupportDatabase;

import com.cyvano.log.AppLogger;

public class ServerDao extends FilterableBaseDao<Server> {

  @Override
  protected Observable readFromCursor(Cursor cursor) {
    return new ServerCursorDelegate(cursor).observeRows();
  }

  @Override
  protected void insertEntities(SupportDatabase database, Server[] items) {
    // Each server contributes only its name and pop, and bindString requires both to be non-null.
    SQLiteStatement sqLiteStatement = database.compileStatement(
        "REPLACE INTO server_table(server_table_name, server_table_pop) VALUES (?, ?);");

    try {
      for (Server server : items) {
        sqLiteStatement.bindString(1, server.getName());
        sqLiteStatement.bindString(2, server.getPop());
        sqLiteStatement.execute();
      }
    } finally {
      sqLiteStatement.close();
    }
  }

  @Override
  protected void updateEntities(SupportDatabase database, Server[] items) {
    AppLogger.INSTANCE.log("Stored Servers: %s", items.length);
  }

  @Override
  protected void updateEntity(SupportDatabase database, Server item) {
    AppLogger.INSTANCE.log("Updated Server: %s", item.getName());
  }

  @Override
  protected long insertEntity(SupportDatabase database, Server server) {
    ContentValues values = new ContentValues();
    values.put("server_table_name", server.getName());
    values.put("server_table_pop", server.getPop());

    return database.insertWithOnConflict(
        "server_table",
        null,
        values,
        SQLiteDatabase.CONFLICT_REPLACE);
  }

  public void storeServers(SupportDatabase database, Server... servers) {
    long startTime = System.currentTimeMillis();
    database.beginTransaction();
    try {
      // Clearing first makes this a replacement of the whole set: servers missing from the new
      // array keep no row in either table.
      deleteAll(database);
      insertEntities(database, servers);
      // Store the status rows of the servers
      new ServerJoinDao(this).storeServerStatus(database, servers);

      // The transaction is marked successful only after both tables are written. If any earlier
      // step throws, endTransaction runs without the mark and the timing log below is skipped.
      database.setTransactionSuccessful();
      updateEntities(database, servers);
    } finally {
      database.endTransaction();
    }
    long stopTime = System.currentTimeMillis();
    long execTime = stopTime - startTime;
    AppLogger.INSTANCE.log("Timing: Store Item took %s ms", execTime);
  }

  /**
   * A null where clause matches every row; pop, protocol and ping tables are left untouched.
   */
  private void deleteAll(SupportDatabase database) {
    // Delete all from server table
    database.delete("server_table", null, null);

    // Delete all from status table
    database.delete("server_status_table", null, null);
  }

  public int countServers(SupportDatabase database) {
    String query = "SELECT  COUNT(*)  FROM server_table";

    Cursor cursor = database.rawQuery(query, new String[]{});
    // COUNT(*) yields exactly one row, so moveToFirst lands on it and column 0 holds the count,
    // which is 0 for an empty table.
    cursor.moveToFirst();
    int count = cursor.getInt(0);
    cursor.close();

    return count;
  }
}
