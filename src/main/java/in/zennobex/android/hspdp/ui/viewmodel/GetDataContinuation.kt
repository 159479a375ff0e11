/*
 * Loads the product page data on the IO dispatcher, with a loading UI state before the load and a
 * final UI state after it. On success, the product, promos and recently viewed parts each go to
 * their own handler, launched in viewModelScope.
 */
package `in`.zennobex.android.hspdp.ui.viewmodel

import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.common.helper.collectInScope
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.hspdp.ui.states.ProductDetailUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ProductDetailViewModel.getData(scope: CoroutineScope) {
    mutableUiState.collectInScope(scope) {
        ProductDetailUiState(loading = true)
    }
    val response = withContext(Dispatchers.IO) { pdpDataUseCase(productId, pageNo = recommendationPageNo) }
    setLoading(false)
    if (response is UiResult.Success) {
        val productDetailRes = response.data
        // Each handler runs in its own coroutine, so their completion order is not fixed and none
        // of them delays the state updates that follow.
        viewModelScope.launch { handleProductDetail(productDetailRes?.productDetail?.product) }
        viewModelScope.launch { handleProductPromos(productDetailRes?.promos) }
        viewModelScope.launch { productDetailRes?.recentlyViewed?.let { handleRecentlyViewedProducts(this@getData, it) } }
        mutablePdpData.collectInScope(scope) { response.data }
        mutableUiState.collectInScope(scope) {
            ProductDetailUiState()
        }
    } else if (response is UiResult.Error) {
        mutableUiState.collectInScope(scope) {
            // An error result replaces the UI state with an error state; the page data is left
            // untouched.
            ProductDetailUiState(error = true)
        }
    }
}
