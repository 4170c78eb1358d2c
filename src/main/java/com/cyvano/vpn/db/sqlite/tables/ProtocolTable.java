/*
 * Defines the SQLite table of protocol settings keyed by an integer id: name, cipher, port,
 * protocol, scramble flag and word, hostname and remote id. Server-protocol rows point at this id,
 * and ServerQueries joins through that link when filtering servers by protocol name.
 */
package com.cyvano.vpn.db.sqlite.tables;

import data.sqlite.SupportDatabase;
import data.sqlite.TableDefinition;

public class ProtocolTable extends TableDefinition {
    public static final class Fields {
        public static final String PROTOCOL_TABLE = "protocol_table";
        /**
         * Server-protocol rows and favorite rows hold values of this id as their protocol id.
         */
        public static final String PROTOCOL_TABLE_ID = "protocol_table_id";
        public static final String PROTOCOL_TABLE_NAME = "protocol_table_name";
        public static final String PROTOCOL_TABLE_CIPHER = "protocol_table_cipher";
        public static final String PROTOCOL_TABLE_PORT = "protocol_table_port";
        public static final String PROTOCOL_TABLE_PROTOCOL = "protocol_table_protocol";
        public static final String PROTOCOL_TABLE_SCRAMBLE_ENABLED = "protocol_table_scramble_enabled";
        public static final String PROTOCOL_TABLE_SCRAMBLE_WORD = "protocol_table_scramble_word";
        public static final String PROTOCOL_TABLE_HOSTNAME = "protocol_table_hostname";
        public static final String PROTOCOL_TABLE_REMOTE_ID = "protocol_table_remote_id";

        public static final String INDEX = "_index";
    }

    public ProtocolTable() {
        super();
    }

    @Override
    public String getTableName() {
        return Fields.PROTOCOL_TABLE;
    }

    @Override
    public void createSchema(SupportDatabase db) {
        StringBuilder builder = new StringBuilder();
        // The id is the primary key, so each protocol id maps to one row; this keeps the protocol
        // join from adding rows per server-protocol row.
        builder.append(appendColumnDef(builder, Fields.PROTOCOL_TABLE_ID, joinStrings("INTEGER", "PRIMARY KEY")));
        builder.append(appendColumnDef(builder, Fields.PROTOCOL_TABLE_NAME, "TEXT"));
        builder.append(appendColumnDef(builder, Fields.PROTOCOL_TABLE_CIPHER, "TEXT"));
        builder.append(appendColumnDef(builder, Fields.PROTOCOL_TABLE_PORT, "INTEGER"));
        builder.append(appendColumnDef(builder, Fields.PROTOCOL_TABLE_PROTOCOL, "TEXT"));
        // SQLite has no boolean type, so the scramble flag is kept as an integer column.
        builder.append(appendColumnDef(builder, Fields.PROTOCOL_TABLE_SCRAMBLE_ENABLED, "INTEGER"));
        builder.append(appendColumnDef(builder, Fields.PROTOCOL_TABLE_SCRAMBLE_WORD, "TEXT"));
        builder.append(appendColumnDef(builder, Fields.PROTOCOL_TABLE_HOSTNAME, "TEXT"));
        builder.append(appendColumnDef(builder, Fields.PROTOCOL_TABLE_REMOTE_ID, "TEXT"));

        createTable(db, Fields.PROTOCOL_TABLE, builder.toString());

        // The index on the protocol name serves the protocol-name filter in ServerQueries, which
        // compares this column with a bound value.
        createIndex(db, Fields.PROTOCOL_TABLE_NAME + Fields.INDEX, Fields.PROTOCOL_TABLE, Fields.PROTOCOL_TABLE_NAME);
    }
}
