/*
 * Holds a non-null, mutable list of category sections with an optional title.
 */
package `in`.zennobex.android.domain.model.department

data class ShopByCategory(
    val title: String?,
    val sections: ArrayList<ShopByCategorySection>
)
