/*
 * Forwards the activity's context-available callback to PaymentStateBaseActivity.injectIfNeeded,
 * so injection happens when a context first exists, and that method's flag absorbs repeated
 * dispatches.
 */
package in.zennobex.android.hscheckout.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PaymentContextListener implements OnContextAvailableListener {
    public final PaymentStateBaseActivity activity;

    public PaymentContextListener(PaymentStateBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectIfNeeded();
    }
}
