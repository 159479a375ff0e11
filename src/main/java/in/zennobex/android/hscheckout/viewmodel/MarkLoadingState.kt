/*
 * A stateless function object that returns a copy of the UI state with loading true and every
 * other field unchanged.
 */
package `in`.zennobex.android.hscheckout.viewmodel

import `in`.zennobex.android.hscheckout.ui.model.OrderConfirmationUIState

/**
 * Reusable state updater that marks the current state as loading.
 */
internal object MarkLoadingState: (OrderConfirmationUIState) -> OrderConfirmationUIState {
    override fun invoke(it: OrderConfirmationUIState): OrderConfirmationUIState {
        return it.copy(loading = true)
    }
}
