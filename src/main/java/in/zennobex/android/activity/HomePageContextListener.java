/*
 * Passes the AndroidX context-available event on to HomePageBaseActivity.injectIfNeeded; it holds
 * no state of its own, so every event calls injectIfNeeded again.
 */
package in.zennobex.android.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the host's one-time injection once a context is available.
 */
public final class HomePageContextListener implements OnContextAvailableListener {
    public final HomePageBaseActivity host;

    public HomePageContextListener(HomePageBaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        host.injectIfNeeded();
    }
}
