package data.sqlite;

import android.database.Cursor;

import W3.e_2;

public abstract class EntityDao {
   protected abstract void insertEntities(SupportDatabase db, Object[] items);

   protected abstract void updateEntities(SupportDatabase db, Object[] items);

   protected abstract long insertEntity(SupportDatabase db, Object item);

   protected abstract void updateEntity(SupportDatabase db, Object item);

   /**
    * The query runs when QueryObservable.call is invoked, not in this method.
    */
   public e_2 observeQuery(SupportDatabase db, String query, final String... args) {
      return e_2.i(new QueryObservable(this, db, query, args));
   }

   protected abstract e_2 readFromCursor(Cursor cursor);

   public void storeItems(SupportDatabase db, Object... items) {
      long startTime = System.currentTimeMillis();
      // endTransaction in finally commits only if setTransactionSuccessful ran; a throw before it
      // rolls back.
      db.beginTransaction();

      try {
         this.insertEntities(db, items);
         db.setTransactionSuccessful();
         this.updateEntities(db, items);
      } finally {
         db.endTransaction();
      }

      long endTime = System.currentTimeMillis() - startTime;
      // Elapsed time in milliseconds, including the commit.
      y0.a_2.a.b("Timing: Store Item took %s ms", endTime);
   }

   /**
    * Insert then update in one transaction; if either throws, both roll back. Returns the same
    * item it was given.
    */
   public Object upsertItem(SupportDatabase db, Object item) {
      db.beginTransaction();

      try {
         insertEntity(db, item);
         updateEntity(db, item);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

      return item;
   }
}
