/*
 * Click handler for the product list page whose behaviour is fixed by the constructor that built
 * it.
 */
package in.zennobex.android.activity;

import android.view.View;

public final class ProductListPageClickListener implements View.OnClickListener {

    public final ProductListPageActivity activity;
    public final int action;

    /**
     * The one-argument form makes clicks open the filters screen.
     */
    public ProductListPageClickListener(ProductListPageActivity activity) {
        action = 1;
        this.activity = activity;
    }

    /**
     * The String value is never read, so passing any String, even null, selects action 0. Clicks
     * then save the smart filters and finish.
     */
    public ProductListPageClickListener(ProductListPageActivity activity, String s) {
        action = 0;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.saveSmartFiltersAndFinish();
                break;
            default:
                activity.openFiltersActivity();
                break;
        }
    }
}
