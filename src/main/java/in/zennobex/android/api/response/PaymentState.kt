/*
 * The three payment outcomes, held as a nullable field by PaymentStatusResponse.
 */
package `in`.zennobex.android.api.response

enum class PaymentState {
    SUCCESS, FAILURE, PENDING
}
