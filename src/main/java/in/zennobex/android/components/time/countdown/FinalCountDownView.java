/*
 * Shows a titled countdown made of eight animated digit switchers plus labels and colons, and
 * passes itself to a CountdownTimer as its CountdownUpdateListener. The constructor inflates the
 * layout and hides the whole view. showCountdown stores the time values, applies theme and
 * typeface, installs digit factories and animations, and makes the view visible; startTimer then
 * builds a timer from those stored values. Detaching stops the timer but keeps timerStarted, so a
 * reattached view rebuilds it from the TimeProvider's current time. A failed inflation sets a flag
 * that turns showCountdown, startTimer and the attach restart into no-ops.
 */
package in.zennobex.android.components.time.countdown;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.zennobex.android.components.time.widget.StateFullTextSwitcher;

import lib.app.ui.components.AnimIds;
import lib.app.ui.components.ColorIds;
import lib.app.ui.components.LayoutIds;
import lib.app.ui.components.ViewIds;
import lib.app.ui.components.time.countdown.CountdownTimer;
import lib.app.ui.components.time.countdown.CountdownUpdateListener;

/**
 * {@link LinearLayout} that displays
 * an animated countdown.
 */

public class FinalCountDownView extends LinearLayout implements CountdownUpdateListener {

    public static final String TAG = FinalCountDownView.class.getCanonicalName();

    /**
     * Set when the constructor catches an AssertionError; any other exception from inflation is
     * not caught and escapes the constructor.
     */
    public boolean hasErrorWhileInflating;

    public LinearLayout daysContainer;
    public LinearLayout hoursContainer;

    public TextView countdownTitleTextView;

    /**
     * Captured by showCountdown and handed unchanged to each new CountdownTimer in startTimer;
     * they stay zero until showCountdown runs. onAttachedToWindow uses the TimeProvider's time
     * instead of currentTime but never stores it back.
     */
    public long currentTime;
    public long startAfter;
    public long endTime;

    public StateFullTextSwitcher day1;
    public StateFullTextSwitcher day2;

    public StateFullTextSwitcher hours1;
    public StateFullTextSwitcher hours2;

    public StateFullTextSwitcher mins1;
    public StateFullTextSwitcher mins2;

    public StateFullTextSwitcher secs1;
    public StateFullTextSwitcher secs2;

    public LinearLayout timerLayout;
    public TextView staticTime;

    public TextView dayLabel;
    public TextView hoursLabel;
    public TextView minsLabel;
    public TextView secsLabel;

    public TextView daysColon;
    public TextView hoursColon;
    public TextView minsColon;

    /**
     * Read by onAttachedToWindow to decide whether to rebuild the timer.
     */
    public boolean timerStarted;

    /**
     * Last timer built; stopTimer unhooks and disposes it but leaves the reference in place.
     */
    public CountdownTimer timer;

    public FinalCountDownView(Context context) {
        super(context);
        try {
            LayoutInflater inflator = LayoutInflater.from(context);
            View view = inflator.inflate(LayoutIds.final_countdown_layout, this);
            countdownTitleTextView = view.findViewById(ViewIds.countdown_title);
            day1 = view.findViewById(ViewIds.day_1);
            day2 = view.findViewById(ViewIds.day_2);
            hours1 = view.findViewById(ViewIds.hour_1);
            hours2 = view.findViewById(ViewIds.hour_2);
            mins1 = view.findViewById(ViewIds.min_1);
            mins2 = view.findViewById(ViewIds.min_2);
            secs1 = view.findViewById(ViewIds.sec_1);
            secs2 = view.findViewById(ViewIds.sec_2);
            dayLabel = view.findViewById(ViewIds.days);
            hoursLabel = view.findViewById(ViewIds.hours);
            minsLabel = view.findViewById(ViewIds.minutes);
            secsLabel = view.findViewById(ViewIds.seconds);
            daysColon = view.findViewById(ViewIds.days_colon);
            hoursColon = view.findViewById(ViewIds.hours_colon);
            minsColon = view.findViewById(ViewIds.mins_colon);
            timerLayout = view.findViewById(ViewIds.timer_layout);
            // Initial state: the animated timer row and the days block are hidden, the static time
            // text is shown, and the whole view stays GONE until showCountdown reveals it.
            timerLayout.setVisibility(GONE);
            staticTime = view.findViewById(ViewIds.static_time);
            staticTime.setVisibility(VISIBLE);
            daysContainer = view.findViewById(ViewIds.days_container);
            hoursContainer = view.findViewById(ViewIds.hours_container);
            daysContainer.setVisibility(GONE);
            setClickable(false);
            setFocusable(false);
            setVisibility(GONE);
            hasErrorWhileInflating = false;
        } catch (AssertionError assertionError) {
            hasErrorWhileInflating = true;
            Log.e(TAG, "Error while getting LayoutInflator from context : ", assertionError);
        }
    }

    private void setAnimationForSwitcher(StateFullTextSwitcher switcher) {
        switcher.setInAnimation(getContext(), AnimIds.text_slide_in);
        switcher.setOutAnimation(getContext(), AnimIds.text_slide_out);
    }

