/*
 * Builds the SQL strings that the SQLite layer runs against the server, pop, ping,
 * server-protocol, protocol and status tables. Every table and column name comes from the Fields
 * constants of those table classes, so the queries follow the schema. The bulk insert uses REPLACE
 * INTO: because the server name is the primary key, a name already present has its row replaced
 * rather than causing a failure. The name is bound first, then the pop. Each select reuses one
 * base statement, and each public variant appends its WHERE clause and then GROUP BY on the server
 * name. The status update has no WHERE, so it sets the exists flag on every status row.
 */
package com.cyvano.vpn.db.sqlite.queries;

import com.cyvano.vpn.db.sqlite.tables.PingTable;
import com.cyvano.vpn.db.sqlite.tables.PopTable;
import com.cyvano.vpn.db.sqlite.tables.ProtocolTable;
import com.cyvano.vpn.db.sqlite.tables.ServerProtocolTable;
import com.cyvano.vpn.db.sqlite.tables.ServerStatusTable;
import com.cyvano.vpn.db.sqlite.tables.ServerTable;

public final class ServerQueries {

    /** Bulk insert queries */
    public static final String SERVER_BULK_INSERT_QUERY = "REPLACE INTO "
                    + ServerTable.Fields.SERVER_TABLE + "("
                    + ServerTable.Fields.SERVER_TABLE_NAME + ", "
                    + ServerTable.Fields.SERVER_TABLE_POP
                    + ") VALUES (?, ?);";

    /** Select queries */
    private static final String SERVER_POP_JOIN = " LEFT JOIN " + PopTable.Fields.POP_TABLE + " ON " +
            ServerTable.Fields.SERVER_TABLE_POP + " = " +
            PopTable.Fields.POP_TABLE_NAME;
    /**
     * Pop, ping and status are each joined on their primary key, so a server matches at most one
     * row in each of them and those joins never multiply rows.
     */
    private static final String SERVER_PING_JOIN = " LEFT JOIN " + PingTable.Fields.PING_TABLE + " ON " +
            PingTable.Fields.PING_TABLE_PING_NAME + " = " +
            ServerTable.Fields.SERVER_TABLE_NAME;
    /**
     * This join can fan out: a server with three protocol rows yields three joined rows, which the
     * later GROUP BY collapses back to one.
     */
    private static final String SERVER_CAPACITY_JOIN = " LEFT JOIN " + ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE + " ON " +
            ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE_SERVER_NAME + " = " +
            ServerTable.Fields.SERVER_TABLE_NAME;
    /**
     * The base query leaves this join out; only the protocol-name filter appends it, after the
     * base joins, because it reaches the protocol table through the server-protocol protocol id.
     */
    private static final String SERVER_PROTOCOL_JOIN = " LEFT JOIN " + ProtocolTable.Fields.PROTOCOL_TABLE + " ON " +
            ProtocolTable.Fields.PROTOCOL_TABLE_ID + " = " +
            ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE_PROTOCOL_ID;
    private static final String SERVER_STATUS_JOIN = " LEFT JOIN " + ServerStatusTable.Fields.SERVER_STATUS_TABLE + " ON " +
            ServerStatusTable.Fields.SERVER_STATUS_TABLE_SERVER_NAME + " = " +
            ServerTable.Fields.SERVER_TABLE_NAME;

    /**
     * The average capacity comes from the fanned-out protocol rows; for example, capacities 40 and
     * 60 give serverCapacity 50. A server with no protocol rows gets one NULL row from the LEFT
     * JOIN and therefore a NULL average. There is no GROUP BY here so that variants can add WHERE
     * first. The alias matches ServerTable.Fields.SERVER_CAPACITY_ALIAS.
     */
    private static final String SERVER_CAPACITY_QUERY = "SELECT AVG(" + ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE_PROTOCOL_CAPACITY +
            ") as serverCapacity, " +
            ServerTable.Fields.SERVER_TABLE + ".*, " +
            PopTable.Fields.POP_TABLE + ".*, " +
            ServerStatusTable.Fields.SERVER_STATUS_TABLE + ".*," +
            PingTable.Fields.PING_TABLE + ".*" +
            " FROM " + ServerTable.Fields.SERVER_TABLE +
            SERVER_POP_JOIN +
            SERVER_PING_JOIN +
            SERVER_CAPACITY_JOIN +
            SERVER_STATUS_JOIN;

    /**
     * Returns one row per server across the whole table.
     */
    public static final String SERVER_ALL_QUERY = SERVER_CAPACITY_QUERY +
            " GROUP BY " + ServerTable.Fields.SERVER_TABLE_NAME;

