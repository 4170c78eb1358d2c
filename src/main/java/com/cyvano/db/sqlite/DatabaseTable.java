/*
 * Provides static SQL helpers that subclasses call to create, clear, drop and index a named table,
 * each issuing one statement through ISQLiteDatabase and, for the table-level ones, logging the
 * outcome. Abstract per-table methods bind these helpers to a concrete table. Table, column and
 * index text is concatenated straight into the SQL, so callers must pass valid identifiers and
 * column definitions.
 */
package com.cyvano.db.sqlite;

import androidx.annotation.NonNull;

import com.cyvano.log.TimberBreeze;

import java.util.Locale;

/**
 * Defines a set of operations that may be executed to reach the database. This is just a helper class for working with tables.
 */
public abstract class DatabaseTable {

  /**
   * Whether all rows within the table should be deleted upon update.
   */
  private boolean deleteOnUpdate;

  protected static void deleteTable(ISQLiteDatabase database, String databaseTable) {

    // Passing null for both the where clause and its arguments removes every row while keeping the
    // table itself; the returned count is only logged.
    int deletedCount = database.delete(databaseTable, null, null);
    TimberBreeze.INSTANCE.d("Deleted %s rows from %s", deletedCount, databaseTable);
  }

  public abstract void deleteTable(ISQLiteDatabase database);

  protected static void dropTable(ISQLiteDatabase database, String databaseTable) {

    // IF EXISTS makes dropping a table that is not there a no-op rather than an error.
    database.execSQL("DROP TABLE IF EXISTS " + databaseTable);
    TimberBreeze.INSTANCE.d("Dropped database table: %s", databaseTable);
  }

  public abstract void dropTable(ISQLiteDatabase database);

  public abstract String getDatabaseName();

  public abstract void initTable(ISQLiteDatabase database);

  public boolean shouldDeleteOnUpdate() {

    return this.deleteOnUpdate;
  }

  protected static void createTable(ISQLiteDatabase database, String databaseTable,
                                    String options) {

    // options becomes the parenthesised column definition list, e.g. "id INTEGER PRIMARY KEY, name
    // TEXT"; IF NOT EXISTS leaves an existing table untouched.
    database.execSQL("CREATE TABLE IF NOT EXISTS " + databaseTable + "(" + options + ")");
    TimberBreeze.INSTANCE.d("Finished creating table: %s", databaseTable);
  }

  protected static String joinOptions(@NonNull String... options) {

    StringBuilder sb = new StringBuilder();
    // Joins with single spaces, e.g. ("INTEGER", "NOT NULL") gives "INTEGER NOT NULL"; an empty
    // array gives an empty string.
    for (int i = 0; i < options.length; i++) {

      String option = options[i];
      if (i != 0) {

        sb.append(' ');
      }

      sb.append(option);
    }

    return sb.toString();
  }

  protected static String appendColumn(StringBuilder sb, String column, String type) {

    // sb is only read, never written: the caller must append the returned fragment, which starts
    // with a comma only when sb already holds content.
    return (sb.length() == 0 ? "" : ", ") + column + " " + type;
  }

  protected static void createUniqueIndex(ISQLiteDatabase database, String indexName,
                                          String tableName,
                                          String indexString) {
    // Locale.ENGLISH keeps the generated statement independent of the device locale.
    database.execSQL(
            String.format(Locale.ENGLISH, "CREATE UNIQUE INDEX %s ON %s(%s)", indexName, tableName,
                    indexString));
  }

  protected static void createIndex(ISQLiteDatabase database, String indexName, String tableName,
                                    String indexString) {

    database.execSQL(String.format(Locale.ENGLISH,"CREATE INDEX %s ON %s(%s)", indexName, tableName, indexString));
  }
}
