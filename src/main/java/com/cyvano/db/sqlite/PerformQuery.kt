/*
 * Runs a raw SQL query when called, turns the cursor into a stream through the DAO's buildResult,
 * and hands the cursor to CloseAction once that stream completes or errors.
 */
package com.cyvano.db.sqlite

import com.cyvano.log.TimberBreeze
import rx.Observable
import rx.functions.Func0

class PerformQuery<T>(private val dao: BaseDao<T>, private val sqLiteDatabase: ISQLiteDatabase,
                      private val query: String, private val args: Array<String>) : Func0<Observable<T>> {

    override fun call(): Observable<T> {
        TimberBreeze.d(query)

        return Observable.just(sqLiteDatabase.rawQuery(query, args))
                .flatMap { cursor -> dao.buildResult(cursor).doOnTerminate(CloseAction(cursor)) }
    }
}
