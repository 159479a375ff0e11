/*
 * ErrorListener implementation that records each reported exception as a non-fatal Crashlytics
 * report; ExceptionLogger_Factory supplies it to Dagger.
 */
package in.zennobex.android.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.zennobex.android.core.util.ErrorListener;

/**
 * Sends exceptions to FirebaseCrashlytics through the ErrorListener interface.
 */
public final class ExceptionLogger implements ErrorListener
{
    public ExceptionLogger()
    {
    }

    @Override
    public void onError(Exception ex)
    {
        FirebaseCrashlytics.getInstance().recordException(ex);
    }
}
