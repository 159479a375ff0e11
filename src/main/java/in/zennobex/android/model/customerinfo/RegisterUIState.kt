/*
 * Registration screen state: a loading flag plus one error value per field, all null by default.
 */
package `in`.zennobex.android.model.customerinfo

data class RegisterUIState(
    val loading : Boolean = false,
    val nameError: Any? = null,
    val emailError: Any? = null,
    val mobileError: Any? = null
)
