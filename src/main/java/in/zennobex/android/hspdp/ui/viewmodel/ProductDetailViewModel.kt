/*
 * Holds the product detail screen's state as read-only StateFlows, each backed by a mutable flow
 * that this class and same-module code write to. getProduct must run first, because it sets
 * productId, which the recommendation request reads, and resets paging and analytics before
 * getData loads the page. Pin-code checks, SKU selection and add-to-bag change the current Product
 * and its Sku objects in place, then publish the active SKU again. Wishlist and cart actions run
 * in viewModelScope and report back through listeners passed in by the caller.
 */
package `in`.zennobex.android.hspdp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.common.helper.collectInScope
import `in`.zennobex.android.common.model.carousel.Carousel
import `in`.zennobex.android.common.model.carousel.ProductItem
import `in`.zennobex.android.common.model.carousel.WishList
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.hspdp.analytics.PdpAnalytics
import `in`.zennobex.android.hspdp.data.model.AddToCartResponse
import `in`.zennobex.android.hspdp.domain.model.PinCodeCheck
import `in`.zennobex.android.hspdp.domain.model.doorways.ParentCollection
import `in`.zennobex.android.hspdp.domain.model.productdetail.Product
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku
import `in`.zennobex.android.hspdp.domain.model.promo.Promos
import `in`.zennobex.android.hspdp.domain.model.recommendation.Recommendation
import `in`.zennobex.android.hspdp.domain.usecases.AddToCartUseCase
import `in`.zennobex.android.hspdp.domain.usecases.GetProductRecommendationsUseCase
import `in`.zennobex.android.hspdp.domain.usecases.ProductPageUseCases
import `in`.zennobex.android.hspdp.domain.usecases.GetDefaultSkuUseCase
import `in`.zennobex.android.hspdp.ui.enums.PdpEvent
import `in`.zennobex.android.hspdp.ui.model.DoorWaysCarousel
import `in`.zennobex.android.hspdp.ui.model.PdpDataResult
import `in`.zennobex.android.hspdp.ui.states.ProductDetailUiState
import `in`.zennobex.android.wishlist.domain.usecase.RemoveWishListUseCase
import `in`.zennobex.android.wishlist.domain.usecase.WishListUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ProductDetailViewModel constructor(
    internal val pdpDataUseCase: ProductPageUseCases,
    private val getProductRecommendations: GetProductRecommendationsUseCase,
    private val getDefaultSkuUseCase: GetDefaultSkuUseCase,
    internal val wishListUseCase: WishListUseCase,
    internal val removeWishListUseCase: RemoveWishListUseCase,
    internal val addToCartUseCase: AddToCartUseCase,
) : ViewModel() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Reading this before getProduct has run throws UninitializedPropertyAccessException, and
     * getProductRecommendations reads it.
     */
    lateinit var productId: String
    var enteredPinCode: String? = null
    var isRefreshingPID: Boolean = false
    val pdpAnalytics: PdpAnalytics = PdpAnalytics(this)
    val recommendedProducts = mutableListOf<ProductItem>()
    /**
     * Sent as the pageNo parameter. It goes up by one after each non-null recommendation response,
     * so a first call sends "1" and the next sends "2"; getProduct sets it back to 1.
     */
    internal var recommendationPageNo = 1
    /**
     * Set true when a request starts and false only in handleProductRecommendations, so a response
     * that is not Success leaves it true.
     */
    var isRecommendationLoading = true
        private set

    /**
     * Created with no replay, so an event emitted while nothing is collecting is not kept for a
     * later collector.
     */
    internal val mutableUiEvent: MutableSharedFlow<PdpEvent> = MutableSharedFlow()
    val uiEvent: SharedFlow<PdpEvent> = mutableUiEvent

    internal val mutablePdpData: MutableStateFlow<PdpDataResult?> = MutableStateFlow(null)
    val pdpData: StateFlow<PdpDataResult?> = mutablePdpData

    internal val mutableUiState: MutableStateFlow<ProductDetailUiState> = MutableStateFlow(
        ProductDetailUiState(loading = true)
    )
    val uiState: StateFlow<ProductDetailUiState> = mutableUiState

    internal val mutableProductDetail: MutableStateFlow<Product?> = MutableStateFlow(null)
    val productDetail: StateFlow<Product?> = mutableProductDetail

    internal val mutableRecentlyViewedProducts: MutableStateFlow<Carousel?> = MutableStateFlow(null)
    val recentlyViewedProducts: StateFlow<Carousel?> = mutableRecentlyViewedProducts

    private val _productRecommendation: MutableStateFlow<Recommendation?> = MutableStateFlow(null)
    val productRecommendation: StateFlow<Recommendation?> = _productRecommendation

    internal val mutablePromos: MutableStateFlow<Promos?> = MutableStateFlow(null)
    val promos: StateFlow<Promos?> = mutablePromos

    internal val mutableWishListed: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val wishListed: StateFlow<Boolean> = mutableWishListed

    private val _activeSku: MutableStateFlow<Sku?> = MutableStateFlow(null)
    val activeSku: StateFlow<Sku?> = _activeSku

    fun getPdpInfo(): DoorWaysCarousel? = pdpData.value?.doorWays

    fun getParentCollection(): ParentCollection? = pdpData.value?.doorWays?.parentCollection

    fun getProductRecommendations() {
        isRecommendationLoading = true
        viewModelScope.launch {
            // The product id goes in as the query, and the page number goes in as a string in the
            // params map.
            when (val response = getProductRecommendations.invoke(
                query = productId,
                params = linkedMapOf("pageNo" to recommendationPageNo.toString())
            )) {
                is UiResult.Success -> handleProductRecommendations(response.data)
                else -> {}
            }
        }
    }

    /**
     * Null data still clears the loading flag but does not move to the next page or publish
     * anything.
     */
    fun handleProductRecommendations(data: Recommendation?) {
        isRecommendationLoading = false
        viewModelScope.launch {
            data?.let { recommendation ->
                recommendationPageNo++
                _productRecommendation.collectInScope(this) {
                    recommendation
                }
            }
        }
    }

    fun isActiveSkuSelected(): Boolean {
        return activeSku.value != null && activeSku.value?.isSelected == true
    }

    // An unknown sold-out state counts as sold out.
    fun isSoldOut(): Boolean {
        return productDetail.value?.soldOut == null || (productDetail.value?.soldOut == true)
    }

    fun getSkusCopy(): List<Sku> {
        // Returns shallow copies, so changing a returned Sku's own fields leaves the product's Sku
        // objects as they were; with no product or no skus it returns an empty list.
        return productDetail.value?.skus?.map { it.copy() } ?: listOf()
    }

    fun applyPinCodeCheck(response: PinCodeCheck, pinCode: String) {
        enteredPinCode = pinCode
        productDetail.value?.let { product ->
            product.pinCode = pinCode
            // Rebuilds the SKU list from the response and carries over isSelected and isAddedToBag
            // from the old SKU with the same skuId. A SKU new in the response gets false for both,
            // and an old SKU missing from the response is dropped.
            product.skus = response.skus.map { conditionalSku ->
                product.skus?.find { sku -> sku.skuId == conditionalSku.skuId }.let { existing ->
                    conditionalSku.copy(
                        isSelected = existing?.isSelected ?: false,
                        isAddedToBag = existing?.isAddedToBag ?: false
                    )
                }
            }
            product.isServiceable = response.isServiceable
            product.eddInfo = response.eddInfo
            product.visualCues = response.visualCues
            product.serviceGuarantee = response.serviceGuarantee
            product.isEddDifferentForSKUs = response.isEddDifferentForSKUs
            product.isReturnInfoDifferentForSKUs = response.isReturnInfoDifferentForSKUs
            // Only set when trackingMeta is non-null.
            product.trackingMeta?.maxDeliveryDays = response.maxDeliveryDays
        }

        // An unselected active SKU keeps its own data and only takes the response's eddInfo. A
        // selected one is swapped for the rebuilt SKU with the same id; if no such SKU is found,
        // the active SKU stays as it was.
        activeSku.value?.let { currentSku ->
            if (!currentSku.isSelected) {
                val modifyEddSku = currentSku.copy(eddInfo = response.eddInfo)
                _activeSku.collectInScope(viewModelScope) { modifyEddSku }
            } else {
                val sku = productDetail.value?.skus?.find { it.skuId == currentSku.skuId }
                sku?.let { selectedSku ->
                    _activeSku.collectInScope(viewModelScope) { selectedSku }
                }
            }
        }
    }

    fun getProduct(productId: String) {
        recommendationPageNo = 1
        this.productId = productId
        pdpAnalytics.reset()
        viewModelScope.launch {
            getData(this)
        }
    }

    /**
     * A status of true means the item is already wishlisted, so it is removed. Otherwise it is
     * added, but only when productId and wishListData are both non-null; in any other case nothing
     * runs and successListener is never called.
     */
    fun toggleWishList(
        productId: String?,
        storeId: Int,
        wishListData: WishList?,
        skuId: String?,
        successListener: (WishList) -> Unit,
    ) {
        if (wishListData?.status == true) {
            wishListData.let {
                viewModelScope.launch {
                    unWishList(it, successListener)
                }
            }
        } else {
            if (productId != null && wishListData != null) {
                viewModelScope.launch {
                    wishList(
                        productId, storeId, skuId, wishListData, successListener
                    )
                }
            }
        }
    }

    /**
     * Marks both the product's matching SKU and a copy of the active SKU as added. With no active
     * SKU, the copy is null and updateActiveSku returns at once.
     */
    fun markSkuAddedToBag() {
        productDetail.value?.skus?.find {
            it.skuId == activeSku.value?.skuId
        }?.isAddedToBag = true
        updateActiveSku(
            _activeSku.value?.copy(isAddedToBag = true),
            skipSelection = false
        )
    }

    /**
     * When skipSelection is false, exactly the product SKUs whose skuId matches are marked
     * selected and all others are cleared. The passed sku is marked too, since it may be a copy
     * that is not in the product's list. StateFlow does not publish a value equal to its current
     * one.
     */
    fun updateActiveSku(sku: Sku?, skipSelection: Boolean) {
        sku ?: return
        if (!skipSelection) {
            productDetail.value?.skus?.forEach {
                it.isSelected = it.skuId == sku.skuId
            }
            sku.isSelected = true
        }
        _activeSku.update { sku }
    }

    fun setLoading(isLoading: Boolean) {
        mutableUiState.update { it.copy(loading = isLoading) }
    }

    fun setWishListed(boolean: Boolean) {
        mutableWishListed.collectInScope(viewModelScope) { boolean }
    }

    /**
     * With no active SKU it returns without calling listener. The SKU is read before launching, so
     * a later selection change does not alter this request.
     */
    fun addToBag(isBuyNow: Boolean, listener: (AddToCartResponse) -> Unit) {
        val sku = activeSku.value ?: return
        viewModelScope.launch {
            addToBag(isBuyNow, sku, listener)
        }
    }

}
