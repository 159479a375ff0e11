/*
 * Immutable screen state holding a loading flag and an error message of any type.
 */
package `in`.zennobex.android.hsplp.ui.uistates

data class GenieUiState(
    val loading: Boolean = false,
    val errorMessage: Any? = null
) {
    override fun toString(): String {
        return "GenieUIState(loading=$loading, errorMessage=$errorMessage)"
    }
}
