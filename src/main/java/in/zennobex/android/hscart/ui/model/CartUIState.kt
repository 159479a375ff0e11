/*
 * Holds the cart screen's UI state, with loading false by default.
 */
package `in`.zennobex.android.hscart.ui.model

data class CartUIState(val loading: Boolean = false)
