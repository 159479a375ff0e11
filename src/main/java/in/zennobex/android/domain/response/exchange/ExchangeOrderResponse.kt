/*
 * Holds the order-level data for an exchange: id, barcode, postage, payment method, header text
 * and the list of order items. It can be built fully or empty.
 */
package `in`.zennobex.android.domain.response.exchange

import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.response.base.BaseResponse

class ExchangeOrderResponse: BaseResponse {
    constructor(orderId: Long, orderBarCode: String, postage: Double, payMethod: String,
                exchangeHeaderText: String, orderItems: List<OrderItem>) {
        this.orderId = orderId
        this.orderBarCode = orderBarCode
        this.postage = postage
        this.payMethod = payMethod
        this.exchangeHeaderText = exchangeHeaderText
        this.orderItems = orderItems
    }

    constructor()

    /**
     * All six properties have public setters, so any holder can change them after construction.
     * The defaults are 0L for orderId and 0.0 for postage.
     */
    var orderId: Long = 0L
    var orderBarCode: String? = null
    var postage: Double = 0.0
    var payMethod: String? = null
    var exchangeHeaderText: String? = null
    var orderItems: List<OrderItem>? = null
}
