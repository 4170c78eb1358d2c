/*
 * Reads servers joined with their pop, status, ping and averaged protocol capacity, and writes the
 * per-server status rows. Lookups by pop, country and city, protocol or name share one SELECT
 * grouped by server name, so each server yields one row, and each binds its string arguments
 * through observeQuery. The protocol lookup matches by protocol name first and, when that is
 * empty, retries by the fixed WireGuard id. storeServerStatus fills server_status_table and is
 * also called by ServerDao.storeServers inside its transaction, while insertEntity hands the
 * Server to ServerDao.
 */
package com.cyvano.vpn.db.sqlite.dao;

import rx.Observable;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvano.vpn.db.sqlite.delegates.ServerJoinCursorDelegate;
import com.cyvano.vpn.db.sqlite.filter.Filter;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.models.Server;

import data.sqlite.SupportDatabase;

import com.cyvano.log.AppLogger;

public class ServerJoinDao extends FilterableBaseDao<ServerJoin> {

  // WireGuard protocol id
  private static final String WIREGUARD_PROTOCOL_ID = "16";
  // WireGuard protocol name
  private static final String WIREGUARD_PROTOCOL_NAME = "wireguard";

  /**
   * ServerDao used only for single-row inserts.
   */
  private ServerDao serverDao;

  public ServerJoinDao(ServerDao serverDao) {
    this.serverDao = serverDao;
  }

  @Override
  protected Observable readFromCursor(Cursor cursor) {
    return new ServerJoinCursorDelegate(cursor).observeRows();
  }

  @Override
  protected void insertEntities(SupportDatabase database, ServerJoin[] items) {
    // Only the Server inside each join is kept, in array order.
    Server[] servers = new Server[items.length];
    for (int i = 0; i < items.length; i++) {
      servers[i] = items[i].getServer();
    }

    // Only status rows are written here, not server_table rows.
    storeServerStatus(database, servers);
  }

  @Override
  protected void updateEntities(SupportDatabase database, ServerJoin[] items) {
    AppLogger.INSTANCE.log("Stored Server: %s", items.length);
  }

  @Override
  protected void updateEntity(SupportDatabase database, ServerJoin item) {
    Server server = item.getServer();
    AppLogger.INSTANCE.log("Updated Server: %s", server.getName());
  }

  @Override
  protected long insertEntity(SupportDatabase database, ServerJoin item) {
    Server server = item.getServer();
    // Writes the server_table row only, through ServerDao; no status row is stored for it.
    return serverDao.insertEntity(database, server);
  }

  /**
   * One compiled REPLACE statement is rebound for each server: the two flags as 1 or 0 and the
   * scheduled value as a long. Name and host must be non-null for bindString. The method is
   * package-private, and ServerDao.storeServers calls it within its own transaction.
   */
  void storeServerStatus(SupportDatabase database, Server[] servers) {
    SQLiteStatement sqLiteStatement = database.compileStatement(
        "REPLACE INTO server_status_table(server_status_table_server_name, server_status_table_maintenance, server_status_table_scheduled, server_status_table_exists, server_status_table_ip) VALUES (?, ?, ?, ?, ?);");

    try {
      for (Server server : servers) {
        sqLiteStatement.bindString(1, server.getName());
        sqLiteStatement.bindLong(2, server.isMaintenance() ? 1 : 0);
        sqLiteStatement.bindLong(3, server.getScheduledMaintenance());
        sqLiteStatement.bindLong(4, server.isExists() ? 1 : 0);
        sqLiteStatement.bindString(5, server.getHost());
        sqLiteStatement.execute();
      }
    } finally {
      // Closes the statement even when a bind or execute throws.
      sqLiteStatement.close();
    }
  }

  public Observable getServersByPopName(SupportDatabase database, String name, FilterPair... filterPairs) {
    // serverCapacity is the average over the server's server_protocol_table rows. Because of the
    // LEFT JOINs, a server with no protocol rows still appears, with a NULL capacity. The
    // filterPairs only add an ORDER BY.
    String query = "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*,ping_table.* FROM server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name LEFT JOIN ping_table ON ping_table_ping_name = server_table_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name WHERE pop_table_name = ? GROUP BY server_table_name"
        + "" + buildOrderClause(filterPairs);

    return deferQuery(database, query, name);
  }

