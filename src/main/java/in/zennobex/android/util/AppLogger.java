/*
 * Static wrappers over FirebaseCrashlytics.getInstance(): two record exceptions, and one stores a
 * custom key built from a CrashAnalyticsInfo.
 */
package in.zennobex.android.util;

import in.zennobex.android.model.CrashAnalyticsInfo;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Sends errors and response identifiers to FirebaseCrashlytics.
 */
public class AppLogger
{

    private static final String LOG_TAG = "AppLogger";

    public static void logThrowable(Throwable throwable)
    {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void logException(Exception e)
    {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void logResponseIdentifiers(CrashAnalyticsInfo crashAnalyticsInfo)
    {
        // Example: class name "Cart", parameter "id" and value "42" give the key "Cart_Response
        // Identifiers" with the value "id: 42". A later call for the same class replaces the
        // earlier value.
        FirebaseCrashlytics.getInstance().setCustomKey(crashAnalyticsInfo.getClassName() + "_Response Identifiers", crashAnalyticsInfo.getParamName() + ": " + crashAnalyticsInfo.getParamValue());
    }
}
