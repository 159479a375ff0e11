/*
 * Groups an order's pay and total amounts, its OrderProductInfo list and delivery message, with
 * amounts defaulting to zero and products to empty.
 */
package `in`.zennobex.android.domain.model.orders.listing

data class ShipmentInfo(
    val orderId: String?,
    val payAmount: Double = 0.0,
    val totalAmount: Double = 0.0,
    val products: List<OrderProductInfo> = emptyList(),
    val deliveryMessage: DeliveryMessageInfo?,
)
