/*
 * Immutable screen state: a loading flag and an optional error, defaulting to idle.
 */
package `in`.zennobex.android.ui.homepage.model

data class ShopByUIState(
    val loading: Boolean = false,
    val errorMessage: Any? = null,
)
