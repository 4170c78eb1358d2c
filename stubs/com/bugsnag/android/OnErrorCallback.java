/* Stands in for Bugsnag's OnErrorCallback (com.bugsnag.android:bugsnag-android, not served on Maven Central). */
package com.bugsnag.android;

public interface OnErrorCallback {
    boolean onError(Event event);
}
