/*
 * Forwards a tapped ShopByAgeSection to the activity's onAgeSectionClicked, so it can serve as the
 * age list's click callback.
 */
package `in`.zennobex.android.ui.department

import `in`.zennobex.android.domain.model.department.ShopByAgeSection

class AgeSectionClickHandler(
    private val activity: DepartmentCategoriesListingActivity
) : (ShopByAgeSection) -> Unit {
    override fun invoke(shopByAgeSection: ShopByAgeSection) {
        activity.onAgeSectionClicked(shopByAgeSection)
    }
}
