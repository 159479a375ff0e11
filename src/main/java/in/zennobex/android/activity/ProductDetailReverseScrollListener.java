/*
 * Copies the banner tabs' horizontal scroll offset onto the footer tabs each time the view tree
 * reports a scroll change.
 */
package in.zennobex.android.activity;

import android.view.ViewTreeObserver;

public final class ProductDetailReverseScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ProductDetailPageActivityNew activity;

    public ProductDetailReverseScrollListener(ProductDetailPageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChanged() {
        // The offset is read when the callback runs, because OnScrollChangedListener receives no
        // coordinates.
        activity.binding.footerBinding.footerBinding.tabs.setScrollX(activity.binding.bannerBinding.tabs.getScrollX());
    }
}
