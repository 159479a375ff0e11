/*
 * Holds the order confirmation screen's loading flag and an optional error.
 */
package `in`.zennobex.android.hscheckout.ui.model

data class OrderConfirmationUIState(
    val loading: Boolean = false,
    val errorMessage: Any? = null
)
