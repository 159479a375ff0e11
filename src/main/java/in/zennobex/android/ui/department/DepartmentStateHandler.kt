/*
 * Renders each department load state on the listing activity. While loading it shows the dot
 * loader. On success it fills the banner, toolbar title, search hints, and the age and category
 * sections, then logs a category-tree analytics event. On error it shows a toast. Because it is a
 * function over Resource, it can be passed wherever such a callback is expected; it reaches only
 * the activity's binding and public members, so the binding must exist before the first state
 * arrives.
 */
package `in`.zennobex.android.ui.department

import android.widget.Toast
import `in`.zennobex.android.R
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.core.util.hide
import `in`.zennobex.android.core.util.show
import `in`.zennobex.android.domain.response.department.DepartmentResponse
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource

class DepartmentStateHandler(
    val activity: DepartmentCategoriesListingActivity
) : (Resource<DepartmentResponse>) -> Unit {
    override fun invoke(response: Resource<DepartmentResponse>) {
        when (response.status) {
            LoadState.LOADING -> {
                activity.binding.dotLoader.show()
            }
            LoadState.SUCCESS -> {
                // If a success carries no data, nothing is rendered and no analytics event is
                // sent, but the loader is still hidden below.
                response.data?.let {
                    it.bannerImage?.apply {
                        activity.binding.bannerImage.load(
                            imagePath = this,
                            inParentSize = true,
                            animate = true
                        )
                    }

                    activity.binding.toolbar.title = it.title

                    // The same placeholder text goes to the activity, the visible hint and the
                    // icon's accessibility description.
                    activity.setPlaceHolder(it.searchPlaceHolder)

                    activity.binding.searchPlaceholder.text = it.searchPlaceHolder

                    activity.binding.searchIcon.contentDescription = it.searchPlaceHolder

                    activity.bindAgeSections(it)
                    activity.bindCategorySections(it)
                    AnalyticsHelper.getInstance().trackCategoryTreeLoadEvent(
                        activity.fromScreen,
                        activity.fromLocation,
                        activity.departmentName
                    )
                }
                activity.binding.dotLoader.hide()
            }
            LoadState.ERROR -> {
                activity.binding.dotLoader.hide()
                // A null error falls back to the generic_error string for the toast, while the
                // debug log gets an empty string.
                Toast.makeText(
                    activity,
                    response.error ?: activity.getString(R.string.generic_error),
                    Toast.LENGTH_LONG
                ).show()
                activity.logger.logDebug(response.error.orEmpty())
            }
            else -> {}
        }
    }

}
