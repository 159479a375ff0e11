/*
 * Passes the androidx context-available callback on to InjectableActivity.inject(). Registering it
 * in the activity's constructors therefore triggers injection once the activity has a context.
 */
package in.zennobex.android.hspdp.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
