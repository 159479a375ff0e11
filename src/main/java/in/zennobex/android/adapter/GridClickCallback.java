/*
 * Kotlin no-argument function that, when invoked, routes a click for the captured holder through
 * the adapter's static dispatchGridClick and returns null, since Function0 needs a return value.
 */
package in.zennobex.android.adapter;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin callback that forwards a grid click for the captured view holder; it always returns null.
 */
public final class GridClickCallback implements Function0 {

    public final ProductListPageAdapter adapter;
    public final ProductListPageAdapter.ViewHolder holder;

    public GridClickCallback(ProductListPageAdapter adapter, ProductListPageAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        ProductListPageAdapter.dispatchGridClick(adapter, holder);
        return null;
    }

}
