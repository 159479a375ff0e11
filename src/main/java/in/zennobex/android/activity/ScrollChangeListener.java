/*
 * Keeps the tab strip in the detail-page banner level with a scrolled view by copying that view's
 * horizontal scroll offset onto the tabs. The vertical offset is ignored.
 */
package in.zennobex.android.activity;

import android.view.View;

public final class ScrollChangeListener implements View.OnScrollChangeListener {

    public final ProductDetailPageActivityNew activity;

    public ScrollChangeListener(ProductDetailPageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        activity.binding.bannerBinding.tabs.setScrollX(scrollX);
    }
}
