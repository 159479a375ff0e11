/*
 * Bridges the activity's context-available event to OrderConfirmationNewBaseActivity.inject.
 */
package in.zennobex.android.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Calls inject once the activity has a context.
 */
public final class OrderConfirmationNewContextListener implements OnContextAvailableListener {

    public final OrderConfirmationNewBaseActivity activity;

    public OrderConfirmationNewContextListener(OrderConfirmationNewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The context argument is ignored. inject itself ignores repeat calls.
        activity.inject();
    }
}
