/*
 * Describes an order's payment: method, bank code, pay-button amount and PayBy entries.
 */
package `in`.zennobex.android.hscheckout.domain.model

/**
 * Only displayPayButtonAmount has a default (zero), so callers may omit it.
 */
data class PaymentDetails(
    val paymentMethod: String?,
    val bankCode: String?,
    val displayPayButtonAmount: Long = 0,
    val payBy: List<PayBy>?
) {
    /**
     * Lists every field by name.
     */
    override fun toString(): String =
        "PaymentDetails(paymentMethod=$paymentMethod, bankCode=$bankCode, " +
            "displayPayButtonAmount=$displayPayButtonAmount, payBy=$payBy)"
}