    /**
     * Must be called before startTimer, because the timer reads the time fields set here. It
     * styles and reveals the view but starts nothing.
     */
    public void showCountdown(String countdownTitle, boolean isDarkTheme, long currentTime,
                              long startAfter, long endTime, Typeface typeface) {
        if (hasErrorWhileInflating) {
            return;
        }

        this.currentTime = currentTime;
        this.startAfter = startAfter;
        this.endTime = endTime;

        if (isDarkTheme) {
            countdownTitleTextView.setTextColor(resolveColor(ColorIds.black_80));
            staticTime.setTextColor(resolveColor(ColorIds.black_80));
            dayLabel.setTextColor(resolveColor(ColorIds.black_56));
            hoursLabel.setTextColor(resolveColor(ColorIds.black_56));
            minsLabel.setTextColor(resolveColor(ColorIds.black_56));
            secsLabel.setTextColor(resolveColor(ColorIds.black_56));
            daysColon.setTextColor(resolveColor(ColorIds.black_36));
            hoursColon.setTextColor(resolveColor(ColorIds.black_36));
            minsColon.setTextColor(resolveColor(ColorIds.black_36));
        } else {
            countdownTitleTextView.setTextColor(resolveColor(ColorIds.white));
            staticTime.setTextColor(resolveColor(ColorIds.white));
            dayLabel.setTextColor(resolveColor(ColorIds.white_50));
            hoursLabel.setTextColor(resolveColor(ColorIds.white_50));
            minsLabel.setTextColor(resolveColor(ColorIds.white_50));
            secsLabel.setTextColor(resolveColor(ColorIds.white_50));
            daysColon.setTextColor(resolveColor(ColorIds.white_50));
            hoursColon.setTextColor(resolveColor(ColorIds.white_50));
            minsColon.setTextColor(resolveColor(ColorIds.white_50));
        }

        // A null typeface keeps the inflated fonts. Colons are not restyled here, and the digits
        // get the typeface through createDigitView instead.
        if (typeface != null) {
            countdownTitleTextView.setTypeface(typeface);
            staticTime.setTypeface(typeface);
            dayLabel.setTypeface(typeface);
            hoursLabel.setTypeface(typeface);
            minsLabel.setTypeface(typeface);
            secsLabel.setTypeface(typeface);
        }

        // Each switcher gets its own factory closing over this call's theme and typeface, so every
        // digit view it creates matches the rest of the styling.
        day1.setFactory(() -> createDigitView(isDarkTheme, typeface));

        day2.setFactory(() -> createDigitView(isDarkTheme, typeface));

        hours1.setFactory(() -> createDigitView(isDarkTheme, typeface));

        hours2.setFactory(() -> createDigitView(isDarkTheme, typeface));

        mins1.setFactory(() -> createDigitView(isDarkTheme, typeface));

        mins2.setFactory(() -> createDigitView(isDarkTheme, typeface));

        secs1.setFactory(() -> createDigitView(isDarkTheme, typeface));

        secs2.setFactory(() -> createDigitView(isDarkTheme, typeface));

        setAnimationForSwitcher(day1);
        setAnimationForSwitcher(day2);

        setAnimationForSwitcher(hours1);
        setAnimationForSwitcher(hours2);

        setAnimationForSwitcher(mins1);
        setAnimationForSwitcher(mins2);

        setAnimationForSwitcher(secs1);
        setAnimationForSwitcher(secs2);

        countdownTitleTextView.setText(countdownTitle);
        setVisibility(View.VISIBLE);
    }

    /**
     * Uses the theme-less Resources.getColor(int), so colors come straight from resources without
     * resolving theme attributes.
     */
    public final int resolveColor(int colorId) {
        return getResources().getColor(colorId);
    }

    /**
     * Plain decimal conversion with no padding: 7 becomes "7" and 125 becomes "125".
     */
    public final String formatTime(long time) {
        return "" + time;
    }

    /**
     * Gets the desired digit view based on theme from user.
     *
     * @param isDarkTheme true if dark theme should be applied.
     * @return {@link TextView} that should be used as digit view.
     */
    public final TextView createDigitView(boolean isDarkTheme, Typeface tf) {
        TextView digitView;
        // Inflated without a parent, so the new view comes back unattached for the switcher to
        // add. The layout's root must be a TextView or the cast throws.
        digitView = (TextView) inflate(getContext(), LayoutIds.timer_text_layout, null);
        if (isDarkTheme) {
            digitView.setTextColor(resolveColor(ColorIds.black_80));
        } else {
            digitView.setTextColor(resolveColor(ColorIds.white));
        }

        if (tf != null) {
            digitView.setTypeface(tf);
        }

        return digitView;
    }

    /**
     * With no timer this only clears timerStarted. Otherwise it unhooks this view as listener and
     * disposes the subscription if it is still active, while keeping the timer reference.
     */
    public final void stopTimer() {
        if (timer != null) {
            timer.countdownUpdateListener = null;
            if (timer.disposable != null && !timer.disposable.isDisposed()) {
                timer.disposable.dispose();
            }
        }
        timerStarted = false;
    }

    public void startTimer() {
        if (hasErrorWhileInflating) {
            return;
        }
        // Stopping first means a repeated startTimer leaves no earlier timer still holding this
        // view as its listener.
        stopTimer();
        // The timer receives the values stored by showCountdown, and this view as its update
        // listener.
        timer = new CountdownTimer(currentTime, startAfter, endTime, 1000L,
                this);
        timer.start();
        timerStarted = true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronized (this) {
            // Returns when inflation failed or no timer was started, or it was stopped.
            if (hasErrorWhileInflating || !timerStarted) {
                return;
            }

            stopTimer();
            // The rebuild uses the TimeProvider's current time rather than the stored currentTime,
            // so time spent detached is reflected. currentTime itself is not updated, so a later
            // startTimer starts again from the original value.
            timer = new CountdownTimer(lib.app.ui.components.time.TimeProvider.getInstance().getCurrentTime(), startAfter,
                    endTime, 1000L, this);
            timer.start();
            timerStarted = true;
        }
    }

    /**
     * Stops ticking and drops the listener while off-window; the started flag is kept, so the next
     * attach starts a new timer.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        boolean wasStarted = timerStarted;
        stopTimer();
        // stopTimer always clears the flag, so without this line a reattached view would return
        // early in onAttachedToWindow.
        timerStarted = wasStarted;
    }
}
