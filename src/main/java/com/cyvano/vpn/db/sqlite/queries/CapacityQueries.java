/*
 * Holds SQL for the per-server protocol capacity rows: a keyed upsert of server name, protocol id
 * and capacity, and lookups that filter on both keys.
 */
package com.cyvano.vpn.db.sqlite.queries;

/**
 * Contains the database queries for the server protocol capacity table.
 */
public final class CapacityQueries {
    public static final String CAPACITY_BULK_INSERT_QUERY = "REPLACE INTO server_protocol_table(server_protocol_table_server_name, server_protocol_table_protocol_id, server_protocol_table_capacity) VALUES (?, ?, ?);";
    public static final String BASE_CAPACITY_QUERY = "SELECT * FROM server_protocol_table";

    /**
     * Bind the protocol id first, then the server name.
     */
    public static final String CAPACITY_PROTOCOL_SERVER_QUERY = BASE_CAPACITY_QUERY +
            " WHERE server_protocol_table_protocol_id = ? AND server_protocol_table_server_name = ?";
}
