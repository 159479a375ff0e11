package in.zennobex.android.activity;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Passes each page selection from the pager on to the activity, along with its position.
 */
public final class PageSelectionListener extends ViewPager2.h {

    public final ProductFullScreenViewActivity activity;

    public PageSelectionListener(ProductFullScreenViewActivity activity) {
        this.activity = activity;
    }

    @Override public void c(int position) {
        ProductFullScreenViewActivity.selectPosition(activity, position);
    }
}
