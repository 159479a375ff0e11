/*
 * Runs the add-to-cart use case on the IO dispatcher and passes successful, non-null response data
 * to the caller's callback.
 */
package `in`.zennobex.android.hspdp.ui.viewmodel

import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.hspdp.data.model.AddToCartResponse
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProductDetailViewModel.addToBag(
    selected: Boolean, sku: Sku, onResponse: (AddToCartResponse) -> Unit
) {
    val response =
        withContext(Dispatchers.IO) {
            addToCartUseCase(pdpAnalytics, selected, sku)
        }
    // Errors, and successes with null data, return without calling onResponse.
    if (response is UiResult.Success) {
        response.data?.let {
            onResponse(it)
        }
    }
}
