package in.zennobex.android.util;

import crashreporting.CrashReporter;

import errorhandling.ExceptionListener;

/**
 * Sends exceptions to CrashReporter through the ExceptionListener interface.
 */
public final class ExceptionLogger implements ExceptionListener
{
    public ExceptionLogger()
    {
    }

    @Override
    public void logException(Exception ex)
    {
        CrashReporter.getInstance().logException(ex);
    }
}
