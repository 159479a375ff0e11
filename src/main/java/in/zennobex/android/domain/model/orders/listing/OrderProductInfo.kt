/*
 * Holds one order product's image, item count (zero by default) and image status.
 */
package `in`.zennobex.android.domain.model.orders.listing

data class OrderProductInfo(
    val id: String?,
    val orderId: String?,
    val imageUrl: String?,
    val itemCounts: Int = 0,
    val imageItemStatus: String?
)
