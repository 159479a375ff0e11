/*
 * Each call builds the listing intent, records attribution and then starts the activity, in that
 * order, from the fragment's current activity.
 */
package `in`.zennobex.android.fragment

import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.ui.department.DepartmentCategoriesListingActivity

/**
 * Department tile taps of DepartmentsFragment, as a plain (Int, String) function: opens the
 * category listing of the tapped department and records attribution data for its title.
 */
class DepartmentClickListener(private val receiver: DepartmentsFragment) : (Int, String) -> Unit {
    override fun invoke(itemId: Int, title: String) {
        // The intent needs the activity, so on a detached fragment this throws
        // NullPointerException before any attribution is recorded.
        val intent = DepartmentCategoriesListingActivity.createIntent(
            receiver.activity ?: throw NullPointerException("null cannot be cast to non-null type android.content.Context"),
            itemId,
            "Categories",
            "Tile",
            title
        )
        OrderAttributionHelper.getInstance().addAttributionData(null, title, 0, null, null, null, null, null, null, null)
        // activity is read again here, and if it has become null since, the start is skipped
        // silently.
        receiver.activity?.startActivity(intent)
    }
}
