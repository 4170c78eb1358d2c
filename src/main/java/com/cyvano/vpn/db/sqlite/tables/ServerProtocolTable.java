/*
 * Defines the SQLite table linking servers to protocols with a capacity for each pair.
 * ServerQueries left-joins it on the server name and averages the capacity per server.
 */
package com.cyvano.vpn.db.sqlite.tables;

import data.sqlite.SupportDatabase;
import data.sqlite.TableDefinition;

public class ServerProtocolTable extends TableDefinition {

    public static final class Fields {
        public static final String SERVER_PROTOCOL_TABLE = "server_protocol_table";
        /**
         * ServerQueries averages this capacity over a server's rows, for example 40 and 60 giving
         * 50.
         */
        public static final String SERVER_PROTOCOL_TABLE_PROTOCOL_CAPACITY = "server_protocol_table_capacity";
        public static final String SERVER_PROTOCOL_TABLE_SERVER_NAME = "server_protocol_table_server_name";
        public static final String SERVER_PROTOCOL_TABLE_PROTOCOL_ID = "server_protocol_table_protocol_id";
        public static final String SERVER_AVERAGE_CAPACITY_ALIAS = "server_average_capacity_alias";
    }

    public ServerProtocolTable() {
        super();
    }

    @Override
    public String getTableName() {
        return Fields.SERVER_PROTOCOL_TABLE;
    }

    @Override
    public void createSchema(SupportDatabase db) {
        StringBuilder builder = new StringBuilder();
        builder.append(appendColumnDef(builder, Fields.SERVER_PROTOCOL_TABLE_SERVER_NAME, "TEXT"));
        builder.append(appendColumnDef(builder, Fields.SERVER_PROTOCOL_TABLE_PROTOCOL_ID, "INTEGER"));
        builder.append(appendColumnDef(builder, Fields.SERVER_PROTOCOL_TABLE_PROTOCOL_CAPACITY, "INTEGER"));
        // The key words and the column list are passed as name and type, so the definition reads
        // as a table-level key over both columns; each server and protocol pair can then have at
        // most one row.
        builder.append(appendColumnDef(builder, "PRIMARY KEY", "(" + Fields.SERVER_PROTOCOL_TABLE_SERVER_NAME + ","
                + Fields.SERVER_PROTOCOL_TABLE_PROTOCOL_ID + ")"));

        createTable(db, Fields.SERVER_PROTOCOL_TABLE, builder.toString());
    }
}
