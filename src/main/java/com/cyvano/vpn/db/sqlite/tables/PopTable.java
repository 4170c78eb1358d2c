/*
 * Defines the SQLite table of pops: name, city, country, country code and coordinates.
 * ServerQueries joins servers to it through the server's pop column and filters by country code,
 * city or pop name.
 */
package com.cyvano.vpn.db.sqlite.tables;

import data.sqlite.SupportDatabase;
import data.sqlite.TableDefinition;

public class PopTable extends TableDefinition {
    public static final class Fields {
        public static final String POP_TABLE = "pop_table";

        public static final String POP_TABLE_NAME = "pop_table_name";
        public static final String POP_TABLE_CITY = "pop_table_city";
        public static final String POP_TABLE_COUNTRY = "pop_table_country";
        public static final String POP_TABLE_COUNTRY_CODE = "pop_table_country_code";
        public static final String POP_TABLE_LAT = "pop_table_lat";
        public static final String POP_TABLE_LNG = "pop_table_lng";

        /**
         * This is an alias for a computed result column; createSchema never creates it as a
         * column.
         */
        public static final String POP_TABLE_ALIAS_SERVER_COUNT = "serverCount";

        public static final String INDEX = "_index";
    }

    public PopTable() {
        super();
    }

    @Override
    public String getTableName() {
        return Fields.POP_TABLE;
    }

    @Override
    public void createSchema(SupportDatabase db) {
        StringBuilder builder = new StringBuilder();
        // The pop name is the primary key, so the server join on it matches at most one pop per
        // server.
        builder.append(appendColumnDef(builder, Fields.POP_TABLE_NAME, joinStrings("TEXT", "PRIMARY KEY")));
        builder.append(appendColumnDef(builder, Fields.POP_TABLE_CITY, "TEXT"));
        builder.append(appendColumnDef(builder, Fields.POP_TABLE_COUNTRY, "TEXT"));
        builder.append(appendColumnDef(builder, Fields.POP_TABLE_COUNTRY_CODE, "TEXT"));
        builder.append(appendColumnDef(builder, Fields.POP_TABLE_LAT, "INTEGER"));
        builder.append(appendColumnDef(builder, Fields.POP_TABLE_LNG, "INTEGER"));

        createTable(db, Fields.POP_TABLE, builder.toString());

        // Index names are built by adding the suffix to the column name, for example
        // pop_table_city_index for the city column.
        createIndex(db, Fields.POP_TABLE_CITY + Fields.INDEX, Fields.POP_TABLE, Fields.POP_TABLE_CITY);
        createIndex(db, Fields.POP_TABLE_COUNTRY + Fields.INDEX, Fields.POP_TABLE, Fields.POP_TABLE_COUNTRY);
    }
}
