package in.zennobex.android.adapter;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin callback that forwards a grid click for the captured view holder; it always returns null.
 */
public final class GridClickCallback implements Function0 {

    public final ProductPlpAdapter2 adapter;
    public final ProductPlpAdapter2.ViewHolder holder;

    public GridClickCallback(ProductPlpAdapter2 adapter, ProductPlpAdapter2.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        ProductPlpAdapter2.dispatchGridClick(adapter, holder);
        return null;
    }

}
