/*
 * Reads points of presence joined with their server counts and ping rows, as Observables built
 * from raw SQLite queries. Each public query method wraps a private builder in Observable.defer,
 * so the SQL string, its ORDER BY suffix and the log line are produced on each subscription, and
 * the query runs then, through logAndQuery and the inherited observeQuery. All the queries share
 * one FROM/WHERE core and differ only in the extra equality filter, the GROUP BY and the ordering.
 * Of the write hooks, only insertEntity stores anything, by handing the wrapped Pop to PopDao; the
 * bulk insert throws and the update hooks only log.
 */
package com.cyvano.vpn.db.sqlite.dao;

import rx.Observable;

import android.database.Cursor;

import com.cyvano.vpn.db.sqlite.delegates.PopJoinCursorDelegate;
import com.cyvano.vpn.db.sqlite.filter.Filter;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;
import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.models.Pop;

import data.sqlite.SupportDatabase;

import com.cyvano.log.AppLogger;

public class PopJoinDao extends FilterableBaseDao<PopJoin> {

  /**
   * PopDao that single-row inserts are forwarded to; set once by the constructor.
   */
  private PopDao popDao;

  public PopJoinDao(PopDao popDao) {
    this.popDao = popDao;
  }

  @Override
  protected Observable readFromCursor(Cursor cursor) {
    // The delegate is created inside defer, so each subscription builds its own delegate over the
    // same captured cursor instead of one made when this method is called.
    return Observable.defer(() -> new PopJoinCursorDelegate(cursor).observeRows());
  }

  @Override
  protected void insertEntities(SupportDatabase database, PopJoin[] items) {
    // Bulk insert of joined rows is refused with IllegalStateException; single rows go through
    // insertEntity instead.
    throw new IllegalStateException("Unsupported operation.");
  }

  @Override
  protected void updateEntities(SupportDatabase database, PopJoin[] items) {
    // Only logs the item count; nothing is written to the database here.
    AppLogger.INSTANCE.log("Stored Pop Joins: %s", items.length);
  }

  @Override
  protected void updateEntity(SupportDatabase database, PopJoin item) {
    Pop pop = item.getPop();
    AppLogger.INSTANCE.log("Updated Pop: %s", pop.getCity());
  }

  @Override
  protected long insertEntity(SupportDatabase database, PopJoin joinedPop) {
    // Only the Pop part of the join is stored, through PopDao, and whatever PopDao.insertEntity
    // returns is passed back unchanged.
    Pop pop = joinedPop.getPop();
    return popDao.insertEntity(database, pop);
  }

  /**
   * Returns pop joins, sorted by country and city.
   * Only pops that have available servers are returned.
   */
  public Observable getPopJoins(SupportDatabase database) {
    // Sorts by country, then by city within a country, with no extra WHERE terms.
    return getPopJoinsFiltered(
        database,
        Filter.ascending("pop_table_country"),
        Filter.ascending("pop_table_city")

    );
  }

  public Observable getPopJoinsFiltered(SupportDatabase database, FilterPair... filters) {
    return Observable.defer(() -> queryPopJoinsFiltered(filters, database));
  }

  public Observable getPopJoinsByName(SupportDatabase database, String popName) {
    // Same core as the filtered query, with pop_table_name bound to popName, grouped by city and
    // country code, and with no ORDER BY suffix.
    String query = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_name = ? GROUP BY pop_table_city,pop_table_country_code";


    return Observable.defer(() -> logAndQuery(query, database, new String[]{popName}));
  }

  private Observable queryPopJoinsFiltered(FilterPair[] filters, SupportDatabase database) {
    // A server counts only if the average capacity over its server_protocol_table rows is below
    // 100, and its status row has exists = 1 and maintenance = 0. A server with no protocol rows
    // gets a NULL average, which fails the < 100 test, so it is left out. Because the WHERE tests
    // joined columns, a pop with no qualifying server yields no row, while ping_table stays
    // optional. Example: a pop with two servers averaging 40 and 120 gives one row with
    // serverCount 1.
    String query = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 GROUP BY pop_table_name"
        + FilterableBaseDao.buildOrderClause(filters);

    // No arguments are bound; the filters only add an ORDER BY suffix.
    return Observable.defer(() -> logAndQuery(query, database, new String[]{}));
  }

  private Observable logAndQuery(String query, SupportDatabase database, String[] filterArgs) {
    // The full SQL text is logged on every subscription before the query runs.
    AppLogger.INSTANCE.log(query);
    return observeQuery(database, query, filterArgs);
  }

  public Observable getPopJoinsByCountry(SupportDatabase database, String country) {
    return getPopJoinsByCountryFiltered(
        database,
        country,
        Filter.ascending("pop_table_country"));
  }

  public Observable getPopJoinsByCountryFiltered(SupportDatabase database, String country, FilterPair... additionalFilterPairs) {
    return Observable.defer(() -> queryPopJoinsByCountry(additionalFilterPairs, database, country));
  }

  private Observable queryPopJoinsByCountry(FilterPair[] filters, SupportDatabase database, String country) {
    // country is bound to pop_table_country_code, and grouping by city and country code gives one
    // row per city in that country. serverCount is the number of distinct qualifying servers
    // across all of that city's pops, and the pop columns come from one of the grouped rows.
    String query = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country_code = ? GROUP BY pop_table_city,pop_table_country_code"
        + FilterableBaseDao.buildOrderClause(filters);


    return Observable.defer(() -> logAndQuery(query, database, new String[]{country}));
  }

  public Observable getPopJoinsByCountryAndCity(SupportDatabase database, String country,
      String city) {
    return getPopJoinsByCountryAndCityFiltered(
        database,
        country,
        city,
        Filter.ascending("pop_table_city")
    );
  }

  public Observable getPopJoinsByCountryAndCityFiltered(SupportDatabase database, String country,
      String city, FilterPair... additionalFilterPairs) {
    return Observable.defer(() -> queryPopJoinsByCountryAndCity(additionalFilterPairs, country, city, database));
  }

  private Observable queryPopJoinsByCountryAndCity(FilterPair[] filters, String country, String city, SupportDatabase database) {
    // Country code and city are bound in that order, matching the argument array below. Grouping
    // then leaves at most one row, and its serverCount covers every qualifying server in that
    // city.
    String query = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country_code = ? AND pop_table_city = ? GROUP BY pop_table_city,pop_table_country_code"
        + FilterableBaseDao.buildOrderClause(filters);
    return Observable.defer(() -> logAndQuery(query, database, new String[]{country, city}));
  }
}
