/*
 * Holds SQL that picks protocol settings. Some queries read protocol_table rows filtered by name,
 * transport protocol and scramble flag. Others reach a server through server_protocol_table, so
 * only protocols that server offers come back. Parameters bind in the order they appear in each
 * WHERE clause.
 */
package com.cyvano.vpn.db.sqlite.queries;

/**
 * Contains the database queries for the protocol table.
 */
public final class ProtocolQueries {
    /**
     * Nine columns bind in the listed order, starting with the id; REPLACE overwrites any row
     * conflicting on a unique key.
     */
    public static final String PROTOCOL_BULK_INSERT_QUERY = "REPLACE INTO protocol_table(protocol_table_id, protocol_table_name, protocol_table_cipher, protocol_table_port, protocol_table_protocol, protocol_table_scramble_enabled, protocol_table_scramble_word, protocol_table_hostname, protocol_table_remote_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?);";
    /**
     * Grouping by port returns one row per distinct port matching name, transport and scramble
     * flag.
     */
    public static final String PROTOCOL_AVAILABLE_PORT_QUERY = "SELECT * FROM protocol_table WHERE protocol_table_name = ? AND protocol_table_protocol = ? AND protocol_table_scramble_enabled = ? GROUP BY protocol_table_port";
    /**
     * Same as the query above, but drops rows whose cipher is NULL or an empty string.
     */
    public static final String PROTOCOL_AVAILABLE_PORT_QUERY_CIPHER_NOT_NULL_EMPTY =
            "SELECT * FROM protocol_table WHERE protocol_table_name = ?"
                    + " AND protocol_table_protocol = ?"
                    + " AND protocol_table_scramble_enabled = ?"
                    + " AND protocol_table_cipher IS "
                    + " NOT "
                    + " NULL "
                    + " AND protocol_table_cipher != "
                    + " '' "
                    + " GROUP BY protocol_table_port";

    /**
     * The inner joins require a server_protocol_table link, so a protocol the named server does
     * not offer yields nothing; LIMIT 1 returns a single match when several qualify. Binds server,
     * scramble flag, transport, then protocol name.
     */
    public static final String PROTOCOL_CONNECTION_QUERY = "SELECT * FROM protocol_table"
            + " INNER JOIN server_protocol_table ON server_protocol_table_protocol_id = protocol_table_id"
            + " INNER JOIN server_table ON server_table_name = server_protocol_table_server_name"
            + " WHERE server_table_name = ? AND protocol_table_scramble_enabled = ? AND protocol_table_protocol = ? AND protocol_table_name = ? LIMIT 1";

    /**
     * Adds a port test between the scramble flag and transport parameters.
     */
    public static final String PROTOCOL_CONNECTION_PORT_QUERY = "SELECT * FROM protocol_table"
            + " INNER JOIN server_protocol_table ON server_protocol_table_protocol_id = protocol_table_id"
            + " INNER JOIN server_table ON server_table_name = server_protocol_table_server_name"
            + " WHERE server_table_name = ? AND protocol_table_scramble_enabled = ? AND protocol_table_port = ? AND protocol_table_protocol = ? AND protocol_table_name = ? LIMIT 1";

    public static final String PROTOCOL_CONNECTION_PROTOCOL_QUERY = "SELECT * FROM protocol_table"
            + " INNER JOIN server_protocol_table ON server_protocol_table_protocol_id = protocol_table_id"
            + " INNER JOIN server_table ON server_table_name = server_protocol_table_server_name"
            + " WHERE server_table_name = ? AND protocol_table_name = ? LIMIT 1";

    public static final String PROTOCOL_COUNT =
            "SELECT " + " COUNT(*) " + " FROM protocol_table";


    /**
     * Returns every protocol linked to the named server.
     */
    public static final String PROTOCOL_SERVER_ID_QUERY = "SELECT * FROM protocol_table"
            + " INNER JOIN server_protocol_table ON server_protocol_table_protocol_id = protocol_table_id"
            + " INNER JOIN server_table ON server_table_name = server_protocol_table_server_name"
            + " WHERE server_table_name = ?";
}
