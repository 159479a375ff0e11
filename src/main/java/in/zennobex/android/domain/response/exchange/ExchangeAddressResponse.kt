/*
 * Carries an image URL, quantity text, header text and address list for an exchange address
 * screen. It can be built fully or empty through the no-arg constructor.
 */
package `in`.zennobex.android.domain.response.exchange

import `in`.zennobex.android.domain.model.exchange.ExchangeAddressItem
import `in`.zennobex.android.domain.response.base.BaseResponse

class ExchangeAddressResponse: BaseResponse {

    /**
     * This body runs after the property initializers below, so these values replace the nulls even
     * though the properties are declared later.
     */
    constructor(imageUrl: String, qty: String, addressHeaderText: String, allAddressItems: List<ExchangeAddressItem>) {
        this.imageUrl = imageUrl
        this.qty = qty
        this.addressHeaderText = addressHeaderText
        this.allAddressItems = allAddressItems
    }

    constructor()

    var imageUrl: String? = null

    var qty: String? = null

    var addressHeaderText: String? = null

    /**
     * Only a constructor can set this list; the other three fields can be changed by any caller.
     */
    var allAddressItems: List<ExchangeAddressItem>? = null
        private set
}
