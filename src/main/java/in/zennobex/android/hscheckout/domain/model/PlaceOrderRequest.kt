/*
 * Carries the payment code and the credits flag sent when placing an order; both are required.
 */
package `in`.zennobex.android.hscheckout.domain.model

data class PlaceOrderRequest(
    val paymentCode: String,
    val creditsApplied: Boolean
)
