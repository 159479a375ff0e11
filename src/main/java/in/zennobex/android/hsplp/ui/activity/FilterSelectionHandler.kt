package `in`.zennobex.android.hsplp.ui.activity

import `in`.zennobex.android.plpfilters.domain.model.SelectedFilters

import kotlin.Unit

/**
 * Handles filter selections.
 * Delegates filter application to the listing manager; the second argument is not used.
 */
class FilterSelectionHandler(
    private val activity: ProductListActivity
) : Function2<SelectedFilters, Int, Unit> {
    /**
     * Only the filters are used; the position is ignored.
     */
    override fun invoke(filters: SelectedFilters, position: Int) {
        activity.listingManager.removeFilter(filters)
    }
}
