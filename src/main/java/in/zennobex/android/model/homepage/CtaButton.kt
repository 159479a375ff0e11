/*
 * Holds the fields of one call-to-action button as immutable data, each of them nullable.
 */
package `in`.zennobex.android.model.homepage

data class CtaButton(
    val id: Int?,
    val title: String?,
    val actionType: String?,
    val actionValue: String?,
    val actionUri: String?,
    val tracking: String?,
    val type: String?
)
