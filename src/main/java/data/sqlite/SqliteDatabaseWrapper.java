/*
 * Implements SupportDatabase by forwarding each call unchanged to an Android SQLiteDatabase, so
 * callers can work against the interface.
 */
package data.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class SqliteDatabaseWrapper implements SupportDatabase {
   private final SQLiteDatabase database;

   public SqliteDatabaseWrapper(SQLiteDatabase database) {
      this.database = database;
   }

   @Override
   public int delete(String table, String whereClause, String[] whereArgs) {
      return this.database.delete(table, whereClause, whereArgs);
   }

   @Override
   public void beginTransaction() {
      this.database.beginTransaction();
   }

   @Override
   public SQLiteStatement compileStatement(String querySql) {
      return this.database.compileStatement(querySql);
   }

   @Override
   public long insertWithOnConflict(String table, String nullColumnHack, ContentValues initialValues, int conflictAlgorithm) {
      return this.database.insertWithOnConflict(table, nullColumnHack, initialValues, conflictAlgorithm);
   }

   @Override
   public void execSql(String querySql, Object... queryArgs) {
      // Only the name differs: execSql maps to execSQL with the same SQL and bind arguments.
      this.database.execSQL(querySql, queryArgs);
   }

   @Override
   public void endTransaction() {
      this.database.endTransaction();
   }

   @Override
   public void setTransactionSuccessful() {
      this.database.setTransactionSuccessful();
   }

   @Override
   public Cursor rawQuery(String querySql, String[] queryString) {
      // The returned cursor belongs to the caller, who must close it; QueryObservable does this
      // with CursorCloser.
      return this.database.rawQuery(querySql, queryString);
   }

   @Override
   public void close() {
      // Closes the wrapped database itself. DatabaseHolder wraps the SQLiteOpenHelper's database
      // each time, so closing one wrapper affects the others.
      this.database.close();
   }
}
