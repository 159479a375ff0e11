package in.zennobex.android.components.time;

import in.zennobex.android.util.CrashLogger;
import java.io.IOException;
import com.instacart.library.truetime.TrueTime;

import java.util.Date;

/**
 * Lazily created singleton that gives the current time from TrueTime once it is initialized, and
 * the device clock until then.
 */
public final class TrueTimeClock {

    private static final String TAG = "in.zennobex.android.components.time.a";

    private static TrueTimeClock originalTimeUtil = null;

    private TrueTimeClock() {
    }

    public static synchronized TrueTimeClock getInstance() {
        //synchronized is needed, as it can be called from multiple threads
        if (originalTimeUtil == null) {
            //If the instance is not present, create one
            originalTimeUtil = new TrueTimeClock();
        }
        return originalTimeUtil;
    }

    public final synchronized long getCurrentTimeMillis() {
        Date currentTimeD = new Date();
        // Until TrueTime is ready, the device clock is returned and a sync is started, so each
        // call in that state starts another thread.
        if (TrueTime.isInitialized()) {
            currentTimeD = TrueTime.now();
        } else {
            syncTrueTime();
        }
        return currentTimeD.getTime();
    }

    public final synchronized void syncTrueTime() {

        // Starts a new background thread on every call, so the caller is never blocked.
        Thread thread = new Thread(() -> {
            // A failed sync leaves TrueTime uninitialised, so the device clock keeps being used.
            try {
                TrueTime.build().initialize();
            } catch (IOException e) {
                CrashLogger.logException(e);
            }
        });

        thread.start();
    }
}
