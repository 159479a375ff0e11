/*
 * Places an order for the cart and routes the response to the UI. It turns on button loading and
 * calls the order use case on IO. If the response asks for a refresh because items were removed,
 * it stops loading, reloads the cart with the removed count, and returns. Otherwise a "success"
 * action goes to onSuccess, a dialog is shown, or a failure event is built. Failed results, and
 * successes with null data, are re-mapped to a BaseResponse result and emitted.
 */
package `in`.zennobex.android.hscart.ui.viewmodel

import com.google.gson.Gson
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hscart.ui.helper.ProductAnalyticsUtils
import `in`.zennobex.android.hscart.ui.viewmodel.CartViewModel.UiEvent
import `in`.zennobex.android.hscheckout.data.model.BuyNowResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun orderNowCoroutine(
        viewModel: CartViewModel,
        onSuccess: (BuyNowResponse) -> Unit
    ) {
        viewModel.sendUIEvent(UiEvent.ButtonLoading(true))

        val result = withContext(Dispatchers.IO) {
            viewModel.orderNowUseCase()
        }
        if (result is UiResult.Success<*> && result.data != null) {
            val data = result.data as BuyNowResponse
            if (data.refreshCartForRemovedItem == true) {
                viewModel.sendUIEvent(UiEvent.ButtonLoading(false))
                // For example, a removedItemCount of 2 is sent as "removedItemCount" to "2".
                val queryParams = mapOf(
                    "refreshCartForRemovedItem" to "true",
                    "removedItemCount" to data.removedItemCount.toString()
                )
                viewModel.reloadCart(
                    source = "Refresh cart for RemoveItem",
                    queryParams = queryParams
                )
                ProductAnalyticsUtils.OrderNowFailEvent(
                    viewModel.isFromBuyNow,
                    false,
                    data.message
                )
                
                // Returning here skips the action and dialog checks below.
                return
            }

            if (data.action == "success") {
                // ButtonLoading(false) is not sent on this path.
                onSuccess(data)
            } else if (data.dialog != null) {
                viewModel.sendUIEvent(UiEvent.ButtonLoading(false))
                // A shown dialog records no failure event.
                viewModel.sendUIEvent(UiEvent.ShowMessage(data.dialog))
            } else {
                viewModel.sendUIEvent(UiEvent.ButtonLoading(false))
                ProductAnalyticsUtils.OrderNowFailEvent(
                    viewModel.isFromBuyNow,
                    false,
                    data.message
                )
            }
        } else {
            viewModel.sendUIEvent(UiEvent.ButtonLoading(false))
            // Re-map the result to a BaseResponse result before emitting it
            val uiResult = Gson().run {
                when (result) {
                    is UiResult.Success<*> -> UiResult.Success(
                        fromJson(toJson(result.data), BaseResponse::class.java),
                        result.message
                    )

                    is UiResult.Error<*> -> UiResult.Error(result.error, result.userMessage)

                    else -> null
                }
            }
            uiResult?.let { viewModel.emitResultEvent(it) }
            // The failure event carries the message of the original, unmapped result.
            ProductAnalyticsUtils.OrderNowFailEvent(
                viewModel.isFromBuyNow,
                false,
                result.message
            )
        }
    }
