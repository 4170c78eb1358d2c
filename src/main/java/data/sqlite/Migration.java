package data.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * One schema step. MigrationList runs it when its target is above the old version and at most the
 * new one.
 */
public interface Migration {
   /**
    * Gets the version that the migration upgrades to.
    */
   int getTargetVersion();

   /**
    * Called when the owning database upgrades to or past the target version.
    */
   void migrate(Context context, SQLiteDatabase db);
}
