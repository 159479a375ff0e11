/*
 * Holds a nullable icon, text, color and uri; unlike the product models, it is not Parcelable.
 */
package `in`.zennobex.android.hspdp.domain.model.promo

data class Action(
    val icon: String?,
    val text: String?,
    val textColor: String?,
    val uri: String?
)
