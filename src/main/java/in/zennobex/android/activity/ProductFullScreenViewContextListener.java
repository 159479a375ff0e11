/*
 * Bridges the activity's context-available event to injectOnce. The base activity registers one in
 * each constructor, and its injected flag stops repeated callbacks from injecting again.
 */
package in.zennobex.android.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Triggers one-time injection of the owning activity when its context becomes available.
 */
public final class ProductFullScreenViewContextListener implements OnContextAvailableListener {

    public final ProductFullScreenViewBaseActivity owner;

    public ProductFullScreenViewContextListener(final ProductFullScreenViewBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        owner.injectOnce();
    }
}
