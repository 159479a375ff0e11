/*
 * Parses an address id string and sets that address as the view model's default.
 */
package `in`.zennobex.android.hscart.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class AddressSelectionHandler(
    private val viewModel: CartViewModel
) : (String?) -> Unit {

    override fun invoke(id: String?) {
        // Null or non-numeric input, such as "abc", returns without launching anything.
        val addressId = id?.toIntOrNull() ?: return
        if (addressId <= 0) return

        viewModel.viewModelScope.launch {
            viewModel.setDefaultAddress(addressId)
        }
    }
}
