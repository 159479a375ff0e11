/*
 * Handles a click on ProductListPageActivity using the action code given at construction: 0 resets
 * to the base parameters, and any other value saves the smart filters and finishes.
 */
package in.zennobex.android.activity;

import android.view.View;

public final class ProductListClickListener implements View.OnClickListener {
    public final int action;
    public final ProductListPageActivity activity;

    public ProductListClickListener(ProductListPageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ProductListPageActivity screen = activity;
        // Any non-zero action, such as 1 or -1, takes the save-and-finish branch.
        switch (action) {
            case 0:
                ProductListPageActivity.resetToBaseParams(screen);
                break;
            default:
                screen.saveSmartFiltersAndFinish();
                break;
        }
    }
}
