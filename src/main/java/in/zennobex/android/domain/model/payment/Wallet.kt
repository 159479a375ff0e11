/*
 * Immutable value holder for a wallet's display name, value and bank code.
 */
package `in`.zennobex.android.domain.model.payment

data class Wallet(
        val displayName: String,
        val value: String,
        val bankCode: String
)
