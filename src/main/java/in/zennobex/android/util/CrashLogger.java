/*
 * Forwards every call to AppLogger. The three Throwable methods all end in AppLogger.logThrowable,
 * and the four CrashAnalyticsInfo methods all end in AppLogger.logResponseIdentifiers, so the
 * names within each group behave identically and callers may use any of them. Only static methods
 * exist, and the private constructor keeps the class from being instantiated.
 */
package in.zennobex.android.util;

import in.zennobex.android.model.CrashAnalyticsInfo;

/**
 * Static entry point for crash reporting: non-fatal exceptions and response identifiers go to
 * Crashlytics through {@link AppLogger}.
 */
public final class CrashLogger {

    private CrashLogger() {
    }

    public static void logException(Throwable throwable) {
        AppLogger.logThrowable(throwable);
    }

    public static void log(Throwable throwable) {
        AppLogger.logThrowable(throwable);
    }

    public static void logError(Throwable throwable) {
        AppLogger.logThrowable(throwable);
    }

    /** Records "class_Response Identifiers" = "param: value"; a later call for the same class replaces it. */
    public static void logResponseIdentifiers(CrashAnalyticsInfo crashAnalyticsInfo) {
        AppLogger.logResponseIdentifiers(crashAnalyticsInfo);
    }

    public static void log(CrashAnalyticsInfo crashAnalyticsInfo) {
        AppLogger.logResponseIdentifiers(crashAnalyticsInfo);
    }

    public static void logCrashInfo(CrashAnalyticsInfo crashAnalyticsInfo) {
        AppLogger.logResponseIdentifiers(crashAnalyticsInfo);
    }

    public static void logInfo(CrashAnalyticsInfo crashAnalyticsInfo) {
        AppLogger.logResponseIdentifiers(crashAnalyticsInfo);
    }
}
