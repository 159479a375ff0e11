package `in`.zennobex.android.components.pageindicator

import androidx.appcompat.widget.c1
import com.tbuonomo.viewpagerdotsindicator.a

/**
 * Refreshes the indicator when the data changes.
 */
class IndicatorRefreshAction(private val indicator: a) :
    () -> Unit {

    /**
     * Posting defers the refresh until after the current layout pass on the indicator's thread.
     */
    override fun invoke() {
        indicator.post(c1(indicator, 26))
    }
}