    /**
     * Returns at most one row, because the name is the server primary key; an unknown name gives
     * an empty result.
     */
    public static final String SERVER_NAME_QUERY = SERVER_CAPACITY_QUERY +
            " WHERE " + ServerTable.Fields.SERVER_TABLE_NAME + " = ?" +
            " GROUP BY " + ServerTable.Fields.SERVER_TABLE_NAME;

    public static final String SERVER_COUNTRY_QUERY = SERVER_CAPACITY_QUERY +
            " WHERE " + PopTable.Fields.POP_TABLE_COUNTRY_CODE + " = ?" +
            " GROUP BY " + ServerTable.Fields.SERVER_TABLE_NAME;

    /**
     * Bind the country code first, then the city.
     */
    public static final String SERVER_COUNTRY_CITY_QUERY = SERVER_CAPACITY_QUERY +
            " WHERE " + PopTable.Fields.POP_TABLE_COUNTRY_CODE + " = ?" + " AND " +
            PopTable.Fields.POP_TABLE_CITY + " = ?" +
            " GROUP BY " + ServerTable.Fields.SERVER_TABLE_NAME;

    /**
     * The WHERE keeps only server-protocol rows for the named protocol, so the average becomes
     * that protocol's capacity alone, and servers lacking it drop out despite the left joins. Bind
     * country code, city, then protocol name.
     */
    public static final String SERVER_FILTER_PROTOCOL_COUNTRY_CITY_QUERY = SERVER_CAPACITY_QUERY +
            SERVER_PROTOCOL_JOIN +
            " WHERE " + PopTable.Fields.POP_TABLE_COUNTRY_CODE + " = ?" + " AND " +
            PopTable.Fields.POP_TABLE_CITY + " = ?" + " AND " +
            ProtocolTable.Fields.PROTOCOL_TABLE_NAME + " = ?" +
            " GROUP BY " + ServerTable.Fields.SERVER_TABLE_NAME;

    /**
     * This variant filters on the server-protocol protocol id directly, so it needs no protocol
     * join; otherwise it behaves like the name filter above.
     */
    public static final String SERVER_FILTER_PROTOCOL_ID_COUNTRY_CITY_QUERY = SERVER_CAPACITY_QUERY +
            " WHERE " + PopTable.Fields.POP_TABLE_COUNTRY_CODE + " = ?" + " AND " +
            PopTable.Fields.POP_TABLE_CITY + " = ?" + " AND " +
            ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE_PROTOCOL_ID + " = ?" +
            " GROUP BY " + ServerTable.Fields.SERVER_TABLE_NAME;

    /**
     * Bind a pop name; pop names are unique in the pop table.
     */
    public static final String SERVER_POP_QUERY = SERVER_CAPACITY_QUERY +
            " WHERE " + PopTable.Fields.POP_TABLE_NAME + " = ?" +
            " GROUP BY " + ServerTable.Fields.SERVER_TABLE_NAME;

    /**
     * LIKE uses the bound value as the whole pattern, so the caller must include any % wildcards;
     * SQLite's LIKE ignores ASCII case by default.
     */
    public static final String SERVER_SEARCH_WITH_COUNTRY_QUERY = SERVER_CAPACITY_QUERY +
            " WHERE " + PopTable.Fields.POP_TABLE_COUNTRY_CODE + " = ?" + " AND " +
            ServerTable.Fields.SERVER_TABLE_NAME + " LIKE ?" +
            " GROUP BY " + ServerTable.Fields.SERVER_TABLE_NAME;

    /**
     * Bind country code, city, then the name pattern.
     */
    public static final String SERVER_SEARCH_WITH_POP_QUERY = SERVER_CAPACITY_QUERY +
            " WHERE " + PopTable.Fields.POP_TABLE_COUNTRY_CODE + " = ?" + " AND " +
            PopTable.Fields.POP_TABLE_CITY + " = ?" + " AND " +
            ServerTable.Fields.SERVER_TABLE_NAME + " LIKE ?" +
            " GROUP BY " + ServerTable.Fields.SERVER_TABLE_NAME;

    /**
     * Counts server rows only; no joins are added, so protocol rows cannot inflate the count.
     */
    public static final String SERVER_COUNT = "SELECT  COUNT(*) " +
            " FROM " + ServerTable.Fields.SERVER_TABLE;

    /** Update Server Queries */
    public static final String SERVER_UPDATE_EXISTS_QUERY = "UPDATE " + ServerStatusTable.Fields.SERVER_STATUS_TABLE + " SET " +
            ServerStatusTable.Fields.SERVER_STATUS_TABLE_EXISTS + " = ?";
}
