package in.zennobex.android.components.time.countdown;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.zennobex.android.components.ColorRes;
import in.zennobex.android.components.DrawableResources;
import in.zennobex.android.components.LayoutIds;
import in.zennobex.android.components.ViewIds;
import in.zennobex.android.components.time.TrueTimeClock;

/**
 * CountdownViewSmall is a lightweight countdown timer component that displays time remaining
 * in a horizontal layout with an icon and text. It's designed for small spaces and provides
 * a clean, compact countdown display.
 * 
 * <p>Key features:</p>
 * <ul>
 *   <li>Lightweight countdown timer display</li>
 *   <li>Horizontal layout with icon and text</li>
 *   <li>Support for black and white text and icon colors</li>
 *   <li>Custom typeface support</li>
 * </ul>
 * 
 * <p>Usage:</p>
 * <pre>
 * CountdownViewSmall countdown = new CountdownViewSmall(context);
 * countdown.configure("sale", "sale has started", 0, false,
 *                    currentTime, 0, endTime, customFont);
 * countdown.startTimer();
 * </pre>
 */
public final class CountdownViewSmall extends LinearLayout implements CountdownListener {

    /** Log tag for debugging countdown operations */
    private static final String TAG = "FinalCountdownViewSmall";

    /** Root container layout */
    private RelativeLayout container;
    
    /** Text view displaying the countdown time */
    private TextView timerTextView;
    
    /** Icon image view showing timer icon */
    private ImageView iconImageView;

    /** Suffix text to append to time display (e.g., "sale") */
    private String suffix;
    
    /** Text to show after countdown completes (e.g., "sale has started") */
    private String afterText;
    
    /** Current time in milliseconds */
    private long currentTime;
    
    /** Start after time in milliseconds */
    private long startAfter;
    
    /** End time in milliseconds */
    private long endTime;
    
    /** Timer instance for countdown functionality */
    private CountdownTimer staticTextTimer;
    
    /** Flag indicating if timer has been started */
    private boolean timerStarted;
    
    /** Flag indicating if there was an error during layout inflation */
    private boolean hasErrorWhileInflating;

    /**
     * Constructor for creating CountdownViewSmall programmatically.
     * 
     * @param context the context to use
     */
    public CountdownViewSmall(Context context) {
        // Every constructor inflates right after the superclass call, so the child views exist
        // before configure or startTimer can touch them.
        super(context);
        inflateLayout(context);
    }

    /**
     * Constructor for creating CountdownViewSmall from XML layout.
     * 
     * @param context the context to use
     * @param attrs the attribute set from XML
     */
    public CountdownViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    /**
     * Constructor for creating CountdownViewSmall from XML layout with style attributes.
     * 
     * @param context the context to use
     * @param attrs the attribute set from XML
     * @param defStyleAttr the default style attribute
     */
    public CountdownViewSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * Constructor for creating CountdownViewSmall from XML layout with style and theme attributes.
     * 
     * @param context the context to use
     * @param attrs the attribute set from XML
     * @param defStyleAttr the default style attribute
     * @param defStyleRes the default style resource
     */
    public CountdownViewSmall(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(context);
    }

