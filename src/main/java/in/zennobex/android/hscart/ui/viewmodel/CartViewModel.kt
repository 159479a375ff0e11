/*
 * Holds the cart screen's state in three state flows (UI state, product list and cart) and a
 * one-shot event channel, and starts each cart operation on viewModelScope. Most of the work runs
 * in helper coroutines such as getCartDataCoroutine, orderNowCoroutine and
 * moveToWishlistCoroutine. These receive this view model and write results back through
 * mutableUiState, mutableProducts and mutableCart. Messages reach the screen as UiEvent values on
 * uiEvents, and each event is received by only one collector.
 */
package `in`.zennobex.android.hscart.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.components.observers.CommonEvents
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hscart.domain.model.Cart
import `in`.zennobex.android.hscart.domain.model.CartProduct
import `in`.zennobex.android.hscart.domain.usecase.CartMoveToWishlistUseCase
import `in`.zennobex.android.hscart.domain.usecase.CartUseCase
import `in`.zennobex.android.hscart.domain.usecase.GetCartUseCase
import `in`.zennobex.android.hscart.domain.usecase.MergeCartUseCase
import `in`.zennobex.android.hscart.domain.usecase.OrderNowUseCase
import `in`.zennobex.android.hscart.domain.usecase.RemoveItemUseCase
import `in`.zennobex.android.hscart.domain.usecase.RemovePromoCodeUseCase
import `in`.zennobex.android.hscart.domain.usecase.SelectAddressUseCase
import `in`.zennobex.android.hscart.domain.usecase.UpdateItemUseCase
import `in`.zennobex.android.hscart.ui.fragment.BuyNowResponseHandler
import `in`.zennobex.android.hscart.ui.model.CartUIState
import `in`.zennobex.android.hscheckout.util.updateState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class CartViewModel(
    application: Application,
    internal val getCartUseCase: GetCartUseCase,
    internal val removeItemUseCase: RemoveItemUseCase,
    internal val updateItemUseCase: UpdateItemUseCase,
    internal val moveToWishlistUseCase: CartMoveToWishlistUseCase,
    private val mergeCartUseCase: MergeCartUseCase,
    internal val updateToHigherSkuUseCase: CartUseCase,
    internal val removePromoCodeUseCase: RemovePromoCodeUseCase,
    internal val orderNowUseCase: OrderNowUseCase,
    internal val selectAddressUseCase: SelectAddressUseCase,
) : AndroidViewModel(application) {

    /**
     * Default rendezvous channel: send suspends until a collector takes the event, which is why
     * sendUIEvent launches a coroutine for each send instead of blocking the caller.
     */
    private val _uiEvents = Channel<UiEvent>()
    val uiEvents: Flow<UiEvent> = _uiEvents.receiveAsFlow()

    private val _uiState = MutableStateFlow(CartUIState())
    val uiState: StateFlow<CartUIState> = _uiState

    private val _products = MutableStateFlow(listOf<CartProduct>())
    val products: StateFlow<List<CartProduct>> = _products
    private val _cart = MutableStateFlow<Cart?>(null)
    val cart: StateFlow<Cart?> = _cart

    /**
     * Set to true only by dismissCart; the private setter keeps other classes from clearing it.
     */
    var isCartDismissible = false
        private set
    var isFromBuyNow = false
    var cartViewState = ""

    sealed class UiEvent {
        data class ShowMessage(
            val message: Any?,
            val isToast: Boolean = false
        ) : UiEvent()

        data class ButtonLoading(val isLoading: Boolean) : UiEvent()
    }

    fun reloadCart(
        source: String,
        dismissOnComplete: Boolean = false,
        showLoader: Boolean = true,
        fromBuyNow: Boolean = false,
        cartBack: String = "Cart reload",
        queryParams: Map<String, String> = emptyMap(),
    ) {
        // Forwards every argument to getCartDataCoroutine, with cartBack passed before showLoader
        // and dismissOnComplete, so keep that order if the helper's signature changes.
        viewModelScope.launch {
            getCartDataCoroutine(
                source,
                this@CartViewModel,
                cartBack,
                showLoader,
                dismissOnComplete,
                queryParams,
                fromBuyNow
            )
        }
    }

    fun mergeCart(showLoading: Boolean): Job = viewModelScope.launch {
        if (showLoading) {
            // Replaces the whole state with a fresh CartUIState, so any earlier fields are dropped
            // while the merge runs.
            _uiState.updateState(this) { CartUIState(loading = true) }
        }
        // The merge call runs on the IO dispatcher, and execution comes back to the view model's
        // scope for the reloads.
        val result = withContext(Dispatchers.IO) { mergeCartUseCase.invoke() }
        // Every branch reloads the cart. Only a Success whose non-null BaseResponse reports
        // isSuccessful passes dismissOnComplete as true; null data, an unsuccessful response or a
        // non-Success result reload without dismissing.
        if (result is UiResult.Success) {
            (result.data as BaseResponse?)?.let {
                if (it.isSuccessful()) {
                    reloadCart("Merge cart", true)
                } else reloadCart("Merge cart", false)
            } ?: reloadCart("Merge cart", false)
        } else {
            reloadCart("Merge cart", false)
        }
    }

    fun notifyItemStateChanged(index: Int, notifyListener: (Int) -> Unit) {
        // toMutableList copies only the list, and the items are the same objects, so setting
        // actionItemState below changes the products held in the flow without emitting a new
        // value.
        val items = products.value.toMutableList()
        // Every product except the one at index whose itemState is 5 gets actionItemState 6, and
        // notifyListener is called with its position. For example, with index 1 and states [5, 5,
        // 2], only position 0 changes and is reported.
        items.withIndex().forEach { (i, item) ->
            if (index != i && item.itemState == 5) {
                items[i].actionItemState = 6
                notifyListener(i)
            }
        }
    }

    fun proceedToCheckout(successListener: BuyNowResponseHandler) {
        // Only the "HS" checkout method is handled here
        val cartData = cart.value

        // A null cart gives a null checkoutMethod here, so nothing is launched.
        if (cartData?.checkoutMethod == "HS") {
            viewModelScope.launch {
                orderNowCoroutine(
                    this@CartViewModel,
                    successListener
                )
            }
        }
    }

    fun updateQuantityAt(position: Int, quantity: Int, onUpdateCompleted: () -> Unit) {
        viewModelScope.launch { updateQuantity(position, quantity, onUpdateCompleted) }
    }

    fun initiateRemove(position: Int, onUpdateCompleted: () -> Unit) {
        viewModelScope.launch { removeCartItem(position, onUpdateCompleted) }
    }

    fun moveToWishList(position: Int, onComplete: () -> Unit) {
        viewModelScope.launch { moveToWishlistCoroutine(this@CartViewModel, position, onComplete) }
    }

    /** The selected address id comes back through the event and is set as the default address. */
    fun fetchSelectedAddress() {
        EventHub.commonEvents.sendEvent(viewModelScope, CommonEvents.CommonEvent.SelectedAddressId(AddressSelectionHandler(this)))
    }

    fun removeProductAt(index: Int) {
        // A new list is built and emitted, so collectors see a new value; an index outside the
        // list throws IndexOutOfBoundsException.
        val list = products.value.toMutableList()
        list.removeAt(index)
        _products.updateState(viewModelScope) { list }
    }

    // The names the split-off steps (getCartDataCoroutine, orderNowCoroutine, ...) use.
    internal val mutableUiState get() = _uiState
    internal val mutableProducts get() = _products
    internal val mutableCart get() = _cart

    fun sendUIEvent(event: UiEvent) {
        viewModelScope.launch {
            _uiEvents.send(event)
        }
    }

    fun dismissCart() {
        isCartDismissible = true
    }

    /**
     * Joins the product ids in list order with commas, with no spaces; ids 12 and 40 give "12,40".
     */
    fun joinProductIds(): String {
        return products.value.joinToString(
            separator = ",",
            transform = { product ->
                product.productId.toString()
            }
        )
    }

    internal fun emitResultEvent(result: UiResult<*>) {
        // A Success whose response is successful is shown as a toast, any other Success shows its
        // message without a toast, and an Error shows its userMessage. Any other result type sends
        // no event.
        if (result is UiResult.Success<*> && (result.data as BaseResponse?)?.isSuccessful() == true) {
            sendUIEvent(UiEvent.ShowMessage(result.message, true))
        } else if (result is UiResult.Success<*>) {
            sendUIEvent(UiEvent.ShowMessage(result.message, false))
        } else if (result is UiResult.Error<*>) {
            sendUIEvent(UiEvent.ShowMessage(result.userMessage, false))
        }
    }

    companion object {
        /**
         * @return Returns Non Zero Value only when the user selects Cart Promo Code.
         */
        fun getPromoDiscount(cart: Cart?): Int {
            // Reads only the first order promo code. If the promo list is null or empty, or that
            // code is null or empty, the result is 0. Otherwise its discount is passed through
            // unboxOrZero, so a first entry with code "SAVE" and discount 50 gives 50.
            if (!cart?.promotionData?.orderPromocodes.isNullOrEmpty()) {
                if (!cart?.promotionData?.orderPromocodes?.get(0)?.code.isNullOrEmpty()) {
                    return cart?.promotionData?.orderPromocodes?.get(0)?.discount.unboxOrZero()
                }
            }
            return 0
        }
    }

}
