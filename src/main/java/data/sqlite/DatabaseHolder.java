/*
 * Owns one DatabaseOpenHelper and hands out its writable database, wrapped as a SupportDatabase.
 */
package data.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import rx.Observable;
import rx.functions.Func0;

public class DatabaseHolder {
   private final DatabaseOpenHelper helper;

   public DatabaseHolder(Context context, DatabaseConfig spec, MigrationList migrations) {
      this.helper = new DatabaseOpenHelper(context, spec, migrations);
   }

   /**
    * Package-level entry that the anonymous Func0 below uses to open the database.
    */
   static SupportDatabase getDatabase(DatabaseHolder holder) {
      return holder.openWritableDatabase();
   }

   private SupportDatabase openWritableDatabase() {
      SQLiteDatabase db = this.helper.getWritableDatabase();
      return new SqliteDatabaseWrapper(db);
   }

   public Observable observeDatabase() {
      // defer delays getWritableDatabase, and any create or upgrade it triggers, until
      // subscription; each subscriber gets a new wrapper.
      return Observable.defer(new Func0() {
         @Override
         public Observable call() {
            return Observable.just(getDatabase(DatabaseHolder.this));
         }
      });
   }
}
