/*
 * Helpers for subclasses that describe one table and build its schema through SupportDatabase.
 */
package data.sqlite;

import com.cyvano.log.AppLogger;

import java.util.Locale;

public abstract class TableDefinition {
   private boolean deleteOnUpdate;

   protected static String appendColumnDef(StringBuilder builder, String columnName, String columnTypeQualifiers) {
      // Returns only the new fragment and leaves builder unchanged: an empty builder with id and
      // INTEGER gives "id INTEGER", otherwise ", id INTEGER".
      return (new StringBuilder()).append(builder.length() == 0 ? "" : ", ").append(columnName).append(" ").append(columnTypeQualifiers).toString();
   }

   public abstract void createSchema(SupportDatabase wrapper);

   public abstract String getTableName();

   protected static void createIndex(SupportDatabase wrapper, String name, String tableName, String columns) {
      // Unlike createTable, this has no IF NOT EXISTS, so the index name must not exist yet.
      wrapper.execSql(String.format(Locale.ENGLISH, "CREATE INDEX %s ON %s(%s)", name, tableName, columns));
   }

   protected static void createTable(SupportDatabase wrapper, String tableName, String columnList) {
      wrapper.execSql("CREATE TABLE IF NOT EXISTS " + tableName + "(" + columnList + ")");
      AppLogger.INSTANCE.log("Finished creating table: %s", tableName);
   }

   protected static String joinStrings(String... strings) {
      StringBuilder builder = new StringBuilder();

      // Joins with single spaces: INTEGER and NOT NULL give "INTEGER NOT NULL", and no arguments
      // give no text.
      for(int i = 0; i < strings.length; ++i) {
         String string = strings[i];
         if (i != 0) {
            builder.append(' ');
         }

         builder.append(string);
      }

      return builder.toString();
   }
}
