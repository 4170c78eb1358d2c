package data.sqlite;

import android.database.Cursor;

import W3.e_2;

import d3.l_2;

import e3.m_2;
import e3.n_2;

/**
 * Runs the query with args each time call is invoked and maps the cursor through the DAO's
 * readFromCursor.
 */
public final class QueryObservable implements a4.d_2 {
   private final String[] args;
   private final EntityDao dao;
   private final SupportDatabase sqLiteDatabase;
   private final String query;

   public QueryObservable(EntityDao dao, SupportDatabase sqLiteDatabase, String query, String[] args) {
      m_2.g(dao, "dao");
      m_2.g(sqLiteDatabase, "sqLiteDatabase");
      m_2.g(query, "query");
      // All four arguments must be non-null.
      m_2.g(args, "args");
      this.dao = dao;
      this.sqLiteDatabase = sqLiteDatabase;
      this.query = query;
      this.args = args;
   }

   public static final EntityDao getDao(QueryObservable observable) {
      return observable.dao;
   }

   private static final e_2 invokeMapper(l_2 tmp0, Object p0) {
      m_2.g(tmp0, "$tmp0");
      Object result = tmp0.k(p0);
      return (e_2)result;
   }

   @Override
   public e_2 call() {
      // Logs the raw SQL text, not args.
      y0.a_2.a.b(this.query);
      // The cursor is opened here; within this class only the CursorCloser from mapCursor closes
      // it.
      e_2 rows = e_2.x(this.sqLiteDatabase.rawQuery(this.query, this.args));
      QueryObservable.CursorMapper mapper = new QueryObservable.CursorMapper();
      e_2 q = rows.r(o -> invokeMapper(mapper, o));
      m_2.f(q, "flatMap(...)");
      return q;
   }

   public final class CursorMapper extends n_2 implements l_2 {
      CursorMapper() {
         super(1);
      }

      public final e_2 mapCursor(Cursor cursor) {
         // Each cursor gets its own CursorCloser.
         return getDao(QueryObservable.this).readFromCursor(cursor).m(new CursorCloser(cursor));
      }

      @Override
      public Object k(Object p1) {
         return this.mapCursor((Cursor)p1);
      }
   }
}
