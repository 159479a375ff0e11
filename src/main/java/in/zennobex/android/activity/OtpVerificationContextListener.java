/*
 * Connects the activity's context-available event to OtpVerificationBaseActivity.injectOnce for
 * the host that registered this listener.
 */
package in.zennobex.android.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Triggers one-time injection on the host once a context is available.
 */
public final class OtpVerificationContextListener implements OnContextAvailableListener {
    public final OtpVerificationBaseActivity host;

    public OtpVerificationContextListener(OtpVerificationBaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Runs each time a context becomes available; injectOnce's flag makes repeated calls do
        // nothing.
        host.injectOnce();
    }
}
