/*
 * Static timers based on System.nanoTime and reported in milliseconds: one pair of fields brackets
 * a background stretch, the other measures time since the first and the last marked events.
 * markEvent should run before the event queries, because unset start fields are zero and nanoTime
 * has an arbitrary origin.
 */
package in.zennobex.android.helper;

import in.zennobex.android.util.AppUtils;

import java.util.concurrent.TimeUnit;

public final class TimeTracker {
    private static long backgroundDuration;
    private static long backgroundStartTime;
    private static TimeTracker mHelper = new TimeTracker();
    private static long firstEventTime;
    private static long lastEventTime;

    public static long getBackgroundDuration() {
        // Clamped, so a negative span is reported as 0.
        return Math.max(0L, backgroundDuration);
    }

    public static long getTimeSinceFirstEvent() {
        String tag = AppUtils.TAG;
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - firstEventTime);
    }

    /**
     * With true, the call also starts the next interval: called at 100 ms and again at 250 ms
     * after markEvent, it returns 100 and then 150.
     */
    public static long getTimeSinceLastEvent(boolean shouldUpdateLastEventTime) {
        String tag = AppUtils.TAG;
        long nanoTime = System.nanoTime();
        long lastEventDuration = TimeUnit.NANOSECONDS.toMillis(nanoTime - lastEventTime);
        if (shouldUpdateLastEventTime) {
            lastEventTime = nanoTime;
        }
        return lastEventDuration;
    }

    public static void reset() {
        // Clears only the background pair; the event times are kept.
        backgroundStartTime = 0L;
        backgroundDuration = 0L;
    }

    public static void endBackground() {
        String tag = AppUtils.TAG;
        // Overwrites the previous duration rather than adding to it, so only the latest background
        // stretch is kept.
        backgroundDuration = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - backgroundStartTime);
    }

    public static void startBackground() {
        String tag = AppUtils.TAG;
        backgroundStartTime = System.nanoTime();
    }

    public static void markEvent() {
        String tag = AppUtils.TAG;
        lastEventTime = System.nanoTime();
        // Sets both marks to the same instant, so markEvent also restarts the first-event clock.
        firstEventTime = lastEventTime;
    }
}
