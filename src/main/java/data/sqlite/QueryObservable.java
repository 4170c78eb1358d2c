/*
 * Turns a raw SQL query into a stream of entities: when called, it runs the query, passes the
 * cursor to the DAO's readFromCursor, and closes the cursor once that stream terminates. EntityDao
 * wraps it in Observable.defer, so the query runs once per subscription.
 */
package data.sqlite;

import android.database.Cursor;

import com.cyvano.log.AppLogger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.functions.Func0;

public final class QueryObservable implements Func0 {
   private final String[] args;
   private final EntityDao dao;
   private final SupportDatabase sqLiteDatabase;
   private final String query;

   public QueryObservable(EntityDao dao, SupportDatabase sqLiteDatabase, String query, String[] args) {
      Intrinsics.checkNotNullParameter(dao, "dao");
      Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
      Intrinsics.checkNotNullParameter(query, "query");
      Intrinsics.checkNotNullParameter(args, "args");
      this.dao = dao;
      this.sqLiteDatabase = sqLiteDatabase;
      this.query = query;
      this.args = args;
   }

   /**
    * Static accessor used by the inner CursorMapper.
    */
   public static final EntityDao getDao(QueryObservable observable) {
      return observable.dao;
   }

   /**
    * Applies the mapper and casts its result to Observable for flatMap.
    */
   private static final Observable invokeMapper(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      return (Observable)tmp0.invoke(p0);
   }

   @Override
   public Observable call() {
      AppLogger.INSTANCE.log(this.query);
      // rawQuery runs as soon as call is invoked, before any row is emitted.
      Observable rows = Observable.just(this.sqLiteDatabase.rawQuery(this.query, this.args));
      QueryObservable.CursorMapper mapper = new QueryObservable.CursorMapper();
      Observable q = rows.flatMap(o -> invokeMapper(mapper, o));
      Intrinsics.checkNotNullExpressionValue(q, "flatMap(...)");
      return q;
   }

   public final class CursorMapper extends Lambda implements Function1 {
      CursorMapper() {
         super(1);
      }

      public final Observable mapCursor(Cursor cursor) {
         // doOnTerminate closes the cursor after readFromCursor's stream completes or fails.
         return getDao(QueryObservable.this).readFromCursor(cursor).doOnTerminate(new CursorCloser(cursor));
      }

      @Override
      public Object invoke(Object p1) {
         return this.mapCursor((Cursor)p1);
      }
   }
}
