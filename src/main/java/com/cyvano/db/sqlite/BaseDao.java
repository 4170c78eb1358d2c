package com.cyvano.db.sqlite;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.cyvano.log.TimberBreeze;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

/**
 * Subclasses supply the cursor mapping, the insert and update steps, and the post-store and
 * post-update hooks that run inside the transactions below.
 */
public abstract class BaseDao<T> implements IBaseDao<T> {

  @NonNull
  protected abstract Observable<T> buildResult(@NonNull Cursor cursor);

  /**
   * Use this method when you need to perform an insert that isn't going to conflict with any
   * existing data. Called inside the transaction opened by storeItems.
   *
   * @param database actual database object
   * @param items items to be bulk inserted
   */
  protected abstract void bulkInsert(@NonNull ISQLiteDatabase database, @NonNull T[] items);

  protected abstract void postStore(@NonNull ISQLiteDatabase database, @NonNull T[] items);

  protected abstract long updateItem(@NonNull ISQLiteDatabase database, @NonNull T item);

  protected abstract void postUpdate(@NonNull ISQLiteDatabase database, @NonNull T item);

  /**
   * The leading space lets this be appended straight to a query. groupBy("a", "b") gives " GROUP
   * BY a, b"; no columns leaves just " GROUP BY ".
   */
  public static String groupBy(String... columns) {
    StringBuilder sb = new StringBuilder();
    sb.append(" GROUP BY ");

    for (int i = 0; i < columns.length; i++) {
      String column = columns[i];
      sb.append(column);
      if (i < columns.length - 1) {
        sb.append(", ");
      }
    }

    return sb.toString();
  }

  /**
   * Stores an item in the database.
   *
   * @param database actual database
   * @param items the items to be stored
   */
  @Override
  public void storeItems(@NotNull final ISQLiteDatabase database, @NotNull final T... items) {
    final long sTime = System.currentTimeMillis();
    // endTransaction in finally closes the transaction even if bulkInsert throws. postStore runs
    // after the success mark, unlike postUpdate in update.
    database.beginTransaction();
    try {
      bulkInsert(database, items);
      database.setTransactionSuccessful();
      postStore(database, items);
    }
    finally {
      database.endTransaction();
    }
    // Skipped when an exception escapes, so only completed stores are timed.
    final long eTime = System.currentTimeMillis();
    TimberBreeze.INSTANCE.d("Timing: Store Item took %s ms", eTime - sTime);
  }

  /**
   * Updates an item, and then runs the post update
   *
   * @param database actual database
   * @param item item
   * @return the item
   */
  @NonNull
  @Override
  public T update(@NonNull final ISQLiteDatabase database, @NonNull final T item) {
    database.beginTransaction();
    try {
      // The long returned by updateItem is ignored. A throw from either step skips the success
      // mark.
      updateItem(database, item);
      postUpdate(database, item);
      database.setTransactionSuccessful();
    }
    finally {
      database.endTransaction();
    }

    return item;
  }

  /**
   * Performs the sql sent in.
   *
   * @param query the query
   * @return an observable of the query results
   */
  @Override
  @NotNull
  public Observable<T> performQuery(@NotNull final ISQLiteDatabase database, @NotNull final String query,
                                       @NotNull final String... whereArgs) {
    // Deferred, so the query runs only on subscription and again for each subscriber.
    return Observable.defer(new PerformQuery<>(this, database, query, whereArgs));
  }
}
