package in.zennobex.android.components.time.countdown;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * CountdownClock is a standalone countdown timer that manages time remaining with
 * individual digit precision. It uses RxJava for reactive timing and provides
 * separate digits for days, hours, minutes, and seconds.
 * 
 * <p>Key features:</p>
 * <ul>
 *   <li>Precise timing with individual digit tracking</li>
 *   <li>Support for a start-after period shown as static text</li>
 *   <li>Integration with CountdownLayout for UI updates</li>
 * </ul>
 * 
 * <p>Usage:</p>
 * <pre>
 * CountdownClock clock = new CountdownClock(currentTime, startAfter, endTime, 
 *                                          interval, countdownLayout);
 * clock.start();
 * </pre>
 */
public final class CountdownClock {


    /** Static class to hold individual time digits for precise display */
    public static final class TimeDigits {
        /**
         * Each field holds a single decimal digit, except day1, which holds days divided by ten
         * and so can exceed 9 past 99 days.
         */
        private long day1;   // First digit of days
        private long day2;   // Second digit of days
        private long hour1;  // First digit of hours
        private long hour2;  // Second digit of hours
        private long min1;   // First digit of minutes
        private long min2;   // Second digit of minutes
        private long sec1;   // First digit of seconds
        private long sec2;   // Second digit of seconds
    }

    /** Current time in milliseconds when clock starts */
    private final long currentTime;
    
    /** Start after time in milliseconds */
    private final long startAfter;
    
    /** End time in milliseconds */
    private final long endTime;
    
    /** Update interval in milliseconds */
    private final long interval;
    
    /** Time remaining in milliseconds */
    private long timeRemaining;

    /** RxJava disposable for managing subscription lifecycle */
    private Disposable disposable;

    /** Listener for countdown updates and completion events */
    private Countdown countdownUpdateListener;
    
    /** Time digits for display formatting */
    private final TimeDigits timerData;

    /**
     * Constructor for creating a new CountdownClock instance.
     * 
     * @param currentTime the current timestamp in milliseconds
     * @param startAfter the remaining time in milliseconds at which the ticking countdown begins (0 or less to start immediately)
     * @param endTime the end time in milliseconds
     * @param interval the update interval in milliseconds
     * @param countdownUpdateListener the listener for countdown events
     */
    public CountdownClock(long currentTime, long startAfter, long endTime, long interval, Countdown countdownUpdateListener) {
        this.currentTime = currentTime;
        this.startAfter = startAfter;
        this.endTime = endTime;
        this.interval = interval;
        this.countdownUpdateListener = countdownUpdateListener;
        this.timerData = new TimeDigits();
    }

    /**
     * Notifies the listener with updated time digits.
     * Breaks down the time digits for precise UI display.
     * 
     * @param timerData the current time digits to display
     */
    private void notifyUpdate(TimeDigits timerData) {
        if (countdownUpdateListener != null) {
            ((CountdownLayout) countdownUpdateListener).updateDisplay(
                timerData.day1,
                timerData.day2,
                timerData.hour1,
                timerData.hour2,
                timerData.min1,
                timerData.min2,
                timerData.sec1,
                timerData.sec2
            );
        }
    }

    /**
     * Ticks the countdown and updates time digits.
     * This is called internally by the RxJava stream.
     * Breaks down remaining time into individual digits for precise display.
     * 
     * @return updated TimeDigits with current time breakdown
     */
    private TimeDigits tick() {
        // The tick subtracts one interval before splitting, so the first update shows one interval
        // less than timeRemaining held at subscription.
        timeRemaining = timeRemaining - interval;

        long seconds = timeRemaining / 1000;

        // Units are derived from the untrimmed totals before the modulo steps; for 93784000 ms
        // this gives 1 day, 2 hours, 3 minutes and 4 seconds.
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;

        seconds = seconds % 60;

        timerData.sec1 = seconds / 10;
        timerData.sec2 = seconds % 10;

        minutes = minutes % 60;
        timerData.min1 = minutes / 10;
        timerData.min2 = minutes % 10;

        hours = hours % 24;
        timerData.hour1 = hours / 10;
        timerData.hour2 = hours % 10;

        timerData.day1 = days / 10;
        timerData.day2 = days % 10;
        // The same TimeDigits instance is reused and mutated each tick, so a listener must read
        // the values at once rather than keep the object.
        return timerData;
    }

