// Stand-in for the Amazon Pay UPI SDK's crash handler, which the in-tree SDK code imports as
// crashreport.CrashReportHandler (the SDK is not served). It records an uncaught crash through
// the SDK's MetricsLogger, then hands it to the handler that was installed before it.
package crashreport;

import android.content.Context;
import android.util.Log;

import com.amazon.android.apay.upi.utils.MetricsLogger;

public class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashReportHandler(Context context) {
        this.context = context;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        MetricsLogger.INSTANCE.logError("sdkCrash", "Crash", context, null, "500", Log.getStackTraceString(throwable));
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
