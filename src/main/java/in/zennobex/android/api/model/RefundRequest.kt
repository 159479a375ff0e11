/*
 * Bundles issue, sub-issue, template type, refund instrument and login state into one refund
 * request.
 */
package `in`.zennobex.android.api.model

data class RefundRequest(
    val issue: String,
    val subIssue: String,
    val templateType : String,
    val refundInstrument: RefundInstrument,
    val isLoggedIn: Boolean

)
