/*
 * Keeps the product listing's auto-show flag in memory and persists every write through the set
 * use case in a coroutine.
 */
package `in`.zennobex.android.viewmodel.plp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.cache.usecases.plp.GetAutoShowUseCase
import `in`.zennobex.android.cache.usecases.plp.SetAutoShowUseCase
import kotlinx.coroutines.launch

class ProductListingViewModel(
    private val getAutoShowUseCase: GetAutoShowUseCase,
    private val setAutoShowUseCase: SetAutoShowUseCase
) : ViewModel() {
    /**
     * Reads return true until the init coroutine finishes loading the stored value.
     */
    var autoShowEnabled: Boolean = true
        set(value) {
            field = value
            viewModelScope.launch {
                setAutoShowUseCase(value)
            }
        }

    init {
        viewModelScope.launch {
            // This assignment goes through the setter, so the loaded value is also written back
            // once.
            autoShowEnabled = getAutoShowUseCase()
        }
    }
}
