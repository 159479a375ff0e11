/*
 * Holds a UPI virtual payment address (vpa) and a name for refunds.
 */
package `in`.zennobex.android.api.model

data class RefundUPIDetails(
    val vpa: String,
    val name: String
)
