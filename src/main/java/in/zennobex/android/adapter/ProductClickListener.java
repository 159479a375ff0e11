package in.zennobex.android.adapter;

import android.view.View;

import in.zennobex.android.api.model.ProductPlp;

/**
 * ProductClickListener <p/>
 * Passes a click on a product row to the product adapter together with its holder and product.
 */
public final class ProductClickListener implements View.OnClickListener {

    public final ProductPlpAdapter.ProductViewHolder holder;
    public final ProductPlpAdapter adapter;
    public final ProductPlp product;

    public ProductClickListener(
        final ProductPlpAdapter.ProductViewHolder holder,
        final ProductPlpAdapter adapter,
        final ProductPlp product) {
        super();

        this.holder = holder;
        this.adapter = adapter;
        this.product = product;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(final View view) {
        // Holder, adapter and product are captured at bind time, so the click works with that
        // product even if the list changes afterwards.
        ProductPlpAdapter.handleItemSelection(holder, adapter, product);
    }
}
