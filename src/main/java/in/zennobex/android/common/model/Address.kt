/*
 * Holds one address record; all properties are nullable yet have no defaults, so callers must pass
 * each one.
 */
package `in`.zennobex.android.common.model

/**
 * The generated equals, hashCode and copy cover all eighteen properties.
 */
data class Address(
    val id: Int?,
    val name: String?,
    val country: String?,
    val state: String?,
    val city: String?,
    val zipCode: String?,
    val streetAddress: String?,
    val landmark: String?,
    val cellPhone: String?,
    val isPrimary: Boolean?,
    val simpleStreetAddress: String?,
    val canCod: Boolean?,
    val canPol: Boolean?,
    val isServicable: Boolean?,
    val email: String?,
    val title: String?,
    val subtitle: String?,
    val codMessage: String?,
)
