package data.sqlite;

import android.database.Cursor;

import P2.u_2;

import e3.m_2;

public final class CursorObservable implements a4.b_2 {
    private final CursorDelegate cursorDelegate;

    public CursorObservable(CursorDelegate cursorDelegate) {
        m_2.g(cursorDelegate, "cursorDelegate");
        this.cursorDelegate = cursorDelegate;
    }

    public void call(W3.k_2 subscriber) {
        m_2.g(subscriber, "subscriber");
        Cursor cursor = cursorDelegate.getCursor();
        // moveToFirst resets the position, so emission starts at row one. No rows gives
        // EmptyCursorException and no e().
        if (!cursor.moveToFirst()) {
            subscriber.onError(new EmptyCursorException());
            return;
        }
        do {
            // A true f() ends the loop early; e() still follows.
            if (subscriber.f()) {
                break;
            }

            try {
                // A throwing createItem is passed to onError and logged.
                subscriber.c(cursorDelegate.createItem());
            } catch (Exception e) {
                y0.a_2 logger = y0.a_2.a;
                StringBuilder append = new StringBuilder().append("catching the random bug where object creation fails:  ").append(e);
                String message = append.append(".message)").toString();
                subscriber.onError(e);
                logger.b(message, u_2.a);
            }
        } while (cursor.moveToNext());
        subscriber.e();
    }

    @Override
    public void d(Object o) {
        call((W3.k_2) o);
    }
}
