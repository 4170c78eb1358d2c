/*
 * Stands in for Bugsnag's Event (com.bugsnag.android:bugsnag-android, not served on Maven Central):
 * one handled-error report, its severity (handled errors start as WARNING) and its metadata.
 */
package com.bugsnag.android;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Event {
    private final Throwable error;
    private final Map<String, Map<String, Object>> metadata = new LinkedHashMap<>();
    private Severity severity = Severity.WARNING;

    Event(Throwable error) {
        this.error = error;
    }

    public Severity getSeverity() {
        return severity;
    }

    public void setSeverity(Severity severity) {
        this.severity = severity;
    }

    public void addMetadata(String section, String key, Object value) {
        metadata.computeIfAbsent(section, name -> new LinkedHashMap<>()).put(key, value);
    }

    @Override
    public String toString() {
        return severity + " " + error + " " + metadata;
    }
}
