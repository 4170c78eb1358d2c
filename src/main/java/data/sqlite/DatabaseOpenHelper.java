/*
 * Connects SQLiteOpenHelper to a DatabaseConfig and a MigrationList: a new database gets every
 * configured table, and an upgrade runs the migrations between the two versions.
 */
package data.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyvano.log.AppLogger;

import java.util.Iterator;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
   private final Context context;
   private final MigrationList migrations;
   private final DatabaseConfig config;

   public DatabaseOpenHelper(Context context, DatabaseConfig config, MigrationList migrations) {
      // Name and version come from the config; raising getVersion is what makes SQLiteOpenHelper
      // call onUpgrade.
      super(context, config.getDatabaseName(), null, config.getVersion());
      this.context = context;
      this.config = config;
      this.migrations = migrations;
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
      SupportDatabase wrapper = new SqliteDatabaseWrapper(db);
      // The raw database is wrapped so that table definitions only see SupportDatabase.
      this.createAllTables(wrapper);
   }

   public void createAllTables(SupportDatabase wrapper) {
      // Tables are created in the order getTables returns them.
      Iterator<TableDefinition> iterator = this.config.getTables().iterator();

      while(iterator.hasNext()) {
         TableDefinition tableDefinition = iterator.next();
         tableDefinition.createSchema(wrapper);
      }

      AppLogger.INSTANCE.log("Finished creating database: %s", this.config.getDatabaseName());
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Only a real version increase reaches the MigrationList.
      if (newVersion > oldVersion) {
         this.migrations.migrate(this.context, db, oldVersion, newVersion);
      }

   }
}
