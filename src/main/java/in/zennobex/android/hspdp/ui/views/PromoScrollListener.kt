/*
 * Re-evaluates promo auto-scroll on every scroll of the hosting list, because the carousel's
 * visibility may have changed.
 */
package `in`.zennobex.android.hspdp.ui.views

import androidx.recyclerview.widget.RecyclerView

internal class PromoScrollListener(
    private val promoView: PromoView,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        promoView.updateAutoScroll()
    }
}
