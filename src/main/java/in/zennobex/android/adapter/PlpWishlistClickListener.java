/*
 * Holds the adapter, product and three row values chosen at bind time and passes them unchanged to
 * ProductListPageAdapter.onWishlistClicked.
 */
package in.zennobex.android.adapter;

import android.view.View;

import in.zennobex.android.api.model.ProductPlp;

/**
 * Forwards a wishlist click with the product and indices captured when the listener was made.
 */
public final class PlpWishlistClickListener implements View.OnClickListener {

    public final ProductListPageAdapter adapter;
    public final ProductPlp product;
    public final int position;
    public final int listIndex;
    public final boolean shouldNotify;

    public PlpWishlistClickListener(ProductListPageAdapter adapter, ProductPlp product, int position, int listIndex, boolean shouldNotify) {
        this.adapter = adapter;
        this.product = product;
        this.position = position;
        this.listIndex = listIndex;
        this.shouldNotify = shouldNotify;
    }

    @Override
    public final void onClick(View v) {
        // The three values go in as group position, child position and left side, so the fields
        // named position, listIndex and shouldNotify hold exactly those.
        ProductListPageAdapter.onWishlistClicked(adapter, product, position, listIndex, shouldNotify);
    }
}
