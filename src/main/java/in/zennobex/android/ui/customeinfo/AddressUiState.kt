/*
 * Immutable holder of the address screen flags. isEmpty mirrors showEmptyScreen and error()
 * returns errorRes unchanged, so these readers always agree with the stored fields.
 */
package `in`.zennobex.android.ui.customeinfo

/**
 * Screen state of the address list and the add/edit address form. Every update replaces the whole
 * state, so fields not given fall back to these defaults. errorRes is a string resource id or a
 * server message (setTextOrResource shows either).
 */
data class AddressUiState(
    val loading: Boolean = false,
    val isShimmer: Boolean = false,
    val errorRes: Any? = null,
    val showEmptyScreen: Boolean = false
) {
    /** The empty-list screen is shown. */
    val isEmpty: Boolean
        get() = showEmptyScreen

    fun error(): Any? = errorRes
}
