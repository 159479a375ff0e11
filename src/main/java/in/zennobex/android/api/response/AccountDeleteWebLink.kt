/*
 * Holds one web view link, which is empty when none is supplied.
 */
package `in`.zennobex.android.api.response

data class AccountDeleteWebLink(
    val webViewLink: String = "",
)
