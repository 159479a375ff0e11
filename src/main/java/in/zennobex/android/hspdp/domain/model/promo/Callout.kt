/*
 * Has the same fields as Action without the uri, and each of them may be null.
 */
package `in`.zennobex.android.hspdp.domain.model.promo

data class Callout(
    val icon: String?,
    val text: String?,
    val textColor: String?
)
