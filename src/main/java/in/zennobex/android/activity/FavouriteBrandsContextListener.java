/*
 * Passes the AndroidX context-available event on to FavouriteBrandsBaseActivity.injectIfNeeded.
 * The base activity creates this listener in its constructor, and the activity's own flag keeps
 * repeated events from injecting twice.
 */
package in.zennobex.android.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FavouriteBrandsContextListener implements OnContextAvailableListener {

    public final FavouriteBrandsBaseActivity activity;

    public FavouriteBrandsContextListener(FavouriteBrandsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injectIfNeeded();
    }
}
