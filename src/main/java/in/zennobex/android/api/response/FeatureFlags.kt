/*
 * Holds on/off switches for app features, and each switch defaults to true when it is not
 * supplied.
 */
package `in`.zennobex.android.api.response

data class FeatureFlags(
    val orderConfirmation: Boolean = true,
    val profile: Boolean = true,
    val login: Boolean = true,
    val cart: Boolean = true,
    val verifyReturn: Boolean = true,
    val newPdp: Boolean = true,
    val clarity: Boolean = true,
    val unifiedPlp: Boolean = true,
)
