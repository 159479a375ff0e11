/*
 * Shows a compact countdown as a text view and an icon inside a container, passing itself to a
 * StaticTextTimer as its CountdownListener. showCountdown stores the text and time values, then
 * styles the text and icon and aligns the container; startTimer builds a timer from those stored
 * values. Detaching stops the timer but keeps timerStarted, and attaching rebuilds the timer from
 * the TimeProvider's current time.
 */
package in.zennobex.android.components.time.countdown;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.app.ui.components.ColorIds;
import lib.app.ui.components.DrawableIds;
import lib.app.ui.components.LayoutIds;
import lib.app.ui.components.ViewIds;
import lib.app.ui.components.time.countdown.CountdownListener;
import lib.app.ui.components.time.countdown.StaticTextTimer;

public class FinalCountdownViewSmall extends LinearLayout implements CountdownListener {

    public static final String TAG = "FinalCountdownViewSmall";

    /**
     * Set only when the constructor catches an AssertionError.
     */
    public boolean hasErrorWhileInflating;

    public RelativeLayout container;
    public TextView timerTextView;
    public ImageView iconImageView;

    public String suffix;
    public String afterText;

    public long currentTime;
    public long startAfter;
    public long endTime;

    public boolean timerStarted;

    public StaticTextTimer staticTextTimer;

    public FinalCountdownViewSmall(Context context) {
        super(context);
        try {
            LayoutInflater inflator = LayoutInflater.from(context);
            View view = inflator.inflate(LayoutIds.final_countdown_small_layout, this);
            container = view.findViewById(ViewIds.timer_container);
            timerTextView = view.findViewById(ViewIds.timer_text);
            iconImageView = view.findViewById(ViewIds.timer_icon);
            // Starts empty, and showCountdown does not set it either.
            timerTextView.setText("");
            hasErrorWhileInflating = false;
        } catch (AssertionError assertionError) {
            hasErrorWhileInflating = true;
            Log.e(TAG, "Error while getting LayoutInflator from context : ", assertionError);
        }
    }

    public void showCountdown(String suffix, String afterText, int gravity, boolean isDarkTheme,
                              long currentTime, long startAfter, long endTime, Typeface typeface) {
        // Values are stored before the error checks, so they are kept even when styling is
        // skipped; startTimer still returns early on an inflation error.
        this.suffix = suffix;
        this.afterText = afterText;
        this.currentTime = currentTime;
        this.startAfter = startAfter;
        this.endTime = endTime;
        if (hasErrorWhileInflating) {
            return;
        }

        // Returns before any styling when the text view lookup found nothing.
        if (timerTextView == null) {
            return;
        }

        if (typeface != null) {
            timerTextView.setTypeface(typeface);
        }

        if (isDarkTheme) {
            timerTextView.setTextColor(getResources().getColor(ColorIds.black_80));
            iconImageView.setImageResource(DrawableIds.ic_timer_black);
        } else {
            timerTextView.setTextColor(getResources().getColor(ColorIds.white));
            iconImageView.setImageResource(DrawableIds.ic_timer_white);
        }


        // New params replace the container's existing ones entirely. Any margins or rules from the
        // layout file are dropped, leaving only wrap_content in both directions plus the one
        // alignment rule.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 1 aligns the timer to the right, anything else to the left
        params.addRule(gravity == 1 ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
        container.setLayoutParams(params);
        container.requestLayout();

        // Only the container is made visible; this view's own visibility is left as it is.
        container.setVisibility(View.VISIBLE);

    }

    /**
     * Unlike the larger view, timerStarted is cleared only when a timer exists; with none, the
     * flag is left unchanged. The listener is unhooked before disposal, and the timer reference is
     * kept.
     */
    public final void stopTimer() {
        if (staticTextTimer != null) {
            staticTextTimer.countdownListener = null;
            if (staticTextTimer.disposable != null && !staticTextTimer.disposable.isDisposed()) {
                staticTextTimer.disposable.dispose();
            }
            timerStarted = false;
        }
    }

    public void startTimer() {
        if (hasErrorWhileInflating) {
            return;
        }
        stopTimer();
        // The argument order here is currentTime, endTime, startAfter, which differs from
        // CountdownTimer's order of currentTime, startAfter, endTime.
        staticTextTimer = new StaticTextTimer(suffix, afterText, currentTime,
                endTime, startAfter, this);
        staticTextTimer.start();
        timerStarted = true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronized (this) {
            if (hasErrorWhileInflating) {
                return;
            }

            // Rebuilds only if a timer was running at detach, using the TimeProvider's current
            // time; the stored currentTime is left unchanged.
            if (timerStarted) {
                stopTimer();
                staticTextTimer = new StaticTextTimer(suffix, afterText, lib.app.ui.components.time.TimeProvider.getInstance().getCurrentTime(),
                        endTime, startAfter, this);
                staticTextTimer.start();
                timerStarted = true;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        boolean wasStarted = timerStarted;
        stopTimer();
        // Restores the flag that stopTimer cleared, so the next attach restarts the timer.
        timerStarted = wasStarted;
    }
}
