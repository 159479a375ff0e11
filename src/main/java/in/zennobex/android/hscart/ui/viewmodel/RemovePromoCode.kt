/*
 * Removes the cart's first applied promo code through removePromoCodeUseCase on Dispatchers.IO,
 * keyed by promoCode. Only a Success holding a successful BaseResponse reloads the cart and tracks
 * the removal; every other outcome just emits the result.
 */
package `in`.zennobex.android.hscart.ui.viewmodel

import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hscart.ui.helper.CartAnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CartViewModel.removePromoCode() {

    // Only the first applied promo code is removed. With none, nothing is sent or emitted.
    val promo = cart.value?.promotionData?.orderPromocodes?.firstOrNull() ?: return

    val params = mapOf("promoCode" to "${promo.code}")

    val result = withContext(Dispatchers.IO) {
        removePromoCodeUseCase(params)
    }

    // An Error or any other non-Success result skips the reload and analytics but still reaches
    // emitResultEvent.
    if (result is UiResult.Success) {

        val response = result.data as BaseResponse?

        if (response != null && response.isSuccessful()) {

            reloadCart("Remove promo")

            // Runs after reloadCart, so it reads cart.value as it stands once reloadCart returns.
            CartAnalyticsHelper.trackPromoCodeRemoved(viewModelScope, cart.value, promo)
        }
    }

    emitResultEvent(result)
}
