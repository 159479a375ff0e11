// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf is not served): measures the
// time between start and stop and keeps its attributes; the result is written to the log instead
// of being uploaded.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Trace {

    private static final String TAG = "FirebasePerformance";

    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startTimeMillis = -1L;
    private long durationMillis = -1L;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void start() {
        if (startTimeMillis < 0) {
            startTimeMillis = SystemClock.elapsedRealtime();
        }
    }

    /** Only the first stop after a start counts; later ones are ignored, as in the real SDK. */
    public synchronized void stop() {
        if (startTimeMillis < 0 || durationMillis >= 0) {
            return;
        }
        durationMillis = SystemClock.elapsedRealtime() - startTimeMillis;
        Log.d(TAG, "Trace " + name + " took " + durationMillis + " ms " + attributes);
    }

    public synchronized void putAttribute(String attribute, String value) {
        // No check is made here on the number of attributes or on name and value length, which the
        // real SDK enforces before it keeps an attribute.
        attributes.put(attribute, value);
    }
}
