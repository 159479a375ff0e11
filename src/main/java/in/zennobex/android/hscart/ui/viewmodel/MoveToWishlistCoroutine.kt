/*
 * Moves one cart product to the wishlist and reports the outcome. It finds the product by position
 * and calls the wishlist use case on IO with the product id, price and sku. It then sets the
 * product's state fields, runs onComplete, and either emits the result with wishlist analytics or
 * shows a failure message.
 */
package `in`.zennobex.android.hscart.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hscart.R
import `in`.zennobex.android.hscart.ui.helper.WishlistAddedAnalytics
import `in`.zennobex.android.hscart.ui.viewmodel.CartViewModel.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun moveToWishlistCoroutine(
        viewModel: CartViewModel,
        itemPos: Int,
        onComplete: () -> Unit
    ) {
        // An out-of-range position or a null list returns at once, and onComplete is not called.
        val product = viewModel.products.value?.getOrNull(itemPos) ?: return
        val queryParams = mapOf(
            "productId" to product.productId.toString(),
            "price" to product.price.toString(),
            "sku" to product.sku.toString()
        )

        val itemResult =
            withContext(Dispatchers.IO) {
                viewModel.moveToWishlistUseCase(
                    queryParams
                )
            }
        // Success requires both a Success result and a BaseResponse whose isSuccessful() is true;
        // a Success holding other data takes the failure branch.
        if ((itemResult as? UiResult.Success<*>)?.data.let { it is BaseResponse && it.isSuccessful() }) {
            // The product's fields are set before onComplete, so the callback sees the new values.
            product.loadingState = 2
            product.actionItemState = 4
            onComplete()
            viewModel.emitResultEvent(itemResult)
            // The cart is read before the analytics job starts, and the event is sent off the main
            // flow.
            val cart = viewModel.cart.value
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                WishlistAddedAnalytics(cart, product).fire()
            }
        } else {
            product.loadingState = 3
            onComplete()
            viewModel.sendUIEvent(
                UiEvent.ShowMessage(
                    viewModel.getApplication<Application>().getString(R.string.wishlist_not_done),
                    true
                )
            )
        }
    }