    /**
     * Configures the countdown view with timing and styling parameters.
     * 
     * @param suffix the suffix text to append to time display
     * @param afterText the text to show after countdown completes
     * @param gravity the alignment (1 aligns the timer to the right, any other value to the left)
     * @param dark true to use the black text color and icon, false for the white ones
     * @param currentTime the current time in milliseconds
     * @param startAfter the start after time in milliseconds
     * @param endTime the end time in milliseconds
     * @param typeface custom typeface for text (can be null)
     */
    public final void configure(String suffix, String afterText, int gravity,
                               boolean dark, long currentTime, long startAfter, long endTime, Typeface typeface) {
        this.suffix = suffix;
        this.afterText = afterText;
        this.currentTime = currentTime;
        this.startAfter = startAfter;
        this.endTime = endTime;

        // If inflation failed, the fields are still stored so a later start has data, but no view
        // is styled or shown.
        if (!hasErrorWhileInflating && timerTextView != null) {
            if (typeface != null) {
                timerTextView.setTypeface(typeface);
            }
            if (dark) {
                timerTextView.setTextColor(getResources().getColor(ColorRes.black_80));
                iconImageView.setImageResource(DrawableResources.ic_timer_black);
            } else {
                timerTextView.setTextColor(getResources().getColor(ColorRes.white));
                iconImageView.setImageResource(DrawableResources.ic_timer_white);
            }

            // The container gets fresh RelativeLayout params each call, so any margins or rules
            // from the layout file are replaced by a single left or right alignment.
            RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the value 1 aligns right; 0, negative or any other number aligns left.
            layoutParams.addRule(gravity == 1 ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
            container.setLayoutParams(layoutParams);
            container.requestLayout();
            // The container is made visible only here, after colors and alignment are set.
            container.setVisibility(VISIBLE);
        }
    }

    /**
     * Inflates the countdown layout and initializes UI components.
     * Handles layout inflation errors gracefully.
     * 
     * @param context the context to use for inflation
     */
    public final void inflateLayout(Context context) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Passing this as the root attaches the inflated layout to this LinearLayout, so the
            // returned view is this view and the lookups search its new children.
            View view = inflater.inflate(LayoutIds.final_countdown_small_layout, this);
            container = view.findViewById(ViewIds.timer_container);
            timerTextView = view.findViewById(ViewIds.timer_text);
            iconImageView = view.findViewById(ViewIds.timer_icon);
            timerTextView.setText("");
            hasErrorWhileInflating = false;
        } catch (AssertionError assertionError) {
            hasErrorWhileInflating = true;
            Log.e(TAG, "Error while getting LayoutInflator from context : ", assertionError);
        }
    }

    /**
     * Starts the countdown timer.
     * Does nothing if the layout could not be inflated.
     */
    public final void startTimer() {
        if (hasErrorWhileInflating) {
            return;
        }
        // The timer receives the time passed to configure, so the first countdown is measured from
        // the caller's clock, not the true-time clock.
        if (staticTextTimer != null) {
            staticTextTimer.cancel();
        }
        this.staticTextTimer = new CountdownTimer(suffix, afterText, currentTime, endTime, startAfter, this);
        staticTextTimer.start();
        timerStarted = true;
    }

    /**
     * Shows the final text when countdown completes.
     * Hides the timer icon and displays the completion text.
     * 
     * @param finalText the text to show when countdown is complete
     */
    public final void showFinalText(String finalText) {
        // A null text leaves the current timer text and icon as they are; only a non-null text
        // hides the icon.
        if (finalText != null) {
            iconImageView.setVisibility(GONE);
            timerTextView.setText(finalText);
        }
    }

    /**
     * Updates the timer text during countdown.
     * 
     * @param tickText the current countdown text to display
     */
    public final void showTimerText(String tickText) {
        // No inflation check here, so this relies on the timer being started only when inflation
        // succeeded.
        timerTextView.setText(tickText);
    }

    /**
     * Called when the view is attached to the window.
     * Restarts the timer with the current clock time if it has been started.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The old timer is cancelled before a replacement is built, so two timers never drive the
        // same text view.
        synchronized(this) {
            // Only a timer that was started and not cancelled since is rebuilt; a view attached
            // before startTimer stays idle.
            if (!hasErrorWhileInflating && timerStarted) {
                if (staticTextTimer != null) {
                    staticTextTimer.cancel();
                    timerStarted = false;
                }
                // On reattach the remaining time is recomputed from the true-time clock, so time
                // spent detached is not shown as still remaining.
                long currentServerTimeInMillis = TrueTimeClock.getInstance().getCurrentTimeMillis();
                this.staticTextTimer = new CountdownTimer(suffix, afterText, currentServerTimeInMillis, endTime, startAfter,this);
                staticTextTimer.start();
                timerStarted = true;
            }
        }
    }

    /**
     * Called when the view is detached from the window.
     * Cancels the running timer.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling clears the timer's listener, so a tick already queued on the main thread
        // cannot update a detached view.
        if (staticTextTimer != null) {
            staticTextTimer.cancel();
            // The started flag is kept here, which is what lets onAttachedToWindow restart the
            // timer on the next attach.
        }
    }
}
