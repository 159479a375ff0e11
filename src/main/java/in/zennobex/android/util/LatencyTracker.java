/*
 * Keeps an incremental mean: each new latency moves the average by its difference from the
 * average, divided by the request count, in whole milliseconds.
 */
package in.zennobex.android.util;

/**
 * Running average of API latencies in ms over the requests counted so far in this process.
 */
public final class LatencyTracker {
    private static final LatencyTracker INSTANCE = new LatencyTracker();

    private long counter;
    private long averageLatency;

    private LatencyTracker() {
    }

    public static LatencyTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void incrementCounter() {
        counter++;
    }

    /** Folds one more latency into the average; call after incrementCounter for that request. */
    public synchronized void updateAverageLatency(long latencyMs) {
        if (counter <= 1) {
            averageLatency = latencyMs;
        } else {
            // Long division truncates: an average of 100 with a counter of 3 and a new latency of
            // 131 gives 100 + 31/3 = 110.
            averageLatency = averageLatency + (latencyMs - averageLatency) / counter;
        }
    }

    public synchronized long getAverageLatency() {
        return averageLatency;
    }
}
