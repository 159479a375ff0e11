/*
 * Groups a nullable list of age sections under optional title and name.
 */
package `in`.zennobex.android.domain.model.department

data class ShopByAge(
    val title: String?,
    val name: String?,
    val sections: List<ShopByAgeSection>?
)
