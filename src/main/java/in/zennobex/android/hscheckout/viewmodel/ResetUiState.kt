/*
 * A stateless function object for state updates; after it runs, the state equals
 * OrderConfirmationUIState built with its default arguments.
 */
package `in`.zennobex.android.hscheckout.viewmodel

import `in`.zennobex.android.hscheckout.ui.model.OrderConfirmationUIState

/**
 * Replaces any state with a fresh default, ignoring the input.
 */
internal object ResetUiState: (OrderConfirmationUIState) -> OrderConfirmationUIState {
    override fun invoke(it: OrderConfirmationUIState): OrderConfirmationUIState {
        return OrderConfirmationUIState()
    }
}
