package `in`.zennobex.android.hscheckout.domain.model

/**
 * displayPayButtonAmount defaults to 0 when omitted, unlike the nullable fields.
 */
data class PaymentDetails2(
    val paymentMethod: String?,
    val bankCode: String?,
    val displayPayButtonAmount: Long = 0,
    val payBy: List<PayBy>?
) {
    /**
     * Prints the name without the "2" suffix.
     */
    override fun toString(): String =
        "PaymentDetails(paymentMethod=$paymentMethod, bankCode=$bankCode, " +
            "displayPayButtonAmount=$displayPayButtonAmount, payBy=$payBy)"
}
