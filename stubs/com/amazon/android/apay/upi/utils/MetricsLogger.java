// Stand-in for com.amazon.android.apay.upi.utils.MetricsLogger (the Amazon Pay UPI SDK is not
// served). Amazon's metrics endpoint is not reachable here, so events and errors are written to
// the log under "APayMetrics". logEvent is the static form the in-tree SDK code calls (Kotlin's
// default-argument entry point: the logger, the arguments, then the mask of defaulted ones).
package com.amazon.android.apay.upi.utils;

import android.content.Context;
import android.util.Log;

import com.amazon.android.apay.common.model.AmazonPaymentRequest;

/**
 * Each call writes one line only when Log.isLoggable allows the tag at that level: the operation,
 * then the event, then the package, URL and details when they are not null. logEvent ignores its
 * mask and logs at INFO; logError logs at ERROR.
 */
public final class MetricsLogger {

    public static final MetricsLogger INSTANCE = new MetricsLogger();

    private static final String TAG = "APayMetrics";

    private MetricsLogger() {
    }

    public static void logEvent(MetricsLogger logger, String event, String operation, Context context,
            AmazonPaymentRequest request, String details, int defaultsMask) {
        logger.log(Log.INFO, event, operation, context, request, details);
    }

    public void logError(String event, String operation, Context context, AmazonPaymentRequest request,
            String responseCode, String stackTrace) {
        log(Log.ERROR, event, operation, context, request, "responseCode=" + responseCode + " " + stackTrace);
    }

    private void log(int priority, String event, String operation, Context context, AmazonPaymentRequest request,
            String details) {
        if (!Log.isLoggable(TAG, priority)) {
            return;
        }
        StringBuilder line = new StringBuilder(operation).append(": ").append(event);
        if (context != null) {
            line.append(" [").append(context.getPackageName()).append(']');
        }
        if (request != null) {
            line.append(" url=").append(request.getPaymentUrl());
        }
        if (details != null) {
            line.append(' ').append(details);
        }
        Log.println(priority, TAG, line.toString());
    }
}
