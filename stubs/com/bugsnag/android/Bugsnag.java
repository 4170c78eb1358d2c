/*
 * Stands in for Bugsnag's Android notifier (com.bugsnag.android:bugsnag-android, not served on Maven
 * Central): the handled-error reports the app sends. Nothing leaves the process: a report that its
 * callback keeps is written to the log.
 */
package com.bugsnag.android;

import android.util.Log;

public final class Bugsnag {
    private Bugsnag() {
    }

    public static void notify(Throwable exception) {
        notify(exception, null);
    }

    /** The callback may change the event; returning false drops the report. */
    public static void notify(Throwable exception, OnErrorCallback onError) {
        Event event = new Event(exception);
        if (onError == null || onError.onError(event)) {
            Log.println(event.getSeverity() == Severity.INFO ? Log.INFO : Log.WARN, "Bugsnag", event + "\n" + Log.getStackTraceString(exception));
        }
    }
}
