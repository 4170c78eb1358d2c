/* Stands in for Bugsnag's Severity (com.bugsnag.android:bugsnag-android, not served on Maven Central). */
package com.bugsnag.android;

public enum Severity {
    WARNING,
    INFO
}
