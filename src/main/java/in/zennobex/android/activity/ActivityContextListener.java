package in.zennobex.android.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs injection as soon as a context exists, before the activity's own onCreate work.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableActivity2 activity;

    public ActivityContextListener(final InjectableActivity2 injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectIfNeeded();
    }
}
