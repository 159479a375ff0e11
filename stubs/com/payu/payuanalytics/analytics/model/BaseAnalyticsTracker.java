// Stand-in for com.payu.payuanalytics.analytics.model.BaseAnalyticsTracker of the PayU analytics
// version the in-tree PayU code was written for (not in the served payuanalytics 1.2.0). PayU's
// analytics server is not reachable here, so each event is written to the log under
// "PayUAnalytics" when that tag is loggable.
package com.payu.payuanalytics.analytics.model;

import android.util.Log;

public abstract class BaseAnalyticsTracker {

    private static final String TAG = "PayUAnalytics";

    public void log(String event) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, event);
        }
    }
}
