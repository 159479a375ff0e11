/*
 * Passes the androidx context-available callback on to ProductListPageBaseActivity.inject() for
 * the activity it was created with.
 */
package in.zennobex.android.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects its ProductListPageBaseActivity once the activity has a context.
 */
public final class ProductListPageContextListener implements OnContextAvailableListener {

    private final ProductListPageBaseActivity activity;

    public ProductListPageContextListener(ProductListPageBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The context argument is not used; inject() itself ignores repeat calls.
        activity.inject();
    }
}
