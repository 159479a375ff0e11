/*
 * Carries a payment status reply on top of BaseResponse: nullable status and error, retry and
 * total times, redirect URL, order id and user-selected methods.
 */
package `in`.zennobex.android.hscheckout.data.model

import `in`.zennobex.android.domain.response.base.BaseResponse

data class PaymentStatusResponse(
    val paymentStatusEnum: PaymentStatus?,
    val redirectionUrl: String,
    val retryTime: Long,
    val totalTime: Long,
    val orderId: Long,
    val error: ErrorInfo?,
    val userSelectedPaymentMethods: List<String>?,
) : BaseResponse()
