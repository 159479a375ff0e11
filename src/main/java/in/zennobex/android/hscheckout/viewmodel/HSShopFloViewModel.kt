/*
 * Reports a finished web checkout to the server and exposes the outcome through two state flows.
 * The call and its branching live in checkoutDoneCoroutine, which writes the internal mutable
 * flows.
 */
package `in`.zennobex.android.hscheckout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.hscheckout.data.model.BuyNowResponse
import `in`.zennobex.android.hscheckout.domain.usecase.ShopfloDoneUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HSShopFloViewModel(
    internal val shopFloDoneUseCase: ShopfloDoneUseCase
) : ViewModel() {
    internal val _buyNowResponse = MutableStateFlow<BuyNowResponse?>(null)
    val buyNowResponse = _buyNowResponse as StateFlow<BuyNowResponse?>

    /**
     * As a StateFlow, it does not notify collectors again when the emitted message equals the
     * current one.
     */
    internal val _error = MutableStateFlow<String?>(null)
    val error = _error as StateFlow<String?>

    /** Tells the server the web checkout finished; the answer arrives on buyNowResponse or error. */
    fun shopFloCheckoutDone(queryString: String?) {
        viewModelScope.launch { checkoutDoneCoroutine(queryString) }
    }
}
