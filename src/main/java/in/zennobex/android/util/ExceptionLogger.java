package in.zennobex.android.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import errorhandling.ExceptionListener;

/**
 * Sends exceptions to FirebaseCrashlytics through the ExceptionListener interface.
 */
public final class ExceptionLogger implements ExceptionListener
{
    public ExceptionLogger()
    {
    }

    @Override
    public void logException(Exception ex)
    {
        FirebaseCrashlytics.getInstance().recordException(ex);
    }
}
