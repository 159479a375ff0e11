package in.zennobex.android.hsplp.ui.activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Handles back press events in ProductListActivity.
 */
public final class ExitBackPressCallback extends OnBackPressedCallback {
    public final ProductListActivity activity;

    public ExitBackPressCallback(ProductListActivity productListActivity) {
        // Starts enabled, so it takes back presses as soon as it is registered.
        super(true);
        this.activity = productListActivity;
    }

    // Disable this callback so later back presses go to the system, then let the activity exit
    @Override
    public final void handleOnBackPressed() {
        // Disabled first so a second back press during exit goes to the next handler.
        setEnabled(false);
        activity.clearSessionAndExit();
    }
}