    /**
     * Cancels the countdown clock, releases the listener and disposes the subscription.
     */
    public final void cancel() {
        // The listener is cleared first, so any emission still queued on the main thread reaches
        // no layout after cancelling.
        this.countdownUpdateListener = null;
        // Cancel the disposable
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Starts the countdown clock.
     * This method sets up a new RxJava stream with the specified configuration.
     * If the current time is 0, it immediately notifies that the countdown has finished.
     * If startAfter is positive and less than the remaining time, it first shows the
     * remaining time as static text and delays the ticks until startAfter remains.
     */
    public final void start() {
        if (currentTime == 0) {
            notifyFinished();
            return;
        }

        // The timer layout is shown before any early return below, so it is visible even when the
        // countdown has already ended.
        if (countdownUpdateListener != null) {
            ((CountdownLayout) countdownUpdateListener).showTimerLayout();
        }

        // get endTime - startTime in milliseconds
        long timeDifference = endTime - this.currentTime;
        // A difference of exactly 0 does not finish here; it falls through to a stream with zero
        // ticks, which completes and finishes right away.
        if (timeDifference < 0) {
            notifyFinished();
            return;
        }
        // The static text is shown only while the remaining time is above startAfter; inside that
        // window the ticking digits start at once.
        if (startAfter > 0 && timeDifference > startAfter) {
            long seconds =  (timeDifference / 1000);

            long minutes = (long) (seconds / 60);
            long hours = (long) (minutes / 60);
            long days =  (long) Math.floor((double) hours / 24);

            String dateTimeText = "";

            // Only the largest non-zero unit is shown, and under one second the text stays empty.
            if (days != 0) {
                dateTimeText = days + " " + ((days == 1) ? "day" : "days");
            } else if (hours != 0) {
                dateTimeText = hours + " " + ((hours == 1) ? "hour" : "hours");
            } else if (minutes != 0) {
                dateTimeText = minutes + " " + ((minutes == 1) ? "minute" : "minutes");
            } else if (seconds != 0) {
                dateTimeText = seconds + " " + ((seconds == 1) ? "second" : "seconds");
            }

            if (countdownUpdateListener != null) {
                ((CountdownLayout) countdownUpdateListener).showStaticTime(dateTimeText);
            }
        }

        // ticks start once only startAfter remains
        long initialDelay = timeDifference - startAfter;
        // A startAfter of zero or less starts the ticks at once, as does one larger than the
        // remaining time.
        if (initialDelay < 0 || startAfter <= 0) {
            initialDelay = 0;
        }
        // The tick count covers only the time left once the ticks begin, so the digits stop at
        // zero at completion.
        long totalDuration = ((endTime - currentTime) - initialDelay) / interval;
        totalDuration = (totalDuration <= 0) ? 0 : totalDuration;
        // timeRemaining is set to what will remain when the first tick fires: 10 h remaining with
        // a 1 h startAfter waits 9 h and starts from 1 h.
        this.timeRemaining = (endTime - currentTime) - initialDelay;
        disposable = io
                .reactivex.Observable
                .intervalRange(0,totalDuration,initialDelay, interval, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map(tick -> tick())
                .subscribe(
                        timeLeft -> {
                            notifyUpdate(timeLeft);
                        },
                        time -> {},
                        () -> notifyFinished()
                );

    }

    /**
     * Notifies the listener that the countdown has finished.
     * This method is called when the countdown reaches the end time.
     */
    public final void notifyFinished() {
        if (countdownUpdateListener != null) {
            ((CountdownLayout) countdownUpdateListener).stopTimer();
        }
    }
}
