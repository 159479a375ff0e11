package in.zennobex.android.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Calls inject once the activity has a context.
 */
public final class ActivityContextListener4 implements OnContextAvailableListener {

    public final OrderConfirmationNewBaseActivity activity;

    public ActivityContextListener4(OrderConfirmationNewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
