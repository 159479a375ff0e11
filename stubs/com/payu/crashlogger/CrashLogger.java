// Stand-in for com.payu.crashlogger.CrashLogger of the PayU crash logger version the in-tree
// crashlogger code was written for (not in the served payu-crash-logger 1.0.6 under this name):
// its debug log, written under the "PAYU" tag when that tag is loggable.
package com.payu.crashlogger;

import android.util.Log;

public final class CrashLogger {

    private static final String TAG = "PAYU";

    private CrashLogger() {
    }

    public static void log(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }
}
