/*
 * Measures two intervals on the elapsed-realtime clock from a start point fixed when the single
 * instance is created. Each interval is recorded by the first call that finds it still 0. reset()
 * sets the stopped flag and zeroes both, after which neither can be recorded again. The install
 * type and launch source are carried as plain, unlocked fields.
 */
package in.zennobex.android.util;

import android.os.SystemClock;

/**
 * Times the app launch for the "app_launched" event: ttl is the time from process start until the
 * first screen shows its content (recordTtl), tti the time until the launch is reported
 * (startBackground). After reset() the timer is stopped for the rest of the process.
 */
public final class LaunchTimer {
    private static LaunchTimer instance;

    private final long startTime;
    private long ttl;
    private long tti;
    private boolean stopped;
    private String installType;
    private String launchSource;

    private LaunchTimer() {
        long processStart = android.os.Process.getStartElapsedRealtime();
        // The process start is on the same clock as elapsedRealtime, and a non-positive value
        // falls back to the moment the instance is made. With a start of 10,000 ms and a first
        // screen at 11,250 ms, ttl is 1,250.
        startTime = processStart > 0 ? processStart : SystemClock.elapsedRealtime();
    }

    public static synchronized LaunchTimer getInstance() {
        if (instance == null) {
            instance = new LaunchTimer();
        }
        return instance;
    }

    /** The first call while running records the time to the first loaded screen. */
    public synchronized void recordTtl() {
        if (!stopped && ttl == 0) {
            ttl = SystemClock.elapsedRealtime() - startTime;
        }
    }

    /** Records the time at which the launch is reported. */
    public synchronized void startBackground() {
        if (!stopped && tti == 0) {
            tti = SystemClock.elapsedRealtime() - startTime;
        }
    }

    public synchronized long getTtl() {
        return ttl;
    }

    public synchronized long getTti() {
        return tti;
    }

    public synchronized boolean isStopped() {
        return stopped;
    }

    /** Stops the timer; the launch has been reported. */
    public synchronized void reset() {
        stopped = true;
        ttl = 0;
        tti = 0;
    }

    public String getInstallType() {
        return installType;
    }

    public void setInstallType(String installType) {
        this.installType = installType;
    }

    public String getLaunchSource() {
        return launchSource;
    }

    public void setLaunchSource(String launchSource) {
        this.launchSource = launchSource;
    }
}