  public Observable getServersByCountryAndCity(SupportDatabase database, String country, String city) {
    // Orders by pop name when the caller gives no ordering.
    return getServersByCountryAndCityFiltered(
        database,
        country,
        city,
        Filter.ascending("pop_table_name"));
  }

  public Observable getServersByCountryAndCityFiltered(SupportDatabase database, String country, String city, FilterPair... filterPairs) {
    // Country code is bound before city, matching the two placeholders.
    String query = "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*,ping_table.* FROM server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name LEFT JOIN ping_table ON ping_table_ping_name = server_table_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name WHERE pop_table_country_code = ? AND pop_table_city = ? GROUP BY server_table_name"
        + "" + buildOrderClause(filterPairs);

    return deferQuery(database, query, country, city);
  }

  public Observable getServersByCountryCityProtocol(SupportDatabase database, String country,
      String city, String protocolName) {
    // The name is lowercased here and again in the filtered method, which leaves it unchanged.
    return getServersByCountryCityProtocolFiltered(
        database,
        country,
        city,
        protocolName.toLowerCase(),
        Filter.ascending("pop_table_name"));
  }

  public Observable getServersByCountryCityProtocolFiltered(SupportDatabase database, String country,
      String city,
      String protocolName, FilterPair... filterPairs) {
    // The WHERE filters joined rows before grouping, so serverCapacity averages only the protocol
    // rows with this name, and servers without such a row are dropped. Example: a server with
    // capacity 40 on another protocol and 80 on "wireguard" gets 80, not 60, when queried for
    // "wireguard".
    String query = "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*,ping_table.* FROM server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name LEFT JOIN ping_table ON ping_table_ping_name = server_table_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name LEFT JOIN protocol_table ON protocol_table_id = server_protocol_table_protocol_id WHERE pop_table_country_code = ? AND pop_table_city = ? AND protocol_table_name = ? GROUP BY server_table_name"
        + buildOrderClause(filterPairs);

    // If the name lookup yields nothing, the WireGuard lookup by id is tried. Java evaluates the
    // argument, so the fallback Observable is built now, before the first query runs.
    return deferQuery(database, query, country, city, protocolName.toLowerCase())
        .switchIfEmpty(queryWireguardServers(database, country, city, protocolName, filterPairs));
  }

  private Observable queryWireguardServers(SupportDatabase database, String country,
      String city,
      String protocolName, FilterPair... filterPairs) {
    String lowercaseProtocolName = protocolName.toLowerCase();
    // Matches on the protocol id column without joining protocol_table, so servers linked to that
    // id are found whatever protocol_table holds, and the average covers only their rows with that
    // id.
    String query = "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*,ping_table.* FROM server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name LEFT JOIN ping_table ON ping_table_ping_name = server_table_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name WHERE pop_table_country_code = ? AND pop_table_city = ? AND server_protocol_table_protocol_id = ? GROUP BY server_table_name"
        + buildOrderClause(filterPairs);

    // The name is compared after lowercasing, so "WireGuard" and "WIREGUARD" both select the id
    // query. Any other name returns an empty Observable, which leaves the combined result empty.
    if (lowercaseProtocolName.equals(WIREGUARD_PROTOCOL_NAME)) {
      return deferQuery(database, query, country, city, WIREGUARD_PROTOCOL_ID);
    } else {
      return Observable.empty();
    }
  }

  private Observable deferQuery(SupportDatabase database, String query, String... filterArgs) {
    // Forwards the arguments to observeQuery unchanged, and their count must match the
    // placeholders.
    return observeQuery(database, query, filterArgs);
  }

  public Observable getServerByName(SupportDatabase database, String name) {
    // An equality match on the name, grouped by name, gives at most one row.
    String query = "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*,ping_table.* FROM server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name LEFT JOIN ping_table ON ping_table_ping_name = server_table_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name WHERE server_table_name = ? GROUP BY server_table_name";

    return deferQuery(database, query, name);
  }

}
