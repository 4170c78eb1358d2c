/*
 * Runs the migrations that lie between two database versions.
 */
package data.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class MigrationList {
   private List<Migration> migrations;

   public MigrationList(List<Migration> migrations) {
      this.migrations = migrations;
   }

   public void migrate(Context context, SQLiteDatabase db, int oldVersion, int newVersion) {
      for (Migration migration : this.migrations) {
         // Targets in (oldVersion, newVersion] run in list order: old 2 and new 4 run targets 3
         // and 4, but not 2 or 5.
         if (migration.getTargetVersion() > oldVersion && migration.getTargetVersion() <= newVersion) {
            migration.migrate(context, db);
         }
      }
   }
}
