/*
 * On a sub-category tap, reports its deeplink, parent category and itself through the adapter's
 * itemClicked, if one is set.
 */
package `in`.zennobex.android.ui.department

import android.view.View

class SubCategoryClickListener(
    val categoryAdapter: CategoryAdapter,
    val subCategory: SubCategory,
    val category: Category
) : View.OnClickListener {
    override fun onClick(view: View?) {
        categoryAdapter.itemClicked?.invoke(subCategory.deeplink, category, subCategory)
    }
}
