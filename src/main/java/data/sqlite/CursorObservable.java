/*
 * Drives a CursorDelegate's rows into an RxJava subscriber, emitting one createItem result per row
 * and then completing. The cursor is the delegate's own, so each move here changes which row its
 * getters read.
 */
package data.sqlite;

import android.database.Cursor;

import com.cyvano.log.AppLogger;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import rx.Subscriber;
import rx.functions.Action1;

public final class CursorObservable implements Action1 {
    private final CursorDelegate cursorDelegate;

    public CursorObservable(CursorDelegate cursorDelegate) {
        Intrinsics.checkNotNullParameter(cursorDelegate, "cursorDelegate");
        this.cursorDelegate = cursorDelegate;
    }

    public void call(Subscriber subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        Cursor cursor = cursorDelegate.getCursor();
        // moveToFirst resets the position, so emission starts at row one. No rows gives
        // EmptyCursorException and no onCompleted.
        if (!cursor.moveToFirst()) {
            subscriber.onError(new EmptyCursorException());
            return;
        }
        do {
            // Unsubscribing ends the loop early; onCompleted still follows.
            if (subscriber.isUnsubscribed()) {
                break;
            }

            // A failure in createItem ends the stream with onError and stops the loop; the
            // remaining rows are not read.
            try {
                subscriber.onNext(cursorDelegate.createItem());
            } catch (Exception e) {
                AppLogger logger = AppLogger.INSTANCE;
                StringBuilder append = new StringBuilder().append("catching the random bug where object creation fails:  ").append(e);
                String message = append.append(".message)").toString();
                // onError goes out before the log call, so the subscriber learns of the failure
                // first.
                subscriber.onError(e);
                logger.log(message, Unit.INSTANCE);
                return;
            }
        } while (cursor.moveToNext());
        subscriber.onCompleted();
    }

    @Override
    public void call(Object o) {
        // Bridges the untyped Action1 call; any argument that is not a Subscriber fails the cast.
        call((Subscriber) o);
    }
}
