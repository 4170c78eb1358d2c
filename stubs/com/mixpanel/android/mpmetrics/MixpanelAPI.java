/*
 * Stands in for Mixpanel's Android analytics (com.mixpanel.android:mixpanel-android, not served on
 * Maven Central): the events the app tracks. Nothing leaves the process: tracked events wait in a
 * queue, and flush writes them to the log and empties it.
 */
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MixpanelAPI {
    private final String token;
    private final List<String> queue = new ArrayList<>();

    private MixpanelAPI(String token) {
        this.token = token;
    }

    public static MixpanelAPI getInstance(Context context, String token, boolean trackAutomaticEvents) {
        return new MixpanelAPI(token);
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        queue.add(eventName + (properties != null ? " " + properties : ""));
    }

    public synchronized void flush() {
        for (String event : queue) {
            Log.i("Mixpanel", token + ": " + event);
        }
        queue.clear();
    }
}
