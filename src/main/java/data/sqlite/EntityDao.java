/*
 * Base for storing and querying one entity type: subclasses supply the insert, update and
 * cursor-reading steps. This class wraps writes in transactions and queries in deferred streams.
 */
package data.sqlite;

import android.database.Cursor;

import com.cyvano.log.AppLogger;

import rx.Observable;

public abstract class EntityDao<T> {
   protected abstract void insertEntities(SupportDatabase db, T[] items);

   protected abstract void updateEntities(SupportDatabase db, T[] items);

   protected abstract long insertEntity(SupportDatabase db, T item);

   protected abstract void updateEntity(SupportDatabase db, T item);

   public Observable<T> observeQuery(SupportDatabase db, String query, final String... args) {
      // defer runs the query again on each subscription rather than now.
      return Observable.defer(new QueryObservable(this, db, query, args));
   }

   protected abstract Observable<T> readFromCursor(Cursor cursor);

   public void storeItems(SupportDatabase db, T... items) {
      long startTime = System.currentTimeMillis();
      db.beginTransaction();

      try {
         this.insertEntities(db, items);
         db.setTransactionSuccessful();
         this.updateEntities(db, items);
      } finally {
         // endTransaction runs even if a step throws; without the success mark, Android rolls the
         // work back.
         db.endTransaction();
      }

      long endTime = System.currentTimeMillis() - startTime;
      AppLogger.INSTANCE.log("Timing: Store Item took %s ms", endTime);
   }

   public T upsertItem(SupportDatabase db, T item) {
      db.beginTransaction();

      try {
         insertEntity(db, item);
         updateEntity(db, item);
         // Insert and update are marked successful together, so a throw in either undoes both.
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

      return item;
   }
}
