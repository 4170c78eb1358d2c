/*
 * Abstracts the SQLite calls the data layer needs, so DAOs and table definitions do not depend on
 * SQLiteDatabase directly; close comes from Closeable.
 */
package data.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {

   /**
    * Pair each call with endTransaction, as EntityDao does in a finally block.
    */
   void beginTransaction();

   SQLiteStatement compileStatement(String querySql);

   int delete(String table, String whereClause, String[] whereArgs);

   void endTransaction();

   void execSql(String querySql, Object... queryArgs);

   long insertWithOnConflict(String table, String nullColumnHack, ContentValues initialValues, int conflictAlgorithm);

   Cursor rawQuery(String querySql, String[] queryString);

   void setTransactionSuccessful();

}
