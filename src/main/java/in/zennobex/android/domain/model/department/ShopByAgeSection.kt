/*
 * Describes one age section through an optional label, name and deeplink.
 */
package `in`.zennobex.android.domain.model.department

data class ShopByAgeSection(
    val label: Label?,
    val name: String?,
    val deeplink: String?
)
