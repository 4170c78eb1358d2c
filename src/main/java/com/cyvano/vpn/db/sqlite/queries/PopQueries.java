/*
 * Builds the SQL that lists points of presence with their ping data and a count of usable servers.
 * Most selects join the pop, server, status, ping and capacity tables. They keep only servers that
 * exist, are not in maintenance and average under 100 capacity, then group rows by city and
 * country code, by pop name, by country or by city. Protocol-filtered variants append
 * POP_PROTOCOL_JOIN and take a protocol name parameter that binds first; the others take country,
 * city or LIKE search parameters in their written order.
 */
package com.cyvano.vpn.db.sqlite.queries;

/**
 * Contains the database queries for the pop table.
 */
public final class PopQueries {
    /**
     * Columns bind as name, city, country, country code, latitude, longitude; SQLite REPLACE
     * deletes any row conflicting on a unique key before inserting.
     */
    public static final String POP_BULK_INSERT_QUERY = "REPLACE INTO pop_table(pop_table_name, pop_table_city, pop_table_country, pop_table_country_code, pop_table_lat, pop_table_lng) VALUES (?, ?, ?, ?, ?, ?);";

    /**
     * Renames the country on every pop sharing a code; bind the new name first, then the code.
     */
    public static final String POP_COUNTRY_UPDATE_QUERY = "UPDATE pop_table SET pop_table_country = ? WHERE pop_table_country_code = ? ;";

    /**
     * Refers to server_protocol_table, so it only works after BASE_POP_QUERY, whose last join
     * brings that table in; a test on protocol_table_name then keeps only servers offering that
     * protocol.
     */
    private static final String POP_PROTOCOL_JOIN = " LEFT JOIN protocol_table ON protocol_table_id = server_protocol_table_protocol_id";

    /**
     * A server passes when the mean of all its protocol capacities is below 100: capacities 80 and
     * 130 average 105 and drop it, while 60 and 90 average 75 and keep it. Pops with no server get
     * NULL status columns and fail these tests despite the LEFT JOINs. The string begins with
     * WHERE, so it must directly follow BASE_POP_QUERY.
     */
    private static final String BASE_WHERE_STATEMENT = " WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 "
            + "AND server_status_table_exists = 1 "
            + "AND server_status_table_maintenance = 0";
    /**
     * The capacity join yields one row per server and protocol, hence COUNT DISTINCT; under
     * grouping, the pop and ping columns come from one row of each group, as SQLite allows bare
     * columns beside aggregates.
     */
    private static final String BASE_POP_QUERY =
            "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* "
                    + "FROM pop_table "
                    + "LEFT JOIN server_table ON server_table_pop = pop_table_name "
                    + "LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name "
                    + "LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name "
                    + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name";

    /**
     * Same text as BASE_POP_QUERY plus the availability filter, grouped by pop name so each pop is
     * one row.
     */
    public static final String POP_QUERY =
            "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* "
                    + "FROM pop_table "
                    + "LEFT JOIN server_table ON server_table_pop = pop_table_name "
                    + "LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name "
                    + "LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name "
                    + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name "
                    + "WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 "
                    + "AND server_status_table_exists = 1 "
                    + "AND server_status_table_maintenance = 0 "
                    + "GROUP BY pop_table_name";

    /**
     * Binds one protocol name and merges pops of the same city and country into one row; the next
     * query differs only by grouping per pop name.
     */
    public static final String POP_FILTER_QUERY = BASE_POP_QUERY + POP_PROTOCOL_JOIN + " WHERE " + "(SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 "
            + "AND server_status_table_exists = 1 "
            + "AND server_status_table_maintenance = 0"
            + " AND protocol_table_name = ?"
            + " GROUP BY pop_table_city,pop_table_country_code";

    public static final String POP_FILTER_PROTOCOL_QUERY = BASE_POP_QUERY + POP_PROTOCOL_JOIN + " WHERE " + "(SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 "
            + "AND server_status_table_exists = 1 "
            + "AND server_status_table_maintenance = 0"
            + " AND protocol_table_name = ?"
            + " GROUP BY pop_table_name";

    /**
     * Binds a country code and returns one row per city in that country.
     */
    public static final String POP_COUNTRY_QUERY =
            BASE_POP_QUERY + BASE_WHERE_STATEMENT
                    + " AND pop_table_country_code = ?"
                    + " GROUP BY pop_table_city,pop_table_country_code";

    public static final String POP_COUNTRY_CITY_QUERY =
            BASE_POP_QUERY + BASE_WHERE_STATEMENT
                    + " AND pop_table_country_code = ?"
                    + " AND pop_table_city = ?"
                    + " GROUP BY pop_table_city,pop_table_country_code";

    /**
     * The city argument is used as a LIKE pattern, so any % or _ wildcards must be in the value
     * itself.
     */
    public static final String POP_COUNTRY_CITY_QUERY_LIKE =
            BASE_POP_QUERY + BASE_WHERE_STATEMENT
                    + " AND pop_table_country_code = ?"
                    + " AND pop_table_city LIKE ?"
                    + " GROUP BY pop_table_city,pop_table_country_code";

