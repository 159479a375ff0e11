/*
 * Holds one product entry of a listing response as Gson parses it from JSON, with a domain
 * ColorVariants object nested inside.
 */
package `in`.zennobex.android.hsplp.data.model

import com.google.gson.annotations.SerializedName
import `in`.zennobex.android.domain.model.ColorVariants

/**
 * Every property is nullable because Gson leaves absent JSON keys as null, so callers must check
 * each value before use. Only actionType carries a SerializedName, which binds it to the JSON key
 * action_type; the other properties are matched by whatever field naming the Gson instance uses.
 */
data class ListingProductDTO(
        val id: Int?,
        val restTime: Long?,
        val hsBrandLabel: String?,
        val name: String?,
        val smallImg: String?,
        val mediumImg: String?,
        val largeImg: String?,
        val quantity: Int?,
        val isReserved: Int?,
        val brandName: String?,
        val onSale: Int?,
        val retailPrice: Float?,
        val regularPrice: Float?,
        val saleType: String?,
        val canPreSale: Int?,
        val isPresale: Int?,
        val isFinalsale: Int?,
        val canWishList: Int?,
        val isTile: Int?,
        val showFeatureVideo: Boolean?,
        val tileAction: String?,
        val categoryId: Int?,
        val subCategoryId: Int?,
        @SerializedName("action_type")
        val actionType: String?,
        val productTypeName: String?,
        val categoryName: String?,
        val subCategoryName: String?,
        val merchType: String?,
        val isWishlisted: Boolean?,
        val wishlistId: Int?,
        val discount: Int?,
        val sku: String?,
        val isXLTile: Boolean?,
        val productImageUrls: List<String>?,
        val colorVariants: ColorVariants?
)
