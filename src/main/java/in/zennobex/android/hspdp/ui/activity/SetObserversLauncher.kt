/*
 * Wires a product detail activity to its view model by launching one coroutine per flow in the
 * given scope, so each stream is collected on its own and its values go to the activity's bind and
 * render methods. Separate launches are needed because collect suspends for as long as its flow
 * keeps running, so one coroutine would never reach a second collect. Null pdpData and
 * productDetail values are skipped. Collection lasts as long as the scope.
 */
package `in`.zennobex.android.hspdp.ui.activity

import `in`.zennobex.android.hspdp.ui.enums.PdpEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetObserversLauncher(
    private val activity: ProductDetailActivity,
) {

    /**
     * Each call adds a full set of collectors, so calling this twice on live scopes binds every
     * emission twice.
     */
    fun start(scope: CoroutineScope) {
        scope.launch {
            with(activity) {
                viewModel.pdpData.collect { pdpData ->
                    pdpData?.let {
                        // A null productDetail still reaches bindProduct and bindBanners as null
                        // rather than skipping them.
                        bindProduct(it.productDetail?.product)
                        bindPdpData(it)
                        bindPromos(it)
                        bindBanners(it.productDetail?.banners)
                    }
                }
            }
        }

        scope.launch {
            with(activity) {
                viewModel.uiState.collect { state -> renderUiState(state) }
            }
        }

        scope.launch {
            with(activity) {
                viewModel.productDetail.collect { productDetail ->
                    productDetail?.let {
                        bindProductInfo(it)
                        bindProductAttributes(it)
                    }
                }
            }
        }

        scope.launch {
            with(activity) {
                viewModel.productRecommendation.collect { bindRecommendations(it) }
            }
        }

        scope.launch {
            with(activity) {
                // The wish-listed flag picks the wishlist icon, as in the activity's own observers.
                viewModel.wishListed.collect { isWishListed -> iconForConnection(isWishListed) }
            }
        }

        scope.launch {
            with(activity) {
                viewModel.uiEvent.collect { action ->
                    when (action) {
                        is PdpEvent.OnSkuSelectedFromDialog -> {
                            // The active SKU is updated, with persist set to false, before
                            // handleBuyNow runs.
                            viewModel.updateActiveSku(action.sku, persist = false)
                            handleBuyNow(action.fromBuyNow)
                        }
                    }
                }
            }
        }

        scope.launch {
            with(activity) {
                viewModel.activeSku.collect { sku -> bindSku(sku) }
            }
        }
    }

}
