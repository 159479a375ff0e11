/*
 * Loads the cart for an entry point and publishes the result into the view model's observable
 * state. It records where the load came from, shows a loading state if checkout should start at
 * once, and builds query flags from the arguments and view model settings. It then calls the cart
 * use case on the IO dispatcher. On success it publishes the items and the cart, clears loading
 * once the items are published, fires promo code analytics, and merges a temporary cart when the
 * fetched cart is empty. On error it clears the cart and the loading state.
 */
package `in`.zennobex.android.hscart.ui.viewmodel

import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.hscart.domain.model.Cart
import `in`.zennobex.android.hscart.ui.fragment.CartFragment
import `in`.zennobex.android.hscart.ui.helper.PromoCodeAppliedEvent
import `in`.zennobex.android.hscart.ui.helper.PromoCodeRemovedEvent
import `in`.zennobex.android.hscart.ui.model.CartUIState
import `in`.zennobex.android.hscheckout.util.updateState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.getCartDataCoroutine(
    source: String,
    viewModel: CartViewModel,
    entryPoint: String,
    shouldCheckoutImmediately: Boolean,
    isMergeCall: Boolean,
    extraParams: Map<String, String>,
    dismiss: Boolean
) {
    CartFragment.fromLocation = source
    viewModel.cartViewState = entryPoint
    if (shouldCheckoutImmediately) {
        viewModel.mutableUiState.updateState(this) {
            CartUIState(true)
        }
    }

    val queryParams = mutableMapOf<String, String>()
    queryParams["isMergeCall"] = isMergeCall.toString()
    queryParams["instantCheckout"] = viewModel.isFromBuyNow.toString()
    queryParams["dismiss"] = viewModel.isCartDismissible.toString()

    // Extra params are added after the three flags, so a matching key replaces them; for example,
    // extraParams {"dismiss" to "true"} overrides viewModel.isCartDismissible.
    if (extraParams.isNotEmpty()) {
        queryParams.putAll(extraParams)
    }

    val uiResult = withContext(Dispatchers.IO) {
        viewModel.getCartUseCase(queryParams)
    }
    when (uiResult) {
        is UiResult.Success<*> -> {
            val data = uiResult.data as? Cart
            // An empty list is published when data is null or not a Cart, and loading is cleared
            // only after this products update finishes.
            viewModel.mutableProducts.updateState(this) { data?.cartItems ?: emptyList() }.invokeOnCompletion {
                viewModel.mutableUiState.updateState(this) {
                    CartUIState(false)
                }
            }
            viewModel.mutableCart.updateState(this) {
                // The copy is stamped with the fetch time; a null or non-Cart result publishes
                // null.
                data?.copy(fetchTime = System.currentTimeMillis())
            }

            // Applied promo code tracking
            if (data?.isCartEmpty == false) {
                // Only the first order promo code of the published cart is checked.
                viewModel.cart.value?.let { cart ->
                    val code = cart.promotionData?.orderPromocodes?.firstOrNull()
                    // The applied event fires when the code was auto-applied or dismiss is set,
                    // even if code is null; the removed event is checked only when neither holds.
                    if ((code?.autoApplied == true) || dismiss) {
                        launch(Dispatchers.IO) {
                            PromoCodeAppliedEvent(
                                cart = cart, viewModel = viewModel, code = code
                            ).fire()
                        }
                    } else if (code?.forceRemove == true) {
                        launch(Dispatchers.IO) {
                            PromoCodeRemovedEvent(
                                cart = cart, code = code
                            ).fire()
                        }
                    }
                }
            }
            // A merge runs only when the fetched cart is empty and items exist in the temporary
            // cart, and it runs without a loading indicator.
            if (data?.isCartEmpty == true && data.isCartItemExistInTemp == true) {
                viewModel.mergeCart(showLoading = false)
            }
        }

        is UiResult.Error<*> -> {
            viewModel.mutableCart.updateState(this) { null }
            viewModel.mutableUiState.updateState(this) {
                CartUIState(false)
            }
        }
    }
}
