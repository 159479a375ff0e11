/*
 * Holds the category, subcategory and product-type names attached to a product.
 */
package `in`.zennobex.android.common.model.carousel

data class ProductItemTrackingMeta(
    val categoryName: String?,
    val productTypeName: String?,
    val subcategoryName: String?
)
