/*
 * Forwards the context-available event to BaseFiltersActivity.injectOnce, which ignores every call
 * after the first.
 */
package in.zennobex.android.plpfilters.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FiltersContextListener implements OnContextAvailableListener {
    public final BaseFiltersActivity activity;

    public FiltersContextListener(BaseFiltersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectOnce();
    }
}
