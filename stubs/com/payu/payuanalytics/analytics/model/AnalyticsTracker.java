// Stand-in for com.payu.payuanalytics.analytics.model.AnalyticsTracker of the PayU analytics
// version the in-tree PayU code was written for (not in the served payuanalytics 1.2.0): the
// process-wide PayU analytics tracker.
package com.payu.payuanalytics.analytics.model;

import android.content.Context;

public final class AnalyticsTracker extends BaseAnalyticsTracker {

    private static AnalyticsTracker instance;

    private AnalyticsTracker() {
    }

    public static synchronized AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }
}
