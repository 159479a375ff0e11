/*
 * Holds one variant's nullable product id, colour list and media URL.
 */
package `in`.zennobex.android.hspdp.data.model.productdetail

data class ColorVariantDto(
    val productId: String?,
    val colors: List<String>?,
    val mediaUrl: String?,
)
