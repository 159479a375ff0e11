/*
 * Adapts a Kotlin two-argument function to ProductDetailPageActivityNew and passes on only the
 * index.
 */
package in.zennobex.android.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Selects the point for the reported index.
 */
public final class ProductDetailIndexCallback implements Function2<Integer, Float, Unit> {
    public final ProductDetailPageActivityNew activity;

    public ProductDetailIndexCallback(ProductDetailPageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Integer index, Float aFloat) {
        // The Float argument is ignored; for example, invoke(3, 0.5f) selects point 3.
        ProductDetailPageActivityNew.selectPoint(activity, index);
        return null;
    }
}
