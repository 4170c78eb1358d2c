package data.sqlite;

import android.database.Cursor;

/**
 * Closes the cursor it wraps each time call runs.
 */
public class CursorCloser implements a4.a_2 {
   private final Cursor cursor;

   public CursorCloser(Cursor cursor) {
      this.cursor = cursor;
   }

   @Override
   public void call() {
      this.cursor.close();
   }
}
