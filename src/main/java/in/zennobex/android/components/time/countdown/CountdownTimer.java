package in.zennobex.android.components.time.countdown;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * CountdownTimer is a utility class that provides countdown functionality using RxJava.
 * It formats time remaining in a human-readable format (days, hours, minutes, seconds).
 * 
 * <p>Key features:</p>
 * <ul>
 *   <li>Automatic time format selection based on remaining time</li>
 *   <li>Integration with CountdownViewSmall for UI updates</li>
 * </ul>
 * 
 * <p>Usage:</p>
 * <pre>
 * CountdownTimer timer = new CountdownTimer("sale", "sale has started", 
 *                                          currentTime, endTime, startAfter, listener);
 * timer.start();
 * </pre>
 */
public final class CountdownTimer {
    /** Remaining time in milliseconds below which the live countdown runs (1 hour) */
    private static final long COUNTDOWN_START_TIME = 60 * 60 * 1000;

    /** Update interval in milliseconds (1 second) */
    private static final long INTERVAL = 1000;

    /** Text to append to time display (e.g., "sale") */
    private final String suffixText;
    
    /** Text to show after countdown completes (e.g., "sale has started") */
    private final String afterText;
    
    /** Current time in milliseconds when countdown starts */
    private final long currentTime;
    
    /** Start after time in milliseconds */
    private final long startAfter;
    
    /** End time in milliseconds */
    private final long endTime;
    
    /** Time remaining in milliseconds */
    private long timeRemaining;

    /** RxJava disposable for managing subscription lifecycle */
    private Disposable disposable;

    /** Listener for countdown updates and completion events */
    private CountdownListener countdownListener;

    /**
     * Constructor for creating a new CountdownTimer instance.
     * 
     * @param suffixText the text to append to time display (e.g., "sale")
     * @param afterText the text to show after countdown completes (e.g., "sale has started")
     * @param currentTime the current timestamp in milliseconds
     * @param endTime the end time in milliseconds
     * @param startAfter the start after time in milliseconds
     * @param listener the listener for countdown events
     */
    public CountdownTimer(String suffixText, String afterText,
                         long currentTime, long endTime, long startAfter,
                         CountdownListener listener) {
        this.suffixText = suffixText;
        this.afterText = afterText;
        this.currentTime = currentTime;
        this.endTime = endTime;
        this.startAfter = startAfter;
        this.countdownListener = listener;
    }

    /**
     * Ticks the countdown and formats the remaining time.
     * This is called internally by the RxJava stream.
     * 
     * @return formatted time string with appropriate unit (days, hours, minutes, seconds)
     */
    private String tick() {
        // Each tick subtracts one interval before formatting, so the first emitted value already
        // shows one second less than at start.
        timeRemaining = timeRemaining - INTERVAL;
        return formatRemaining(timeRemaining);
    }

    /**
     * Formats the remaining time into a human-readable string.
     * Automatically selects the most appropriate time unit based on remaining time.
     * 
     * @param remaining the remaining time in milliseconds
     * @return formatted time string (e.g., "2 days sale", "5 hrs sale")
     */
    public final String formatRemaining(long remaining) {
        String displayValue;
        int convertedValue;
        
        // The bounds are strict, so exactly one day still shows as 24 hrs and exactly one minute
        // as 60 secs.
        if (remaining > 86400000L) {
            // The value is floored, so 1.9 days (164160000 ms) shows as "1 day".
            convertedValue = (int) Math.floor(remaining / 8.64E07);
            displayValue = convertedValue + " " + (convertedValue == 1 ? "day" : "days");
        } else if (remaining > 3600000L) {
            convertedValue = (int) Math.floor(remaining / 3.6E06);
            displayValue = convertedValue + " " + (convertedValue == 1 ? "hr" : "hrs");
        } else if (remaining > 60000L) {
            convertedValue = (int) Math.floor(remaining / 60000.0);
            displayValue = convertedValue + " " + (convertedValue == 1 ? "min" : "mins");
        } else {
            // Under one second, or when negative, this floors to 0 or below and reads "0 secs" or
            // a negative count.
            convertedValue = (int) Math.floor(remaining / 1000.0);
            displayValue = convertedValue + " " + (convertedValue == 1 ? "sec" : "secs");
        }
        // A null suffix is appended as the word "null".
        return displayValue + " " + suffixText;
    }

    /**
     * Cancels the countdown timer, releases the listener and disposes the subscription.
     */
    public final void cancel() {
        // The listener is cleared first, so even if disposal races with a queued emission,
        // notifyTick and notifyFinished find nothing to call.
        this.countdownListener = null;
        // Cancel the disposable
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Starts the countdown timer.
     * This method sets up a new RxJava stream with the specified configuration.
     * If the current time is 0, it immediately notifies that the countdown has finished.
     * If the remaining time is at least 1 hour, it shows a static time format instead.
     */
    public final void start() {
        // A current time of 0 is treated as finished and shows the after text at once, with no
        // stream.
        if (currentTime == 0) {
            notifyFinished(true);
            return;
        }
        // get endTime - startTime in milliseconds
        long timeDifference = endTime - this.currentTime;
        if (timeDifference <= 0) {
            notifyFinished(true);
        } else if (timeDifference >= COUNTDOWN_START_TIME) {
            notifyTick(formatRemaining(timeDifference));
        } else {

            this.timeRemaining = timeDifference;
            // One emission per whole second: 90500 ms gives 90 ticks, and the leftover 500 ms is
            // never shown.
            long delay = (long) Math.floor((double)  timeDifference /   INTERVAL);

            // The range starts at once with no delay, ticks once per second, is observed on the
            // main thread so the view can be updated, and calls notifyFinished when it completes.
            disposable =  io
                .reactivex
                .Observable
                .intervalRange(0,delay,  0, INTERVAL, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map(tick->tick())
                .subscribe(
                        timeLeft -> notifyTick(timeLeft),
                        throwable -> {},
                        () -> notifyFinished(true)
                );
        }
    }

    /**
     * Notifies the listener that the countdown has finished.
     * If finished is true, shows the after text; otherwise shows null.
     * 
     * @param finished true if countdown is complete, false otherwise
     */
    public final void notifyFinished(boolean finished) {
        // The listener is cast to CountdownViewSmall, so any other CountdownListener would throw
        // ClassCastException here.
        if (countdownListener != null) {
            ((CountdownViewSmall) countdownListener).showFinalText(finished ? afterText:null);
        }
    }

    /**
     * Notifies the listener of a timer tick update.
     * This method is called on each countdown update with the formatted time string.
     * 
     * @param tickText the current countdown text to display
     */
    public final void notifyTick(String tickText) {
        if (countdownListener != null) {
            ((CountdownViewSmall) countdownListener).showTimerText(tickText);
        }
    }
}
