/*
 * Groups an order item's delivery texts and color as nullable strings; any may be absent.
 */
package `in`.zennobex.android.domain.model.orders.listing

data class DeliveryMessageInfo(
    val deliveryMessage: String?,
    val orderItemActionMessage: String?,
    val secondaryMessage: String?,
    val delayedDeliveryMessage: String?,
    val previousEstimatedDeliveryDate: String?,
    val color: String?
)
