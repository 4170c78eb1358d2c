/*
 * Stores and reads protocol entries in protocol_table and looks them up for a given server through
 * server_protocol_table. Writes use either a compiled REPLACE statement for arrays or
 * ContentValues with CONFLICT_REPLACE for one entity, so a row that collides on a unique key is
 * replaced rather than rejected. Reads pass bound string arguments to the inherited observeQuery,
 * and the two port queries then reduce the Protocol rows to a list of ports. The update hooks only
 * log.
 */
package com.cyvano.vpn.db.sqlite.dao;

import rx.Observable;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyvano.vpn.db.sqlite.delegates.ProtocolCursorDelegate;
import com.cyvano.vpn.models.Protocol;
import com.cyvano.vpn.models.Server;

import java.util.ArrayList;

import data.sqlite.SupportDatabase;

import com.cyvano.log.AppLogger;

public class ProtocolDao extends FilterableBaseDao<Protocol> {

  @Override
  protected Observable readFromCursor(Cursor cursor) {
    // The delegate is created when this method is called, not per subscription.
    return new ProtocolCursorDelegate(cursor).observeRows();
  }

  @Override
  protected void insertEntities(SupportDatabase database, Protocol[] items) {
    // One statement is compiled and reused for every item, and each loop iteration rebinds all
    // nine parameters, so no value from the previous item carries over.
    SQLiteStatement sqLiteStatement = database.compileStatement(
        "REPLACE INTO protocol_table(protocol_table_id, protocol_table_name, protocol_table_cipher, protocol_table_port, protocol_table_protocol, protocol_table_scramble_enabled, protocol_table_scramble_word, protocol_table_hostname, protocol_table_remote_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?);");

    try {
      for (Protocol protocol : items) {
        sqLiteStatement.bindLong(1, protocol.getId());
        // bindString rejects null with IllegalArgumentException, so name, cipher, protocol,
        // scramble word, hostname and remote id must all be non-null. The finally still closes the
        // statement.
        sqLiteStatement.bindString(2, protocol.getName());
        sqLiteStatement.bindString(3, protocol.getCipher());
        sqLiteStatement.bindLong(4, protocol.getPort());
        sqLiteStatement.bindString(5, protocol.getProtocol());
        // The flag is stored as 1 or 0, the same form the read queries test with "1" and "0".
        sqLiteStatement.bindLong(6, protocol.isScrambleEnabled() ? 1 : 0);
        sqLiteStatement.bindString(7, protocol.getScrambleWord());
        sqLiteStatement.bindString(8, protocol.getHostname());
        sqLiteStatement.bindString(9, protocol.getRemoteId());
        sqLiteStatement.execute();
      }
    } finally {
      // The finally releases the compiled statement even when a bind or execute throws partway;
      // items already executed are not undone here.
      sqLiteStatement.close();
    }
  }

  @Override
  protected void updateEntities(SupportDatabase database, Protocol[] items) {
    // Only logs the count; no rows are changed.
    AppLogger.INSTANCE.log("Stored Protocols: %s", items.length);
  }

  @Override
  protected void updateEntity(SupportDatabase database, Protocol item) {
    AppLogger.INSTANCE.log("Updated Protocol: %s", item.getName());
  }

  @Override
  protected long insertEntity(SupportDatabase database, Protocol protocol) {
    ContentValues values = new ContentValues();
    values.put("protocol_table_id", protocol.getId());
    values.put("protocol_table_name", protocol.getName());
    values.put("protocol_table_cipher", protocol.getCipher());
    values.put("protocol_table_port", protocol.getPort());
    values.put("protocol_table_protocol", protocol.getProtocol());
    // Here ContentValues holds a Boolean, whereas insertEntities binds the long 1 or 0.
    values.put("protocol_table_scramble_enabled", protocol.isScrambleEnabled());
    values.put("protocol_table_scramble_word", protocol.getScrambleWord());
    values.put("protocol_table_hostname", protocol.getHostname());
    values.put("protocol_table_remote_id", protocol.getRemoteId());
    // A row that collides on a unique key is replaced, and the result of insertWithOnConflict goes
    // back to the caller as is.
    return database.insertWithOnConflict(
        "protocol_table",
        null,
        values,
        SQLiteDatabase.CONFLICT_REPLACE);
  }

  public Observable getProtocolsByNameAndProtocol(SupportDatabase database, String name, String protocol, boolean includeScrambled) {
    // GROUP BY port keeps one row per port. Each row is reduced to getPort(), and no
    // match gives an empty list.
    String query = "SELECT * FROM protocol_table WHERE protocol_table_name = ? AND protocol_table_protocol = ? AND protocol_table_scramble_enabled = ? GROUP BY protocol_table_port";
    return deferQuery(database, query, name, protocol, includeScrambled ? "1" : "0").map(protocol1 -> ((Protocol) protocol1).getPort()).toList().defaultIfEmpty(new ArrayList());
  }

  public Observable getProtocolsWithCipher(SupportDatabase database, String name, String protocol, boolean includeScrambled) {
    // Same as the query above, but it also drops rows whose cipher is NULL or empty.
    String query = "SELECT * FROM protocol_table WHERE protocol_table_name = ? AND protocol_table_protocol = ? AND protocol_table_scramble_enabled = ? AND protocol_table_cipher IS  NOT  NULL  AND protocol_table_cipher !=  ''  GROUP BY protocol_table_port";
    // Each matching row becomes its port. When the query completes, subscribers get a single list,
    // which is empty if nothing matched.
    return deferQuery(database, query, name, protocol, includeScrambled ? "1" : "0").map(protocol1 -> ((Protocol) protocol1).getPort()).toList().defaultIfEmpty(new ArrayList());
  }

  public Observable getProtocolsForServer(SupportDatabase database, Server server, String remoteId) {
    // The server name and then remoteId are bound, and remoteId is matched against
    // protocol_table_name. LIMIT 1 gives at most one Protocol row.
    String query = "SELECT * FROM protocol_table INNER JOIN server_protocol_table ON server_protocol_table_protocol_id = protocol_table_id INNER JOIN server_table ON server_table_name = server_protocol_table_server_name WHERE server_table_name = ? AND protocol_table_name = ? LIMIT 1";
    return deferQuery(database, query, server.getName(), remoteId);
  }

  public Observable getServerProtocolsByOptions(SupportDatabase database, Server server, boolean scrambled, int port, String protocol, String remoteId) {
    // Every argument is bound as text: the scramble flag as "1" or "0" and the port through
    // String.valueOf, so port 443 becomes "443". LIMIT 1 returns at most one match.
    return deferQuery(database, "SELECT * FROM protocol_table INNER JOIN server_protocol_table ON server_protocol_table_protocol_id = protocol_table_id INNER JOIN server_table ON server_table_name = server_protocol_table_server_name WHERE server_table_name = ? AND protocol_table_scramble_enabled = ? AND protocol_table_port = ? AND protocol_table_protocol = ? AND protocol_table_name = ? LIMIT 1",
        server.getName(), scrambled ? "1" : "0", String.valueOf(port), protocol, remoteId);
  }

  private Observable deferQuery(SupportDatabase database, String query, String... filterArgs) {
    // Forwards the varargs array unchanged as the bound arguments; their count must equal the
    // number of ? placeholders.
    return observeQuery(database, query, filterArgs);
  }

}
