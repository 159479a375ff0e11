/*
 * Holds the account name, IFSC code and account number for a bank refund.
 */
package `in`.zennobex.android.api.model

data class RefundBankDetails(
    val name: String,
    val ifsc: String,
    val account: String
)
