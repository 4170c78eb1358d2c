/*
 * Holds SQL to upsert ping results keyed by name and read them back, either all rows or the one
 * for a name.
 */
package com.cyvano.vpn.db.sqlite.queries;

/**
 * Contains the database queries for the ping table.
 */
public final class PingQueries {
    public static final String PING_BULK_INSERT_QUERY = "REPLACE INTO ping_table(ping_table_ping_name, ping_table_ping) VALUES (?, ?);";
    public static final String BASE_PING_QUERY = "SELECT * FROM ping_table";

    public static final String PING_NAME_QUERY = BASE_PING_QUERY + " WHERE ping_table_ping_name = ?";
}
