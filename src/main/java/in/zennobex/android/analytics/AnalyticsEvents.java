/*
 * Empty public class that declares no fields, methods or nested types.
 */
package in.zennobex.android.analytics;

public class AnalyticsEvents {
}
