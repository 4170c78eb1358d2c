/*
 * Pushes each row of a cursor into an RxJava subscriber, one object per row, and stops early once
 * the subscriber unsubscribes.
 */
package com.cyvano.db.sqlite

import android.database.Cursor
import com.cyvano.log.TimberBreeze
import rx.Subscriber
import rx.functions.Action1

class IterateCursorAction<T>(private val cursorDelegate: CursorDelegate<T>) : Action1<Subscriber<in T>> {
    override fun call(subscriber: Subscriber<in T>) {
        val cursor: Cursor = cursorDelegate.cursor

        // An empty cursor is reported as EmptyCursorException, so a query with no rows ends in
        // onError and never in onCompleted.
        if (!cursor.moveToFirst()) {
            subscriber.onError(EmptyCursorException())
            return
        }

        while (!subscriber.isUnsubscribed) {
            try {
                subscriber.onNext(cursorDelegate.`object`)
            } catch(exception: Exception) {
                TimberBreeze.d("catching the random bug where object creation fails:  $exception.message)",
                        subscriber.onError(exception))
                return
            }

            // Moving past the last row ends the loop and completes the stream.
            if (!cursor.moveToNext()) {
                break
            }
        }

        subscriber.onCompleted()
    }
}
