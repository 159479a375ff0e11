/*
 * Click listener that passes a click to onDebouncedClick only when at least 300 ms of elapsed real
 * time have passed since the previous click.
 */
package in.zennobex.android.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class OnDebounceClickListener implements View.OnClickListener {

    private static final long THRESHOLD_MILLIS = 300;
    private long lastClickTime = 0;

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(final View v) {
        long currentTime = SystemClock.elapsedRealtime();
        if (Math.abs(currentTime - lastClickTime) >= THRESHOLD_MILLIS) {
            onDebouncedClick(v);
        }
        // This is also updated for ignored clicks, so fast repeated tapping keeps pushing the
        // quiet window forward.
        lastClickTime = currentTime;
    }

}
