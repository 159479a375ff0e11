package in.zennobex.android.adapter;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin callback that forwards a grid click for the captured view holder; it always returns null.
 */
public final class ReasonCallback implements Function0 {

    public final ProductPlpAdapter2 adapter;
    public final ProductPlpAdapter2.ViewHolder callback;

    public ReasonCallback(ProductPlpAdapter2 adapter, ProductPlpAdapter2.ViewHolder callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        ProductPlpAdapter2.dispatchGridClick(adapter, callback);
        return null;
    }

}
