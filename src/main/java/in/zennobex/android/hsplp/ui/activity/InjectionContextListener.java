/*
 * Bridges the context-available callback to BaseInjectActivity.injectOnce for the held activity.
 * The Context argument it receives is ignored.
 */
package in.zennobex.android.hsplp.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectionContextListener implements OnContextAvailableListener {

    public final BaseInjectActivity activity;

    public InjectionContextListener(BaseInjectActivity baseInjectActivity) {
        this.activity = baseInjectActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectOnce();
    }
}
