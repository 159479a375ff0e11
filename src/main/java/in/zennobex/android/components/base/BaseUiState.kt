/*
 * Loading flag and optional error text; defaults to idle with no error.
 */
package `in`.zennobex.android.components.base

data class BaseUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
