package `in`.zennobex.android.components.pageindicator

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

/**
 * Refreshes the indicator when the data changes.
 */
class IndicatorRefreshAction(private val indicator: BaseDotsIndicator) :
    () -> Unit {

    /**
     * Posting defers the refresh until after the current layout pass on the indicator's thread.
     */
    override fun invoke() {
        indicator.post { indicator.refreshDots() }
    }
}
