/*
 * One order item for listing, with optional delivery and return messages.
 */
package `in`.zennobex.android.domain.model.orders.listing

/**
 * Only amount has a default (0.0); every other argument, nullable or not, must be passed.
 */
data class OrderInfo(
    val barCode: String?,
    val orderId: String?,
    val iconStatus: String?,
    val productId: Int,
    val hsBrandLabel: String?,
    val productName: String,
    val productImageUrl: String?,
    val productSize: String?,
    val orderItemId: Int,
    val itemCounts: Int,
    val amount: Double = 0.0,
    val deliveryMessage: DeliveryMessageInfo?,
    val returnTagMessage: ReturnInfoMessage?,
)
