package data.sqlite;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DatabaseSpec implements DatabaseConfig {
   private String databaseName;
   /**
    * Keyed by table name in insertion order, so tables are created in the order they were added.
    */
   private LinkedHashMap<String, TableDefinition> tables;
   private int version;

   public DatabaseSpec(String databaseName, int version) {
      this.databaseName = databaseName;
      this.version = version;
      this.tables = new LinkedHashMap();
   }

   /**
    * Gets the name of the database e.g. my_database.db
    */
   @Override
   public String getDatabaseName() {
      return this.databaseName;
   }

   /**
    * Gets the ordered list of its table definitions
    */
   @Override
   public List<TableDefinition> getTables() {
      // A new list on each call; changing it does not alter the spec.
      return new ArrayList<TableDefinition>(tables.values());
   }

   /**
    * Gets the current version of the database
    */
   @Override
   public int getVersion() {
      return this.version;
   }

   public void addTable(TableDefinition table) {
      // A name already present replaces the earlier definition but keeps its original position.
      this.tables.put(table.getTableName(), table);
   }
}
