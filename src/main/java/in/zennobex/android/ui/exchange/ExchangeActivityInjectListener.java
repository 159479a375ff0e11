/*
 * Passes the activity's context-available callback on to OrderExchangeActivityBase.injectActivity,
 * so injection runs as soon as that activity has a context.
 */
package in.zennobex.android.ui.exchange;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ExchangeActivityInjectListener implements OnContextAvailableListener {
    public final OrderExchangeActivityBase activity;

    public ExchangeActivityInjectListener(OrderExchangeActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injectActivity();
    }
}
