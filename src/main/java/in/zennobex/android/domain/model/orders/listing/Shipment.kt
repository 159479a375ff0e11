/*
 * Holds one shipment entry of an order listing as an immutable value with product, order, barcode
 * and optional delivery and return messages.
 */
package `in`.zennobex.android.domain.model.orders.listing

/**
 * Equality compares every field; productId, productName, orderItemId and itemCounts are required,
 * and amount falls back to 0.0 when not passed.
 */
data class Shipment(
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
    val returnTagMessage: ReturnInfoMessage?
)
