/*
 * Holds the values of one exchange confirmation in mutable fields. The empty constructor leaves
 * the strings null and the numbers zero, while the second constructor fills every field from
 * non-null arguments.
 */
package `in`.zennobex.android.domain.model.exchange

class ConfirmationParams() {

    var orderId: String? = null
    var orderItemId: String? = null
    var addressId: Int = 0
    var reasonId: Int = 0
    var reasonComment: String? = null
    var exchangedSku: String? = null
    var qty: Int = 0
    /**
     * edd is a Long rather than an Int and starts at 0 until it is assigned.
     */
    var edd: Long = 0

    constructor(
        orderId: String,
        orderItemId: String,
        addressId: Int,
        reasonId: Int,
        reasonComment: String,
        exchangedSku: String,
        qty: Int,
        edd: Long) : this() {
        this.orderId = orderId
        this.orderItemId = orderItemId
        this.addressId = addressId
        this.reasonId = reasonId
        this.reasonComment = reasonComment
        this.exchangedSku = exchangedSku
        this.qty = qty
        this.edd = edd
    }
}
