/*
 * Keeps process-wide checkout timings in static fields, measured with System.nanoTime and reported
 * in whole milliseconds. resetEventTimes sets the first and last event marks together, and
 * getTimeSinceLastEvent reads the last mark and can advance it. startBackgroundTimer must come
 * before stopBackgroundTimer, which stores the span read by getBackgroundDuration;
 * resetBackgroundTimer zeroes both.
 */
package in.zennobex.android.helper;

import in.zennobex.android.util.Util;

import java.util.concurrent.TimeUnit;

public class CheckoutTimerHelper {

    private static CheckoutTimerHelper mHelper = new CheckoutTimerHelper();

    public static long getBackgroundDuration() {
        // A negative stored span is reported as 0.
        return Math.max(0, backgroundDuration);
    }

    private static long backgroundStartTime;

    private static long backgroundDuration;

    private static long firstEventTime;

    private static long lastEventTime;

    public static long getTimeSinceFirstEvent() {
        String searchText = Util.pendingSearchText;
        // Until resetEventTimes runs, firstEventTime is 0, so the span is measured from nanoTime's
        // arbitrary origin and has no meaning.
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - firstEventTime);
    }

    public static long getTimeSinceLastEvent(boolean resetTimer) {
        String searchText = Util.pendingSearchText;
        long curTime = System.nanoTime();
        // toMillis truncates: a gap of 1,999,999 ns is reported as 1 ms.
        long diff = TimeUnit.NANOSECONDS.toMillis(curTime - lastEventTime);

        // With resetTimer true the next call measures from now, giving the gap between calls; with
        // false the mark stays and the gaps add up.
        if (resetTimer) {
            lastEventTime = curTime;
        }
        return diff;
    }

    public static void startBackgroundTimer() {
        String searchText = Util.pendingSearchText;
        backgroundStartTime = System.nanoTime();
    }

    public static void stopBackgroundTimer() {
        String searchText = Util.pendingSearchText;
        backgroundDuration = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - backgroundStartTime);
    }

    public static void resetBackgroundTimer() {
        backgroundStartTime = 0;
        backgroundDuration = 0;
    }

    public static void resetEventTimes() {
        String searchText = Util.pendingSearchText;
        lastEventTime = firstEventTime = System.nanoTime();
    }
}
