/*
 * Counts down to a deadline and writes the time that remains into a label, hiding the label once
 * time runs out. Each tick shows one unit only. Whole days appear on black. Otherwise hours,
 * minutes or seconds appear on red, using the time_left format with the unused units passed as
 * zero, and the up_coming format for the last seconds.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import in.zennobex.android.R;

import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

public final class CountdownLabelTimer  extends CountDownTimer {


    public final TextView timerView;

    public CountdownLabelTimer(final ProductListPageAdapter adapter, final long millisInFuture, final long countDownInterval, final TextView textView) {

        super(millisInFuture, countDownInterval);
        timerView = textView;
    }

    @Override
    public void onFinish() {
        timerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        final Context context = timerView.getContext();

        final int days = (int) (TimeUnit.MILLISECONDS.toDays(millisUntilFinished));
        // The typeface and the black background are set again on every tick, before the day check
        // decides whether the red background replaces the black.
        timerView.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(R.string.averta_regular)));
        timerView.setBackgroundColor(context.getResources().getColor(android.R.color.black));
        final String timerMsg = context.getString(R.string.time_left);
        // Example: 90,000,000 ms converts to 1 day, so only the day count is shown and the finer
        // units are skipped.
        if (days > 0) {
            timerView.setText(MessageFormat.format(timerMsg, days, 0, 0, 0));
            return;
        }
        timerView.setBackgroundColor(context.getResources().getColor(R.color.warm_red));

        // Example: 5,400,000 ms is 5400 s, which gives 1 hour, then 30 minutes and 0 seconds;
        // hours win, so only the hour is shown. At 42,000 ms both hours and minutes are zero, so
        // 42 seconds goes to the up_coming text.
        long seconds = millisUntilFinished / 1000;
        int hours = (int) (seconds / (60 * 60));
        seconds -= hours * 60 * 60;
        int minutes = (int) (seconds / 60);
        seconds -= minutes * 60;
        if (hours > 0) {
            timerView.setText(MessageFormat.format(timerMsg, 0, hours, 0, 0));
        } else if (minutes > 0) {
            timerView.setText(MessageFormat.format(timerMsg, 0, 0, minutes, 0));
        }
        else
        {
            timerView.setText(MessageFormat.format(context.getString(R.string.up_coming), 0, 0, 0, (int) seconds));
        }

    }
}
