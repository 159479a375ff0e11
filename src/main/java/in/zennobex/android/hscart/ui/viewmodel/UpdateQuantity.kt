/*
 * Sets a cart row's quantity through updateItemUseCase on Dispatchers.IO, passing the sku and a
 * params map of sku and quantity as text. On success the item gets loadingState 2 and the new
 * quantity; otherwise it gets loadingState 3. The callback runs after those writes, analytics
 * follow on success, and every completed request emits its result.
 */
package `in`.zennobex.android.hscart.ui.viewmodel

import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hscart.ui.helper.CartAnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CartViewModel.updateQuantity(
    position: Int,
    quantity: Int,
    onUpdateCompleted: () -> Unit
) {

    // An out-of-range position returns silently, with no request, callback or result event.
    val item = products.value.getOrNull(position) ?: return

    val sku = "${item.sku}"

    // Both values go as strings, so quantity 3 is sent as "3".
    val params = mapOf(
        "sku" to sku,
        "quantity" to "$quantity"
    )

    val result = withContext(Dispatchers.IO) {
        updateItemUseCase(sku, params)
    }

    val response = (result as? UiResult.Success<*>)?.data as BaseResponse?

    if (response != null && response.isSuccessful()) {

        item.loadingState = 2
        // The old quantity is captured before it is overwritten, so analytics can report the
        // change. For example, going from 1 to 3 passes previousQty 1.
        val previousQty = item.quantity
        item.quantity = quantity

        // By this point item.quantity holds the new value, so the callback sees it.
        onUpdateCompleted()

        CartAnalyticsHelper.trackProductUpdated(
            viewModelScope,
            item,
            previousQty,
            this
        )

    } else {
        // On failure the item keeps its old quantity.
        item.loadingState = 3
        onUpdateCompleted()
    }

    emitResultEvent(result)
}
