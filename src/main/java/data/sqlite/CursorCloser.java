/*
 * Closes the given cursor when called; QueryObservable runs it once a cursor's stream terminates.
 */
package data.sqlite;

import android.database.Cursor;

import rx.functions.Action0;

public class CursorCloser implements Action0 {
   private final Cursor cursor;

   public CursorCloser(Cursor cursor) {
      this.cursor = cursor;
   }

   @Override
   public void call() {
      this.cursor.close();
   }
}
