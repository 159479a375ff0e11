/*
 * Copies the footer tabs' horizontal scroll offset onto the banner tabs on each view-tree scroll
 * change, the reverse of ProductDetailReverseScrollListener.
 */
package in.zennobex.android.activity;

import android.view.ViewTreeObserver;

public final class ProductDetailScrollSyncListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ProductDetailPageActivityNew activity;

    public ProductDetailScrollSyncListener(ProductDetailPageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChanged() {
        // The offset is read when the callback runs, because this listener receives no scroll
        // arguments.
        activity.binding.bannerBinding.tabs.setScrollX(activity.binding.footerBinding.footerBinding.tabs.getScrollX());
    }
}