    /**
     * Binds the protocol name, then a LIKE pattern matched against the country name.
     */
    public static final String POP_FILTER_PROTOCOL_SEARCH_COUNTRY_QUERY =
            BASE_POP_QUERY
                    + POP_PROTOCOL_JOIN
                    + " WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 "
                    + "AND server_status_table_exists = 1 "
                    + "AND server_status_table_maintenance = 0"
                    + " AND protocol_table_name = ?"
                    + " AND pop_table_country LIKE ?"
                    + " GROUP BY pop_table_city,pop_table_country_code";

    /**
     * Binds protocol name, country code and exact city, in that order.
     */
    public static final String POP_FILTER_PROTOCOL_COUNTRY_CODE_CITY_QUERY =
            BASE_POP_QUERY
                    + POP_PROTOCOL_JOIN
                    + " WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 "
                    + "AND server_status_table_exists = 1 "
                    + "AND server_status_table_maintenance = 0"
                    + " AND protocol_table_name = ?"
                    + " AND pop_table_country_code = ?"
                    + " AND pop_table_city = ?"
                    + " GROUP BY pop_table_city,pop_table_country_code";

    /**
     * The parentheses keep the OR inside the other conditions; without them, a matching country
     * alone would bypass the availability and protocol checks. Binds protocol, city pattern, then
     * country pattern.
     */
    public static final String POP_FILTER_SEARCH_QUERY = BASE_POP_QUERY
            + POP_PROTOCOL_JOIN
            + " WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 "
            + "AND server_status_table_exists = 1 "
            + "AND server_status_table_maintenance = 0"
            + " AND protocol_table_name = ?"
            + " AND (pop_table_city LIKE ?"
            + " OR pop_table_country LIKE ?)"
            + " GROUP BY pop_table_city,pop_table_country_code";

    /**
     * Returns no row for a named pop that fails the availability filter.
     */
    public static final String POP_SERVER_QUERY =
            BASE_POP_QUERY + BASE_WHERE_STATEMENT
                    + " AND pop_table_name = ?"
                    + " GROUP BY pop_table_city,pop_table_country_code";

    /**
     * One row per country code, counting distinct usable servers across all its cities.
     */
    public static final String POP_DISTINCT_COUNTRIES =
            "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* "
                    + "FROM pop_table "
                    + "LEFT JOIN server_table ON server_table_pop = pop_table_name "
                    + "LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name "
                    + "LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name "
                    + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name "
                    + "WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 "
                    + "AND server_status_table_exists = 1 "
                    + "AND server_status_table_maintenance = 0 "
                    + "GROUP BY pop_table_country_code";

    /**
     * Groups only by city within the bound country code, unlike the queries above, which also
     * group by code.
     */
    public static final String POP_DISTINCT_CITIES =
            "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* "
                    + "FROM pop_table "
                    + "LEFT JOIN server_table ON server_table_pop = pop_table_name "
                    + "LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name "
                    + "LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name "
                    + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name "
                    + "WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 "
                    + "AND server_status_table_exists = 1 "
                    + "AND server_status_table_maintenance = 0 "
                    + "AND pop_table_country_code = ?"
                    + " GROUP BY pop_table_city";

    /**
     * Binds two LIKE patterns, city first and country second.
     */
    public static final String POP_SEARCH_QUERY =
            BASE_POP_QUERY + BASE_WHERE_STATEMENT
                    + " AND (pop_table_city LIKE ?"
                    + " OR pop_table_country LIKE ?)"
                    + " GROUP BY pop_table_city,pop_table_country_code";

    public static final String POP_SEARCH_COUNTRY_QUERY =
            BASE_POP_QUERY + BASE_WHERE_STATEMENT
                    + " AND pop_table_country LIKE ?"
                    + " GROUP BY pop_table_city,pop_table_country_code";

    public static final String POP_SEARCH_CITY_QUERY =
            BASE_POP_QUERY + BASE_WHERE_STATEMENT
                    + " AND pop_table_country_code = ?" + " AND pop_table_city LIKE ?"
                    + " GROUP BY pop_table_city,pop_table_country_code";

    private static final String POP_GROUP_BY = " GROUP BY pop_table_city,pop_table_country_code";
    /**
     * Lists each country name once, ordered by code rather than by name; no availability filter
     * applies.
     */
    public static final String POP_COUNTRY_DISTINCT_QUERY =
            "SELECT DISTINCT(pop_table_country) " + " FROM pop_table"
                    + " ORDER BY pop_table_country_code";

    public static final String POP_COUNTRY_CODE_DISTINCT_QUERY =
            "SELECT DISTINCT(pop_table_country_code)" + " FROM pop_table";

    /**
     * Counts every pop row, including pops without usable servers.
     */
    public static final String POP_COUNT_QUERY =
            "SELECT " + " COUNT(*) " + " FROM pop_table";
}
