/*
 * Dispatches a tapped top filter chip by its mode. SORT opens a bottom sheet built from the
 * listing's sorting options, which may be null when there is no listing data. FILTER opens the
 * full filter screen, and any other mode opens a bottom sheet for that one filter. Both bottom
 * sheets report back through the listing manager's shared click listener.
 */
package `in`.zennobex.android.hsplp.ui.activity

import `in`.zennobex.android.hsplp.ui.helpers.PlpUiHelpers
import `in`.zennobex.android.plpfilters.domain.model.PlpTopFilter
import `in`.zennobex.android.plpfilters.ui.enums.FilterMode

import kotlin.Unit

/**
 * Handles top filter chip clicks: opens the sort sheet, the filters,
 * or the bottom sheet of a single filter.
 */
class TopFilterHandler(
    private val activity: ProductListActivity
) : Function1<PlpTopFilter, Unit> {

    override fun invoke(filter: PlpTopFilter) {
        when (filter.mode) {
            FilterMode.SORT -> {
                PlpUiHelpers.showSortFilterBottomSheet(
                    activity.listingData?.sortingOptions,
                    activity.supportFragmentManager,
                    FilterMode.SORT,
                    activity.listingManager.filterBottomSheetClickListener
                )
            }
            FilterMode.FILTER -> activity.openFilters()
            else -> {
                // The elvis return leaves invoke when the chip carries no filter, so in that case
                // no sheet is shown.
                PlpUiHelpers.showPlpFilterBottomSheet(
                    activity.supportFragmentManager,
                    filter.filter ?: return,
                    filter,
                    activity.listingManager.filterBottomSheetClickListener
                )
            }
        }
    }
}
