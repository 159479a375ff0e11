/*
 * Keeps the footer tabs aligned with whichever view this listener is attached to, using the
 * scrollX the framework passes in.
 */
package in.zennobex.android.activity;

import android.view.View;

/**
 * Mirrors the horizontal scroll position onto the footer scroll view.
 */
public final class ProductDetailScrollListener implements View.OnScrollChangeListener {
    public final ProductDetailPageActivityNew activity;

    public ProductDetailScrollListener(ProductDetailPageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only the X offset is copied; vertical scroll and the old values are ignored.
        activity.binding.footerBinding.footerBinding.tabs.setScrollX(scrollX);
    }
}
