// Stand-in for com.google.firebase.perf.FirebasePerformance (firebase-perf is not served): starts
// custom traces that time themselves locally; nothing is sent anywhere.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private FirebasePerformance() {
    }

    public static Trace startTrace(String traceName) {
        Trace trace = new Trace(traceName);
        trace.start();
        return trace;
    }
}
