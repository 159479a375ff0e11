/*
 * Handles a department tile tap by building a categories-listing intent for the item id and title.
 * It records the title as attribution data and then starts the listing from the fragment's
 * activity.
 */
package `in`.zennobex.android.fragment

import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.ui.department.DepartmentCategoriesListingActivity

class DepartmentItemClickHandler(private val receiver: DepartmentListFragment) : (Int, String) -> Unit {
    override fun invoke(itemId: Int, title: String) {
        // If the fragment is detached, this throws before any attribution is recorded.
        val intent = DepartmentCategoriesListingActivity.createIntent(
            receiver.activity ?: throw NullPointerException("null cannot be cast to non-null type android.content.Context"),
            itemId,
            "Categories",
            "Tile",
            title
        )
        OrderAttributionHelper.getInstance().addAttributionData(null, title, 0, null, null, null, null, null, null, null)
        receiver.activity?.startActivity(intent)
    }
}
