/*
 * Holds one product entry for a list as a data class extending ListItem, with nearly every field
 * nullable. It derives a tile layout type from isTile and isXLTile each time tileType is read.
 */
package `in`.zennobex.android.hsplp.domain.model.main

import `in`.zennobex.android.common.enums.ProductItemType
import `in`.zennobex.android.common.model.VisualCues
import `in`.zennobex.android.domain.model.ColorVariants

/**
 * isWishlisted and wishlistId are var, so wishlist state can change in place; as constructor
 * properties they feed the generated equals and hashCode, while tileType does not.
 */
data class ListItemProduct(

    val id: Int?,
    val restTime: Long? = 0L ,
    val hsBrandLabel: String?,
    val name: String?,
    val smallImg: String?,
    val mediumImg: String?,
    val largeImg: String?,
    val quantity: Int? = 0,
    val isReserved: Int?,
    val brandName: String?,
    val onSale: Int? = 0,
    val retailPrice: Float?,
    val regularPrice: Float?,
    val saleType: String?,
    val canPreSale: Int?,
    val isPresale: Int?,
    val isFinalsale: Int?,
    val canWishList: Int?,
    val showFeatureVideo: Boolean?,
    val tileAction: String?,
    val categoryId: Int?,
    val subCategoryId: Int?,
    val actionType: String?,
    val productTypeName: String?,
    val categoryName: String?,
    val subCategoryName: String?,
    val merchType: String?,
    var isWishlisted: Boolean? = false,
    var wishlistId: Int?,
    val discount : Int?,
    val sku: String?,

    val productImageUrls: List<String>?,

    val visualCues: List<VisualCues>?,

    val isTile: Int? = 0,
    val isXLTile: Boolean? = false,

    val colorVariants: ColorVariants? = null

) : ListItem(){
    // A missing or non-zero isTile means CPT; otherwise isXLTile picks XL or NORMAL
    val tileType: ProductItemType
        get() = when {
            isTile == null -> ProductItemType.CPT
            isTile != 0 -> ProductItemType.CPT
            // Comparing with true treats a null isXLTile as false, so isTile = 0 with isXLTile =
            // null yields NORMAL.
            isXLTile == true -> ProductItemType.XL
            else -> ProductItemType.NORMAL
        }
}
