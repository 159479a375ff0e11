/*
 * Login screen state whose defaults, not loading and no error, give an idle screen.
 */
package `in`.zennobex.android.model.customerinfo

data class LoginUiState(
    val loading : Boolean = false,
    val errorMessage: Any? = null
)
