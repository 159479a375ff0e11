/*
 * Forms a tree: each category section may nest child sections, and null ends a branch.
 */
package `in`.zennobex.android.domain.model.department

data class ShopByCategorySection(
    val iconUrl: String?,
    val title: String?,
    val name: String?,
    val deeplink: String?,
    val sections: ArrayList<ShopByCategorySection>?
)
