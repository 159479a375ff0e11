/*
 * Shows a once-a-second countdown in a TextView, driven by a single CountDownTimer that each start
 * replaces and onDestroy cancels. The total is given in seconds. In upcoming mode, the time left
 * is fed into the up_coming pattern with MessageFormat as four arguments (days, hours, minutes,
 * seconds), and only one of the day, hour or minute-and-second groups is nonzero. Otherwise the
 * rest_ strings write whole days, whole hours, minutes and seconds, or seconds alone. An optional
 * container is shown or hidden as time runs out.
 */
package in.zennobex.android.activity.parent;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.zennobex.android.R;

import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

public abstract class CountdownActivity
  extends SlidingPanelActivity
{
  private CountDownTimer mDownTimer;
  
  public final void startSaleCountdown(final long totalTime, TextView timerText, boolean upcoming)
  {
    timerText.setVisibility(View.VISIBLE);
    if (this.mDownTimer != null) {
      this.mDownTimer.cancel();
    }
    // The same timer as startCountdownWithContainer, without a container.
    startCountdownWithContainer(totalTime, timerText, upcoming, null);
  }
  
  public final void startCountdownWithContainer(long totalTime, final TextView timerText, final boolean upcoming, final View container)
  {
    timerText.setVisibility(View.VISIBLE);
    if (this.mDownTimer != null) {
      this.mDownTimer.cancel();
    }
    // totalTime is in seconds, so it is scaled to milliseconds; a tick fires about every second.
    this.mDownTimer = new CountDownTimer(totalTime * 1000L, 1000L)
    {
      // Only the container is hidden; the text keeps whatever the last tick wrote.
      public final void onFinish()
      {
        if (container != null) {
          container.setVisibility(View.GONE);
        }
      }
      
      public final void onTick(long millisUntilFinished)
      {
        Context context = CountdownActivity.this;
        if (upcoming)
        {
          // Truncating conversion: 1 day 23 hours left counts as 1 day, so the day form stays
          // until less than 24 hours remain.
          int days = (int) TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
          Integer zero = 0;
          String text;
          if (days > 0)
          {
            text = MessageFormat.format(context.getString(R.string.up_coming),
                Integer.valueOf(days), zero, zero, zero);
          }
          else
          {
            if (container != null) {
              if (millisUntilFinished <= 0L) {
                container.setVisibility(View.GONE);
              } else {
                container.setVisibility(View.VISIBLE);
              }
            }
            // Example: 3,725,000 ms gives 3725 s, which is 1 hour with 125 s left, or 2 minutes
            // and 5 seconds. With hours above zero the pattern gets (0, 1, 0, 0), while 125,000 ms
            // gives (0, 0, 2, 5).
            long totalSeconds = millisUntilFinished / 1000L;
            int hours = (int) (totalSeconds / 3600L);
            long remainingSeconds = totalSeconds - hours * 3600;
            int minutes = (int) (remainingSeconds / 60L);
            int seconds = (int) (remainingSeconds - minutes * 60);
            if (hours > 0) {
              text = MessageFormat.format(context.getString(R.string.up_coming),
                  zero, Integer.valueOf(hours), zero, zero);
            } else {
              text = MessageFormat.format(context.getString(R.string.up_coming),
                  zero, zero, Integer.valueOf(minutes), Integer.valueOf(seconds));
            }
          }
          // With a container, the text is trimmed of any spaces at its edges.
          if (container != null) {
            timerText.setText(text.trim());
          } else {
            timerText.setText(text);
          }
        }
        else
        {
          TimeUnit unit = TimeUnit.MILLISECONDS;
          int days = (int) unit.toDays(millisUntilFinished);
          String text;
          if (days > 0)
          {
            text = context.getString(R.string.rest_day, Integer.valueOf(days));
          }
          else
          {
            // Reached only when under one day is left, so the hour count is below 24.
            long hours = (int) unit.toHours(millisUntilFinished);
            if (hours > 0L)
            {
              text = context.getString(R.string.rest_hour, Long.valueOf(hours)) + " "
                  + context.getString(R.string.time_left_label);
            }
            else
            {
              long minutes = unit.toMinutes(millisUntilFinished);
              if (minutes > 0L)
              {
                // Seconds come from what is left after whole minutes: 125,000 ms gives 2 minutes
                // and toSeconds(5,000) = 5.
                long seconds = unit.toSeconds(millisUntilFinished - 60000L * minutes);
                text = " " + context.getString(R.string.rest_minute, Long.valueOf(minutes)) + " : "
                    + context.getString(R.string.rest_seconds, Long.valueOf(seconds)) + " "
                    + context.getString(R.string.time_left_label);
              }
              else
              {
                long seconds = unit.toSeconds(millisUntilFinished);
                if (seconds > 0L)
                {
                  text = " " + context.getString(R.string.rest_seconds, Long.valueOf(seconds)) + " "
                      + context.getString(R.string.time_left_label);
                }
                else
                {
                  // The container, when one is given, is hidden here.
                  if (container != null) {
                    container.setVisibility(View.GONE);
                  }
                  text = "";
                }
              }
            }
          }
          if (container != null) {
            timerText.setText(text.trim());
          } else {
            timerText.setText(text);
          }
        }
      }
    };
    this.mDownTimer.start();
  }
  
  /**
   * Cancelling stops further ticks from writing into the views of a screen being destroyed.
   */
  public void onDestroy()
  {
    if (this.mDownTimer != null) {
      this.mDownTimer.cancel();
    }
    super.onDestroy();
  }
}
