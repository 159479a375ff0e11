/*
 * Adapts the activity's onCategoryClicked to a three-argument function, letting CategoryAdapter
 * report deeplink, category and sub-category.
 */
package `in`.zennobex.android.ui.department

class CategoryClickHandler(
    private val activity: DepartmentCategoriesListingActivity
) : (String?, Category?, SubCategory?) -> Unit {
    override fun invoke(deeplink: String?, category: Category?, subCategory: SubCategory?) {
        activity.onCategoryClicked(deeplink,category,subCategory)
    }
}
