/*
 * Forwards each ViewPager2 page selection, with its zero-based position, to
 * ProductFullScreenViewActivity.selectPosition.
 */
package in.zennobex.android.activity;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSelectionListener extends ViewPager2.OnPageChangeCallback {

    public final ProductFullScreenViewActivity activity;

    public PageSelectionListener(ProductFullScreenViewActivity activity) {
        this.activity = activity;
    }

    @Override public void onPageSelected(int position) {
        ProductFullScreenViewActivity.selectPosition(activity, position);
    }
}
