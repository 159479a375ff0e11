/*
 * Pairs request parameters (order item id, reason id, quantity) with the size-selection data
 * returned for them: image, quantity, product id and name, header text and the available sizes.
 * The three parameter fields stay publicly writable, while the response fields are read-only from
 * outside.
 */
package `in`.zennobex.android.domain.response.exchange

import `in`.zennobex.android.domain.model.exchange.ExchangeSize
import `in`.zennobex.android.domain.response.base.BaseResponse

class ExchangeSizeResponse: BaseResponse {

    constructor(orderItemId: String, reasonIdParam: Int, quantityParam: Int, imageUrl: String, qty: Int, productId: Int, productName: String, fetchSizeHeaderText: String, sizes: List<ExchangeSize>) {
        // The orderItemId argument is stored in orderItemIdParam; for example, passing "A1" gives
        // orderItemIdParam "A1".
        this.orderItemIdParam = orderItemId
        this.reasonIdParam = reasonIdParam
        this.quantityParam = quantityParam

        this.imageUrl = imageUrl
        this.qty = qty
        this.productId = productId
        this.productName = productName
        this.fetchSizeHeaderText = fetchSizeHeaderText
        this.sizes = sizes
    }

    constructor()

    /**
     * These three request fields have public setters, so a caller can fill them on an instance
     * built with the no-arg constructor.
     */
    var orderItemIdParam: String? = null

    var reasonIdParam: Int = 0

    var quantityParam: Int = 0

    var imageUrl: String? = null
        private set

    var qty: Int = 0
        private set

    var productId: Int = 0
        private set

    var productName: String? = null
        private set

    var fetchSizeHeaderText: String? = null
        private set

    var sizes: List<ExchangeSize>? = null
        private set
}
