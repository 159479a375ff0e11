/*
 * Back-press callback for the product list page. While enabled, it sends every back press to the
 * activity's cleanupAndFinish instead of the default back handling.
 */
package in.zennobex.android.activity;

import androidx.activity.OnBackPressedCallback;

public final class ProductListBackCallback extends OnBackPressedCallback {

    public final ProductListPageActivity activity;

    public ProductListBackCallback(final ProductListPageActivity activity, boolean enabled) {
        super(enabled);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.cleanupAndFinish();
    }
}
