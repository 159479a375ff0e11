/*
 * Payment status reply: a nullable state, redirection URL, retryTime and totalTime, order id, an
 * optional Error and optional selected method names.
 */
package `in`.zennobex.android.api.response

data class PaymentStatusResponse(
    val paymentStatusEnum: PaymentState?,
    val redirectionUrl: String,
    val retryTime: Long,
    val totalTime: Long,
    val orderId: Long,
    val error:Error?,
    val userSelectedPaymentMethods:List<String>?
) : ActionResponse()
