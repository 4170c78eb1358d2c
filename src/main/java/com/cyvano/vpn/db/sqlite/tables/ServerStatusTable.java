/*
 * Defines the SQLite status table with one row per server, holding maintenance, scheduled and
 * exists flags plus an ip. ServerQueries left-joins it on the server name and has an update that
 * sets the exists flag across all rows.
 */
package com.cyvano.vpn.db.sqlite.tables;

import data.sqlite.SupportDatabase;
import data.sqlite.TableDefinition;

public class ServerStatusTable extends TableDefinition {
    public static final class Fields {
        public static final String SERVER_STATUS_TABLE = "server_status_table";
        public static final String SERVER_STATUS_TABLE_SERVER_NAME = "server_status_table_server_name";
        public static final String SERVER_STATUS_TABLE_MAINTENANCE = "server_status_table_maintenance";
        public static final String SERVER_STATUS_TABLE_SCHEDULED = "server_status_table_scheduled";
        /**
         * The exists flag is written for every status row at once by ServerQueries' update, which
         * binds a single value and has no WHERE clause.
         */
        public static final String SERVER_STATUS_TABLE_EXISTS = "server_status_table_exists";
        public static final String SERVER_STATUS_TABLE_IP = "server_status_table_ip";
    }

    public ServerStatusTable() {
        super();
    }

    @Override
    public String getTableName() {
        return Fields.SERVER_STATUS_TABLE;
    }

    @Override
    public void createSchema(SupportDatabase db) {
        StringBuilder builder = new StringBuilder();
        // The server name as primary key limits each server to one status row, so the status join
        // in ServerQueries never multiplies rows.
        builder.append(appendColumnDef(builder, Fields.SERVER_STATUS_TABLE_SERVER_NAME, joinStrings("TEXT", "PRIMARY KEY")));
        builder.append(appendColumnDef(builder, Fields.SERVER_STATUS_TABLE_MAINTENANCE, "INTEGER"));
        builder.append(appendColumnDef(builder, Fields.SERVER_STATUS_TABLE_SCHEDULED, "INTEGER"));
        builder.append(appendColumnDef(builder, Fields.SERVER_STATUS_TABLE_EXISTS, "INTEGER"));
        builder.append(appendColumnDef(builder, Fields.SERVER_STATUS_TABLE_IP, "TEXT"));

        createTable(db, Fields.SERVER_STATUS_TABLE, builder.toString());
    }
}
