package in.zennobex.android.util;

import in.zennobex.android.model.CrashAnalyticsInfo;

import crashreporting.CrashReporter;

/**
 * Sends errors and response identifiers to CrashReporter.
 */
public class AppLogger
{

    private static final String LOG_TAG = "AppLogger";

    public static void logThrowable(Throwable throwable)
    {
        CrashReporter.getInstance().logException(throwable);
    }

    public static void logException(Exception e)
    {
        CrashReporter.getInstance().logException(e);
    }

    public static void logResponseIdentifiers(CrashAnalyticsInfo crashAnalyticsInfo)
    {
        // Key is "<class>_Response Identifiers" with value "<param>: <value>"; a later call with
        // the same class replaces the previous value.
        CrashReporter.getInstance().core.setCustomKey(crashAnalyticsInfo.getClassName() + "_Response Identifiers", crashAnalyticsInfo.getParamName() + ": " + crashAnalyticsInfo.getParamValue());
    }
}
