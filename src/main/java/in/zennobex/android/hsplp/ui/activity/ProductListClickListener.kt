package `in`.zennobex.android.hsplp.ui.activity

import android.view.View

/**
 * Click listener for the sort and filter actions of the product list.
 */
class ProductListClickListener(
    private val activity: ProductListActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only ACTION_SORT is matched, so any other action value opens the filters.
        when (action) {
            ACTION_SORT -> activity.openSort()
            else -> activity.openFilters()
        }
    }
    companion object {
        const val ACTION_SORT = 0
    }
}
