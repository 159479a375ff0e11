/*
 * A () -> Unit that carries request params. When invoked, it launches updateToHigherSku in the
 * fragment view model's viewModelScope. invoke returns at once, and the launched work is cancelled
 * if the view model is cleared.
 */
package `in`.zennobex.android.hscart.ui.fragment

import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.hscart.ui.viewmodel.updateToHigherSku
import kotlinx.coroutines.launch

class HigherSizeUpdateAction(
    private val fragment: CartFragment,
    private val params: Map<String, String>
) : () -> Unit {
    override fun invoke() {
        // Runs as the addOrderAttributionToParams callback set up in CartEventDispatcher.
        fragment.viewModel.viewModelScope.launch { fragment.viewModel.updateToHigherSku(params) }
    }
}
