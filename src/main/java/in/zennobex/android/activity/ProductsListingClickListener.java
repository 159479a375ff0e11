/*
 * Click handler for ProductsListingActivity whose mode picks the action: mode 0 runs the wishlist
 * action, and any other value runs the cart action.
 */
package in.zennobex.android.activity;

import android.view.View;

public final class ProductsListingClickListener implements View.OnClickListener {

    public final ProductsListingActivity activity;
    public final int mode;

    public ProductsListingClickListener(ProductsListingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            ProductsListingActivity.triggerWishlistAction(activity);
        } else {
            ProductsListingActivity.triggerCartAction(activity);
        }
    }
}
