/*
 * Bundles the sections of an order-confirmation response (header, order details, summary, address
 * and payment details) into one BaseResponse subtype.
 */
package `in`.zennobex.android.hscheckout.domain.model

import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hscheckout.data.model.Address2
import `in`.zennobex.android.hscheckout.data.model.OrderSummary2

/**
 * All seven properties are nullable, so a response missing any section still constructs; the
 * hand-written toString names each field and must be extended when one is added.
 */
data class OrderConfirmationResponse(
    val header: Header?,
    val orderDetails: OrderConfirmationDetails?,
    val orderSummary: OrderSummary2?,
    val address: Address2?,
    val paymentDetails: PaymentDetails?,
    val userId: String?,
    val paymentOffersActive: Boolean?
) : BaseResponse() {
    /**
     * Lists every field by name; update it when fields change.
     */
    override fun toString(): String =
        "OrderConfirmationResponse(header=$header, orderDetails=$orderDetails, orderSummary=$orderSummary, " +
            "address=$address, paymentDetails=$paymentDetails, userId=$userId, " +
            "paymentOffersActive=$paymentOffersActive)"
}
