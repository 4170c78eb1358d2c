/*
 * Base for reading a cursor one row at a time: subclasses implement createItem with the typed
 * getters, which read the current row by column name. observeRows emits items through
 * CursorObservable, which moves this same cursor row by row on the RxJava IO scheduler.
 */
package data.sqlite;

import android.database.Cursor;

import com.cyvano.log.AppLogger;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public abstract class CursorDelegate {
   private final Cursor cursor;

   public CursorDelegate(Cursor cursor) {
      // The cursor is required and is moved to its first row right away, so the getters work
      // before any stream starts.
      if (cursor != null) {
         this.cursor = cursor;
         this.cursor.moveToFirst();
      } else {
         throw new NullPointerException("Cursor cannot be null.");
      }
   }

   public abstract Object createItem();

   protected Boolean getBoolean(String columnName) {
      return this.getBooleanOrDefault(columnName, null);
   }

   protected Boolean getBooleanOrDefault(String columnName, Boolean defaultValue) {
      Integer columnIndex = this.getColumnIndex(columnName);
      // -1 is what Cursor.getColumnIndex gives for an unknown column; a missing column yields
      // null, not defaultValue.
      if (columnIndex == null || columnIndex == -1) {
         AppLogger.INSTANCE.warn("Attempted to retrieve non-existent Boolean column: %s", columnName);
         return null;
      } else if (this.cursor.isNull(columnIndex)) {
         return defaultValue;
      } else {
         int intValue = this.cursor.getInt(columnIndex);
         // Only 1 maps to true; 0, 2 or -1 all give false.
         return intValue == 1;
      }
   }

   protected Cursor getCursor() {
      return this.cursor;
   }

   protected Double getDouble(String columnName) {
      Integer columnIndex = this.getColumnIndex(columnName);
      if (columnIndex != null && columnIndex != -1) {
         return this.cursor.getDouble(columnIndex);
      } else {
         AppLogger.INSTANCE.warn("Attempted to retrieve non-existent Double column: %s", columnName);
         return null;
      }
   }

   protected Integer getColumnIndex(String columnName) {
      return this.cursor.getColumnIndex(columnName);
   }

   protected Integer getInteger(String columnName) {
      Integer columnIndex = this.getColumnIndex(columnName);
      if (columnIndex != null && columnIndex != -1) {
         return this.cursor.getInt(columnIndex);
      } else {
         AppLogger.INSTANCE.warn("Attempted to retrieve non-existent Integer column: %s", columnName);
         return null;
      }
   }

   protected Long getLong(String columnName) {
      Integer columnIndex = this.getColumnIndex(columnName);
      if (columnIndex != null && columnIndex != -1) {
         return this.cursor.getLong(columnIndex);
      } else {
         AppLogger.INSTANCE.warn("Attempted to retrieve non-existent Long column: %s", columnName);
         return null;
      }
   }

   protected String getString(String columnName) {
      Integer columnIndex = this.getColumnIndex(columnName);
      if (columnIndex != null && columnIndex != -1) {
         return this.cursor.getString(columnIndex);
      } else {
         AppLogger.INSTANCE.warn("Attempted to retrieve non-existent String column: %s", columnName);
         return null;
      }
   }

   public Observable observeRows() {
      // onErrorResumeNext turns any error, including EmptyCursorException for a cursor with no
      // rows, into a plain completion with no items.
      return Observable.create(subscriber -> subscribeRows(subscriber)).onBackpressureBuffer().onErrorResumeNext(Observable.empty());
   }

   private void subscribeRows(Subscriber subscriber) {
      // The subscriber is itself the emitted item, so CursorObservable receives it on an IO thread
      // and drives the rows from there.
      Observable.just(subscriber).onBackpressureBuffer().subscribeOn(Schedulers.io()).subscribe(new CursorObservable(this));
   }
}
