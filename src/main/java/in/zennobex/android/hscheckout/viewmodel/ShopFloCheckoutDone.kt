/*
 * Turns an optional key=value query string into request parameters, calls the checkout-done use
 * case on the IO dispatcher, and routes the reply to either buyNowResponse or error.
 */
package `in`.zennobex.android.hscheckout.viewmodel

import `in`.zennobex.android.hscheckout.data.model.BuyNowResponse
import `in`.zennobex.android.hscheckout.data.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HSShopFloViewModel.checkoutDoneCoroutine(queryString: String?) {
        // A null query string sends an empty parameter map.
        var queryParams: Map<String, String> = emptyMap()

        if (queryString != null) {
            // Turns a "key=value" string into a single-entry map
            val finalURL = queryString.split("=", limit = 2)
            queryParams = mapOf(finalURL[0] to finalURL.getOrElse(1) { "" })
        }

        when(val result = withContext(Dispatchers.IO){
            `in`.zennobex.android.hscheckout.domain.usecase.ShopfloDoneCoroutine(shopFloDoneUseCase, queryParams).shopFloCheckoutDone()
        }){
            is Result.Success -> {
                val resp = result.data as BuyNowResponse?
                when {
                    resp?.action == "success" -> {
                        _buyNowResponse.emit(resp)
                    }
                    resp?.dialog != null -> {
                        _buyNowResponse.emit(resp)
                    }
                    resp?.messageBars != null -> {
                        _buyNowResponse.emit(resp)
                    }
                    resp?.messageBar != null -> {
                        _buyNowResponse.emit(resp)
                    }
                    else -> {
                        // This branch is also reached when the data is null; the emitted message
                        // may then be null.
                        _error.emit(resp?.message)
                    }
                }
            }
            is Result.Error -> {
                _error.emit(result.message)
            }
        }
    }
