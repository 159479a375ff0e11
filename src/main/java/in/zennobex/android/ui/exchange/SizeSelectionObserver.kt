/*
 * Observes a Resource and acts by the branch fixed at construction: branch 0 reloads the
 * exchangeable sizes once a quantity update succeeds, and any other branch passes the state to
 * ExchangeItemSizeSelection.handleQuantityUpdateState.
 */
package `in`.zennobex.android.ui.exchange

import androidx.lifecycle.Observer
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource

class SizeSelectionObserver(val sizeSelection: ExchangeItemSizeSelection, val branch: Int)
    : Observer<Any?> {
    override fun onChanged(state: Any?) {
        when(branch) {
            0 -> {
                val itemQuantityUpdateState: Resource<*> = state as Resource<*>
                if (LoadState.SUCCESS == itemQuantityUpdateState.status) {
                    sizeSelection.fetchExchangeableSizes()
                }
            }
            else -> {
                ExchangeItemSizeSelection.handleQuantityUpdateState(sizeSelection, state as Resource<*>)
            }
        }
    }
}
