/*
 * Defines the SQLite table that holds favorites as rows of a favorite name, a protocol id and an
 * item name, with an index on the favorite name so lookups by that name avoid a full scan.
 */
package com.cyvano.vpn.db.sqlite.tables;

import data.sqlite.SupportDatabase;
import data.sqlite.TableDefinition;

public class FavoriteTable extends TableDefinition {

    /**
     * The INDEX suffix is appended to a column name to form an index name, for example
     * favorite_table_favorite_name_index.
     */
    public static final class Fields {
        public static final String FAVORITE_TABLE = "favorite_table";

        public static final String FAVORITE_TABLE_FAVORITE_NAME = "favorite_table_favorite_name";
        public static final String FAVORITE_TABLE_PROTOCOL_ID = "favorite_table_protocol_id";
        public static final String FAVORITE_TABLE_ITEM_NAME = "favorite_table_item_name";

        public static final String INDEX = "_index";
    }

    public FavoriteTable() {
        super();
    }

    @Override
    public String getTableName() {
        return Fields.FAVORITE_TABLE;
    }

    @Override
    public void createSchema(SupportDatabase db) {
        StringBuilder builder = new StringBuilder();
        // No column is declared as a key, so SQLite accepts identical favorite rows.
        builder.append(appendColumnDef(builder, Fields.FAVORITE_TABLE_FAVORITE_NAME, "TEXT"));
        builder.append(appendColumnDef(builder, Fields.FAVORITE_TABLE_PROTOCOL_ID, "INTEGER"));
        builder.append(appendColumnDef(builder, Fields.FAVORITE_TABLE_ITEM_NAME, "TEXT"));

        createTable(db, Fields.FAVORITE_TABLE, builder.toString());

        // The index is named from the column name plus the suffix and covers only the favorite
        // name.
        createIndex(db, Fields.FAVORITE_TABLE_FAVORITE_NAME + Fields.INDEX, Fields.FAVORITE_TABLE, Fields.FAVORITE_TABLE_FAVORITE_NAME);
    }

}
