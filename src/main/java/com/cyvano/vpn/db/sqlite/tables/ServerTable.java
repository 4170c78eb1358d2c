/*
 * Defines the SQLite table of servers, keyed by name with the pop each belongs to. It is the root
 * table that the ServerQueries selects join the other tables onto.
 */
package com.cyvano.vpn.db.sqlite.tables;

import data.sqlite.SupportDatabase;
import data.sqlite.TableDefinition;

public class ServerTable extends TableDefinition {
    public static final class Fields {
        public static final String SERVER_TABLE = "server_table";

        public static final String SERVER_TABLE_NAME = "server_table_name";
        /**
         * The pop column is compared with the pop table's name in the join, so it should hold a
         * pop name.
         */
        public static final String SERVER_TABLE_POP = "server_table_pop";

        /** Alias of the averaged protocol capacity column */
        public static final String SERVER_CAPACITY_ALIAS = "serverCapacity";
    }

    public ServerTable() {
        super();
    }

    @Override
    public String getTableName() {
        return Fields.SERVER_TABLE;
    }

    @Override
    public void createSchema(SupportDatabase db) {
        StringBuilder builder = new StringBuilder();
        // The name is the primary key, which lets the REPLACE insert in ServerQueries overwrite an
        // existing server row.
        builder.append(appendColumnDef(builder, Fields.SERVER_TABLE_NAME, joinStrings("TEXT", "PRIMARY KEY")));
        builder.append(appendColumnDef(builder, Fields.SERVER_TABLE_POP, "TEXT"));

        createTable(db, Fields.SERVER_TABLE, builder.toString());
    }
}
