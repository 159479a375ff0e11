/*
 * Watches the promo carousel's own scroll state. A user drag logs one analytics event per listener
 * instance and halts auto-scroll. When that drag settles, the page it snapped to is recorded so
 * that auto-advance continues from there.
 */
package `in`.zennobex.android.hspdp.ui.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hspdp.analytics.PdpAnalytics

internal class PromoScrollStateListener(
    private val promoView: PromoView,
    private val layoutManager: LinearLayoutManager?
) : RecyclerView.OnScrollListener() {

    private var eventTriggered = false
    private var isUserScrolling = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            isUserScrolling = true
            if (!eventTriggered) {
                promoView.viewModel.pdpAnalytics.trackEvent(
                    "coupon_code_scrolled",
                    promoView.viewModel.pdpAnalytics.getPdpProperties()
                )
                eventTriggered = true
            }
            // Every drag stops auto-scroll, not just the first; only the analytics event is
            // limited to once.
            promoView.stopForUserAction()
        }
        // Going idle after a programmatic smooth scroll is ignored, because isUserScrolling is
        // only set by a drag.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isUserScrolling) {
            val snapView = promoView.snapHelper.findSnapView(layoutManager)
            snapView?.let {
                val newPos = layoutManager?.getPosition(it)
                // A missing snap view or a NO_POSITION result is skipped, so the previous page
                // number is kept.
                if (newPos != null && newPos != RecyclerView.NO_POSITION) {

                    promoView.setPromoPageNumber(newPos)
                }
            }
            isUserScrolling = false
        }
    }
}
