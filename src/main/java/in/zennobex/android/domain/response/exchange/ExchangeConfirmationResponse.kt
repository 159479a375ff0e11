/*
 * Holds the data for an exchange confirmation: header, delivery message, dates, images, product
 * details and confirmation steps. The full constructor fills every field. The no-arg constructor
 * leaves reference fields null and numbers zero. Public getters with private setters make it
 * read-only from outside. The confirmation id, step header and step list are private and can be
 * reached only inside the class.
 */
package `in`.zennobex.android.domain.response.exchange

import `in`.zennobex.android.domain.model.exchange.DeliveryMessage
import `in`.zennobex.android.domain.model.exchange.ExchangeConfirmationData
import `in`.zennobex.android.domain.response.base.BaseResponse

class ExchangeConfirmationResponse : BaseResponse {

    var header: String? = null
        private set

    var deliveryMessage: DeliveryMessage? = null
        private set

    /**
     * Zero after the no-arg constructor, and the full constructor stores any given value without a
     * range check.
     */
    var edd: Long = 0L
        private set

    var imageUrl: String? = null
        private set
    var backgroundImageUrl: String? = null
        private set

    var confirmationMessage: String? = null
        private set

    var productName: String? = null
        private set

    var size: String? = null
        private set

    var quantity: Int = 0
        private set

    var orderId: Int = 0
        private set

    private var confirmationId: Int = 0

    /**
     * Because this is lateinit, only the full constructor assigns it, and reading it after the
     * no-arg constructor throws UninitializedPropertyAccessException.
     */
    private lateinit var confirmationStepHeader: String

    private lateinit var exchangeConfirmationData: List<ExchangeConfirmationData>

    /**
     * Leaves the two lateinit fields unassigned.
     */
    constructor()

    constructor(header: String, deliveryMessage: DeliveryMessage, edd: Long, imageUrl: String, backgroundImageUrl: String, confirmationMessage: String, productName: String, size: String, quantity: Int, orderId: Int, confirmationId: Int, confirmationStepHeader: String, exchangeConfirmationData: List<ExchangeConfirmationData>) {
        this.header = header
        this.deliveryMessage = deliveryMessage
        this.edd = edd
        this.imageUrl = imageUrl
        this.backgroundImageUrl = backgroundImageUrl
        this.confirmationMessage = confirmationMessage
        this.productName = productName
        this.size = size
        this.quantity = quantity
        this.orderId = orderId
        this.confirmationId = confirmationId
        this.confirmationStepHeader = confirmationStepHeader
        this.exchangeConfirmationData = exchangeConfirmationData
    }
}
