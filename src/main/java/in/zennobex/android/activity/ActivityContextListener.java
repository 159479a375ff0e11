/*
 * Hands the host's context-available signal to the given activity, which then runs its injection
 * step if it is still needed.
 */
package in.zennobex.android.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final FavouriteBrandsBaseActivity activity;

    public ActivityContextListener(final FavouriteBrandsBaseActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectIfNeeded();
    }
}
