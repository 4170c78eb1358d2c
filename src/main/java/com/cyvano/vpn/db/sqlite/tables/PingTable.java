/*
 * Defines the SQLite table that keeps one ping value per name. ServerQueries left-joins it on the
 * server name, so a server without a row here gets NULL ping columns instead of being dropped.
 */
package com.cyvano.vpn.db.sqlite.tables;

import data.sqlite.SupportDatabase;
import data.sqlite.TableDefinition;

public class PingTable extends TableDefinition {
    public static final class Fields {
        public static final String PING_TABLE = "ping_table";

        public static final String PING_TABLE_PING_NAME = "ping_table_ping_name";
        public static final String PING_TABLE_PING = "ping_table_ping";

    }

    public PingTable() {
        super();
    }

    @Override
    public String getTableName() {
        return Fields.PING_TABLE;
    }

    @Override
    public void createSchema(SupportDatabase db) {
        StringBuilder builder = new StringBuilder();

        // As the primary key, the name occurs at most once, so joining on it adds no extra rows
        // per server.
        builder.append(appendColumnDef(builder, Fields.PING_TABLE_PING_NAME, joinStrings("TEXT", "PRIMARY KEY")));
        builder.append(appendColumnDef(builder, Fields.PING_TABLE_PING, "INTEGER"));

        createTable(db, Fields.PING_TABLE, builder.toString());

    }
}
