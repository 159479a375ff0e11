/*
 * Holds whether the pin-code dialog button is enabled and loading; both default to false.
 */
package `in`.zennobex.android.hspdp.ui.model

data class PinCodeDialogState(
    val enabled: Boolean = false,
    val loading: Boolean = false
)
