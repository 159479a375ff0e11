/*
 * Schedules a countdown as an RxJava interval stream on a lazily created singleton. start works
 * from the stored current time, end time, startAfter window and tick interval. restart re-reads
 * the current time from TrueTimeClock before starting again. dispose cancels the running
 * subscription, and reset also clears the static instance so the next getInstance call builds a
 * fresh one.
 */
package in.zennobex.android.util.time;

import in.zennobex.android.components.time.TrueTimeClock;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public final class CountDownUtil {
    private static CountDownUtil countDownUtil;
    private Disposable disposable;
    private long startAfter;
    private long endTime;
    private long currentTime;
    private CountDownListener countDownListener;
    private long interval;
    private boolean isInitialized;
    private boolean isCountDownDone;

    private CountDownUtil() {
        // Banned constructor.
    }

    public static synchronized CountDownUtil getInstance() {
        if (countDownUtil == null) {
            countDownUtil = new CountDownUtil();
        }
        return countDownUtil;
    }

    /**
     * Helps recreating a new singleton instance.
     */
    public synchronized void reset() {
        // dispose runs before isInitialized is cleared, because it only cancels the subscription
        // while the instance is still initialized.
        dispose();
        isInitialized = false;
        disposable = null;
        countDownUtil = null;
    }

    public void dispose() {
        if (isInitialized) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Restart count down.
     */
    public synchronized void restart() {
        dispose();
        if (isInitialized) {
            currentTime = TrueTimeClock.getInstance().getCurrentTimeMillis();
            start();
        }
    }

    /**
     * Starts countdown.
     */
    public void start() {
        if (!isInitialized) {
            new UnsupportedOperationException("Countdown needs to be initialized before " +
                    "starting. Call init() method before calling start()");
            return;
        }
        dispose();
        // A zero or negative current time, or an end time that has already passed, leaves no
        // subscription running after the earlier dispose.
        if (currentTime <= 0) {
            return;
        }
        long difference = endTime - currentTime;
        if (difference <= 0) {
            return;
        }
        // Example: endTime 10000, currentTime 4000, startAfter 2000 and interval 1000 give a
        // difference of 6000, a delay of 4000 and a count of 6. The first tick then fires 4000 ms
        // from now, followed by 5 more each 1000 ms apart. A startAfter of zero or less, or one
        // longer than the remaining time, removes the delay.
        long delay = difference - startAfter;
        if (delay < 0 || startAfter <= 0) {
            delay = 0;
        }
        long difference1 = endTime - currentTime;
        // interval must be nonzero, or this division throws ArithmeticException.
        long count = difference1 / interval;
        if (count <= 0) {
            count = 0;
        }

        disposable = Observable.intervalRange(0L, count, delay, interval, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(aLong -> {
                }, throwable -> {
                    // Errors and normal completion both mark the countdown as done.
                    isCountDownDone = true;
                }, () -> {
                    isCountDownDone = true;
                });
    }

    public interface CountDownListener {
    }
}
