// Stand-in for com.payu.upisdk.util.SdkLogger of the PayU UPI SDK version the in-tree wrapper
// handlers were written for (not in the served upisdk 1.5.3 under this name): verbose logging
// under the "PAYU" tag when that tag is loggable, and the SDK's analytics tracker.
package com.payu.upisdk.util;

import android.content.Context;
import android.util.Log;

import com.payu.payuanalytics.analytics.model.AnalyticsTracker;

public class SdkLogger {

    private static final String TAG = "PAYU";

    public static synchronized void log(String message) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, message);
        }
    }

    public static AnalyticsTracker getAnalytics(Context context) {
        return AnalyticsTracker.getInstance(context);
    }
}
