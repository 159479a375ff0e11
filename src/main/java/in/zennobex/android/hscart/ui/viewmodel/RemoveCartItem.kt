/*
 * Removes one cart row's item through removeItemUseCase on Dispatchers.IO, then records the
 * outcome on that CartProduct. On success it sets loadingState 2 and actionItemState 4; otherwise
 * it sets loadingState 3. onUpdateCompleted runs right after the state change, before the
 * analytics launch and emitResultEvent.
 */
package `in`.zennobex.android.hscart.ui.viewmodel

import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hscart.ui.helper.CartAnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CartViewModel.removeCartItem(position: Int, onUpdateCompleted: () -> Unit) {

    // An out-of-range position returns at once, with no request, no callback and no result event.
    val item = products.value.getOrNull(position) ?: return

    // If sku is null, the template gives the text null, and that text is what is sent.
    val itemId = "${item.sku}"

    val result = withContext(Dispatchers.IO) {
        removeItemUseCase(itemId)
    }

    // A null body, an unsuccessful response or a non-success result all take the failure branch.
    val response = (result as? UiResult.Success<*>)?.data as BaseResponse?

    if (response != null && response.isSuccessful()) {
        item.loadingState = 2
        item.actionItemState = 4
        onUpdateCompleted()

        // The quantity passed is the item's current one, which the removal leaves unchanged.
        CartAnalyticsHelper.trackProductUpdated(
            viewModelScope,
            item,
            item.quantity,
            this
        )
    } else {
        item.loadingState = 3
        onUpdateCompleted()
    }

    // Every result is emitted, whether or not the removal succeeded.
    emitResultEvent(result)
}
