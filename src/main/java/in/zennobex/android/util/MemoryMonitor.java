/*
 * Runs a repeating check on the main thread. start() schedules it once; each run compares the used
 * heap with 80% of the maximum, calls the listener when over, and schedules itself again while
 * running stays true. stop() clears the flag, removes any pending run and drops the listener, so a
 * stopped monitor neither calls back nor reschedules.
 */
package in.zennobex.android.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Watches the heap of the running screen: while started it checks every few seconds and tells its
 * listener when more than 80% of the maximum heap is in use, so the screen can free memory.
 */
public final class MemoryMonitor {
    private static final long CHECK_INTERVAL_MS = 5000;
    private static final double LOW_MEMORY_RATIO = 0.8;

    private static MemoryMonitor instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MemoryListener memoryListener;
    private boolean running;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            Runtime runtime = Runtime.getRuntime();
            // Used heap is allocated minus free. With a 256 MB maximum, the listener fires once
            // usage passes 204.8 MB, and again every 5 s while it stays above.
            long used = runtime.totalMemory() - runtime.freeMemory();
            if (memoryListener != null && used > runtime.maxMemory() * LOW_MEMORY_RATIO) {
                memoryListener.onLowMemory();
            }
            if (running) {
                handler.postDelayed(this, CHECK_INTERVAL_MS);
            }
        }
    };

    /** Implemented by screens; an Activity's own onLowMemory() serves. */
    public interface MemoryListener {
        void onLowMemory();
    }

    private MemoryMonitor() {
    }

    public static synchronized MemoryMonitor getInstance() {
        if (instance == null) {
            instance = new MemoryMonitor();
        }
        return instance;
    }

    public void setMemoryListener(MemoryListener listener) {
        this.memoryListener = listener;
    }

    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(check, CHECK_INTERVAL_MS);
        }
    }

    /** Stops checking and lets go of the listener. */
    public void stop() {
        running = false;
        handler.removeCallbacks(check);
        memoryListener = null;
    }
}
