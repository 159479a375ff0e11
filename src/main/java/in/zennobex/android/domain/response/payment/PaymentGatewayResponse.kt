/*
 * Carries the payment system's type, order id, approve URL and capture URL; only the approve URL
 * is exposed through a getter.
 */
package `in`.zennobex.android.domain.response.payment

import `in`.zennobex.android.domain.response.base.BaseResponse

data class PaymentGatewayResponse(
	private val paymentSystemType: String,
	private val paymentSystemOrderId: String,
	private val paymentSystemApproveUrl: String,
	private val paymentSystemCaptureUrl: String
): BaseResponse() {

	fun getPaymentSystemApproveUrl() = paymentSystemApproveUrl
}
