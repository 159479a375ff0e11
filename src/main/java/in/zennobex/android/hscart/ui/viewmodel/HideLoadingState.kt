/*
 * Maps any cart state to a new one with loading off, dropping all other fields of the input.
 */
package `in`.zennobex.android.hscart.ui.viewmodel

import `in`.zennobex.android.hscart.ui.model.CartUIState

internal object HideLoadingState : (CartUIState) -> CartUIState {
    override fun invoke(state: CartUIState): CartUIState {
        return CartUIState(loading = false)
    }
}
