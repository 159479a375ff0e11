/*
 * Listener holding a BoutiquesBaseActivity whose injectIfNeeded it calls when the context-aware
 * dispatch reports a context. That dispatch happens in ComponentActivity's onCreate.
 */
package in.zennobex.android.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Calls inject once the activity has a context.
 */
public final class BoutiquesContextListener implements OnContextAvailableListener {

    public final BoutiquesBaseActivity activity;

    public BoutiquesContextListener(BoutiquesBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectIfNeeded();
    }
}
