package data.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import W3.e_2;

public class DatabaseHolder {
   private final DatabaseOpenHelper helper;

   public DatabaseHolder(Context context, DatabaseConfig spec, MigrationList migrations) {
      this.helper = new DatabaseOpenHelper(context, spec, migrations);
   }

   static SupportDatabase getDatabase(DatabaseHolder holder) {
      return holder.openWritableDatabase();
   }

   /**
    * A new wrapper on each call; the first call may create or upgrade the database.
    */
   private SupportDatabase openWritableDatabase() {
      SQLiteDatabase db = this.helper.getWritableDatabase();
      return new SqliteDatabaseWrapper(db);
   }

   public e_2 observeDatabase() {
      // The database is opened when call runs, not when observeDatabase is called.
      return e_2.i(new a4.d_2() {
         @Override
         public e_2 call() {
            return e_2.x(getDatabase(DatabaseHolder.this));
         }
      });
   }
}
