/*
 * Captures an adapter and a position when it is built and passes both, unchanged, to
 * ProductsListingAdapter.onItemClicked on every invoke. The click is therefore reported for the
 * position the tile had when this callback was made, not its current one.
 */
package in.zennobex.android.adapter;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin no-argument function that reports a click on one product position to its listing adapter.
 */
public final class XlTileClickCallback implements Function0 {

    public final ProductsListingAdapter adapter;
    public final int position;

    public XlTileClickCallback(ProductsListingAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        ProductsListingAdapter.onItemClicked(this.adapter, this.position);
        // Function0 must return a value, and this one has nothing to return.
        return null;
    }
}
