/*
 * Forwards the activity's context-available callback to ShopfloBaseActivity.injectIfNeeded, so
 * injection happens when a context first exists, and that method's flag absorbs repeated
 * dispatches.
 */
package in.zennobex.android.hscheckout.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final ShopfloBaseActivity activity;

    public ActivityContextListener(ShopfloBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectIfNeeded();
    }
}
