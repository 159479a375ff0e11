package in.zennobex.android.adapter;

import android.view.View;

import in.zennobex.android.api.model.ProductPlp;

/**
 * Forwards a wishlist click with the product and indices captured when the listener was made.
 */
public final class PlpWishlistClickListener implements View.OnClickListener {

    public final ProductPlpAdapter2 adapter;
    public final ProductPlp product;
    public final int position;
    public final int listIndex;
    public final boolean shouldNotify;

    public PlpWishlistClickListener(ProductPlpAdapter2 adapter, ProductPlp product, int position, int listIndex, boolean shouldNotify) {
        this.adapter = adapter;
        this.product = product;
        this.position = position;
        this.listIndex = listIndex;
        this.shouldNotify = shouldNotify;
    }

    @Override
    public final void onClick(View v) {
        ProductPlpAdapter2.onWishlistClicked(adapter, product, position, listIndex, shouldNotify);
    }
}
