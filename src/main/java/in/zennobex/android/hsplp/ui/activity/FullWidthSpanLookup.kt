/*
 * Sizes grid cells by asking the activity's main adapter for the view type at each position, so
 * the listed row types take a span of 2 while every other type takes 1.
 */
package `in`.zennobex.android.hsplp.ui.activity

import androidx.recyclerview.widget.GridLayoutManager

import `in`.zennobex.android.hsplp.ui.enums.PlpViewType

/**
 * Determines span size for grid items - full-width for special view types.
 */
class FullWidthSpanLookup(
    private val activity: ProductListActivity
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val type = activity.mainContentAdapter.getItemViewType(position)
        // For example, a LOADER row returns 2, as does a view type equal to Int.MAX_VALUE, while a
        // type not listed here returns 1.
        return when (type) {
            PlpViewType.XL.viewType,
            PlpViewType.FLOATING_FILTER.viewType,
            PlpViewType.NOTIFICATION_NUDGE.viewType,
            PlpViewType.DOORWAYS.viewType,
            PlpViewType.LOADER.viewType,
            PlpViewType.MESSAGE_BAR.viewType,
            PlpViewType.QUERY_CORRECTION_VIEW.viewType,
            Int.MAX_VALUE -> 2
            else -> 1
        }
    }
}
