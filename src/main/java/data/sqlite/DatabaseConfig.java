package data.sqlite;

import java.util.List;

/**
 * Supplies DatabaseOpenHelper with the name, version and tables in creation order.
 */
public interface DatabaseConfig {
   /**
    * Gets the current version of the database
    */
   int getVersion();

   /**
    * Gets the ordered list of its table definitions
    */
   List<TableDefinition> getTables();

   /**
    * Gets the name of the database e.g. my_database.db
    */
   String getDatabaseName();
}
