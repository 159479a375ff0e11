/*
 * Pairs a payment label with its amount, both kept as nullable strings.
 */
package `in`.zennobex.android.hscheckout.domain.model

data class PayBy(
    val value: String?,
    val amount: String?
)
