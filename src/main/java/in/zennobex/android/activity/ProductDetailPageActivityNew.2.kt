package `in`.zennobex.android.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.base.ProductDetailBaseActivity
import `in`.zennobex.android.adapter.ProductAttributeAdapter
import `in`.zennobex.android.adapter.RecommendationAdapter
import `in`.zennobex.android.adapter.SkuSelectAdapter
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.analytics.facebook.FacebookEventLogger
import `in`.zennobex.android.api.factory.ProductApiFactory
import `in`.zennobex.android.api.response.AddToCartResponse
import `in`.zennobex.android.api.response.ProductAttributes
import `in`.zennobex.android.api.response.ProductDetailResponse
import `in`.zennobex.android.api.response.ProductRecommendationResponse
import `in`.zennobex.android.application.CartQuantityManager
import `in`.zennobex.android.attribution.DoorwayAttributionHelper
import `in`.zennobex.android.common.helper.ScrollTrackerStack
import `in`.zennobex.android.common.helper.ScrollTrackingHelper
import `in`.zennobex.android.common.model.ScrollEventDataModel
import `in`.zennobex.android.components.util.WishlistCounter
import `in`.zennobex.android.databinding.ExpandableListBinding
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel
import `in`.zennobex.android.domain.model.tile.PageCarouselTile
import `in`.zennobex.android.interfaces.SortMarkerCallback
import `in`.zennobex.android.listener.ItemScrollListener
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.DeepLinkHelper
import `in`.zennobex.android.util.MemoryMonitor
import `in`.zennobex.android.util.ui.DisplayScaleUtil

class ProductDetailPageActivityNew : ProductDetailBaseActivity(), View.OnClickListener, MemoryMonitor.MemoryListener,
    SortMarkerCallback, ItemScrollListener.ScrollTagTarget,
    GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener, ScrollTrackingHelper.DepthCalculator {

    private lateinit var addToCart: Button
    private var addToCartDivider: View? = null
    private lateinit var ageSizePickerAdapter: SkuSelectAdapter
    private lateinit var ageSizePickerView: RecyclerView
    private lateinit var buyNow: Button
    private var buttonPanelGroup: LinearLayout? = null
    private var productName: TextView? = null
    private var retailPrice: TextView? = null
    private lateinit var shareTheProduct: LinearLayout
    private lateinit var similarTag: RelativeLayout
    private lateinit var soldOutSizeMessageContainer: LinearLayout

    private var mScrollHelper: ScrollTrackingHelper? = null
    private var mHorizontalScrollData: ScrollEventDataModel? = null
    private var peopleAlsoLikeScrollHelper: ScrollTrackingHelper? = null
    private var peopleAlsoLikeScrollData: ScrollEventDataModel? = null

    private var bottomButtonText: String? = null

    private var mSkus: List<ProductDetailResponse.SimpleSku?>? = null
    private var attributeListPagerAdapter: ProductAttributeAdapter? = null

    private var transitionWrapperBackground: ColorDrawable? = null

    private var eddInfoTV: TextView? = null

    private lateinit var mPoints: RadioGroup

    private var mRecommendedProductsAdapter: RecommendationAdapter? = null
    private var mProductRecommendationResponse: ProductRecommendationResponse? = null

    private var peopleAlsoLikeRecommendedProductsAdapter: RecommendationAdapter? = null
    private var peopleAlsoLikeProductRecommendationResponse: ProductRecommendationResponse? = null

    private var sourceTileType: String? = null
    private var selectedTabPosition = 0
    private var mProductId = 0
    private var canWishListFromIntent = 0
    private var carouselScrollDepth: HashMap<Int, Int>? = null

    lateinit var binding: ExpandableListBinding

    private var showPeopleAlsoLikeCarousel = false
    private var showingProductRecommendation = false

    private lateinit var facebookAppEventsHelper: FacebookEventLogger

    private fun openDoorwayTile(carousel: PageCarousel, tile: PageCarouselTile, position: Int) {
        // The doorway data is built with 0 in the third argument and the current product id.
        val doorwayData = DoorwayAttributionHelper.generateDoorwayData(carousel, position, 0, mProductId)

        val sku = selectedSku
        // An empty product name is sent when no SKU is selected.
        DoorwayAttributionHelper.logDoorwaysClickedEvent(
            doorwayData, mProductId, if (sku != null) sku.productName else "", true
        )
        val extras = Bundle().apply {
            putSerializable("doorway_data", doorwayData)
            // FROM_PAGE marks the opened page as reached from a recommendation.
            putString("FROM_PAGE", "recommendation")
        }

        DeepLinkHelper.startDeepLink(
            this, tile.actionUrl, "", null, null,
            "Product details", "", null,
            0, tile.id, extras
        )

    }

    private fun fetchDoorways() {
        ProductApiFactory.getInstance().getDoorWays(mProductId, "PDP",
            ProductCarouselCallback(this))
    }

    private fun openPreorder(response: ProductDetailResponse) {
        val preOrderIntent = DeepLinkHelper.getDeepLinkIntent(this,
            response.preorderAction, "Preorder", null,
            null, getString(R.string.segment_product_details), null, null)
        preOrderIntent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details))
        // eddInfoTV must be initialised before a preorder is opened, or the non-null assertion
        // throws.
        preOrderIntent.putExtra("EDD", eddInfoTV!!.text)
        preOrderIntent.putExtra("FROM_PINCODE", response.pinCode)
        preOrderIntent.putExtra("PRODUCT_ID", mProductId)
        startActivity(preOrderIntent)
    }

    private fun selectPagerIndicator(position: Int) {
        // Positions beyond the number of indicator dots are ignored rather than failing the cast.
        if (mPoints.getChildAt(position) != null) {
            (mPoints.getChildAt(position) as RadioButton).isChecked = true
        }
    }

    private fun scheduleSimilarTag() {
        // The tag is restyled and shown one second after scheduling, not straight away.
        similarTag.postDelayed({
            val layoutParams = similarTag.layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = DisplayScaleUtil.dpCheck(16f)
            similarTag.layoutParams = layoutParams
            similarTag.background = getDrawable(R.drawable.product_recommendation_similar_tag_background)
            similarTag.visibility = View.VISIBLE
        }, 1000)
    }

    private fun logFacebookProductEvent() {
        // Analytics failures are logged and swallowed, so they never interrupt the page.
        try {
            val simpleSku = selectedSku
            val productDetailResponse = productDetail
            if (simpleSku != null && productDetailResponse != null) {
                facebookAppEventsHelper.logContentView(
                    simpleSku.skuId,
                    simpleSku.retailPrice,
                    productDetailResponse.brandName,
                    simpleSku.gender,
                    simpleSku.productName
                )
            }
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
    }

    private fun logProductAttributeTabClicked(attributes: ProductAttributes?) {
        val map = HashMap<String, Any?>()
        map["product_id"] = mProductId
        map["from_location"] = "Product Attribute"
        map["from_screen"] = "Product details"
        // product_type and gender are added only when they are non-empty. Attribute fields are
        // added only when attributes are given.
        if (!TextUtils.isEmpty(productDetail.productTypeName)) {
            map["product_type"] = productDetail.productTypeName
        }
        val sku = selectedSku
        if (sku != null && !TextUtils.isEmpty(sku.gender)) {
            map["gender"] = selectedSku.gender
        }
        if (attributes != null) {
            map["product_attribute_name"] = attributes.attributeName
            map["product_attribute_value"] = attributes.attributeValue
        }
        com.google.android.gms.internal.icing.v1.f("product_attribute_tab_clicked", map, true, true)
    }

    private fun setupRecommendedCarousel() {
        // Product recommended carousel
        synchronized(this) {
            if (mProductRecommendationResponse != null) {
                val recommendProductDetailList = mProductRecommendationResponse!!.recommendProductDetailList
                if (recommendProductDetailList != null && !recommendProductDetailList.isEmpty()) {
                    mScrollHelper = ScrollTrackingHelper(this)
                    mHorizontalScrollData = ScrollEventDataModel(
                        "reco_products_carousel_scrolled",
                        mScrollHelper!!
                    )
                    // The scroll data must be on the shared tracker stack before the initial depth
                    // of 1 is tracked.
                    ScrollTrackerStack.getInstance().push(mHorizontalScrollData)

                    // total_tiles is attached only when the adapter already exists. Without it,
                    // the scroll event carries no tile count.
                    if (mHorizontalScrollData != null && mRecommendedProductsAdapter != null) {
                        val events = HashMap<String, Any?>()
                        events["total_tiles"] = mRecommendedProductsAdapter!!.recommendedProductCount
                        mHorizontalScrollData!!.addAllExtraEventData(events)
                    }
                    trackRecommendedProductsScroll(1)
                }
            }
        }
    }

    private fun setupPeopleAlsoLikeCarousel() {
        // Product people also like carousel
        synchronized(this) {
            if (peopleAlsoLikeProductRecommendationResponse != null) {
                val recommendProductDetailList = peopleAlsoLikeProductRecommendationResponse!!.recommendProductDetailList
                // This carousel also needs showPeopleAlsoLikeCarousel to be true, unlike the
                // recommended carousel.
                if (recommendProductDetailList != null && !recommendProductDetailList.isEmpty() && showPeopleAlsoLikeCarousel) {
                    peopleAlsoLikeScrollHelper = ScrollTrackingHelper(this)
                    peopleAlsoLikeScrollData = ScrollEventDataModel(
                        "reco_collaborative_products_carousel_scrolled",
                        peopleAlsoLikeScrollHelper!!
                    )
                    ScrollTrackerStack.getInstance().push(peopleAlsoLikeScrollData)

                    if (peopleAlsoLikeScrollData != null && peopleAlsoLikeRecommendedProductsAdapter != null) {
                        val events = HashMap<String, Any?>()
                        events["total_tiles"] =
                            peopleAlsoLikeRecommendedProductsAdapter!!.recommendedProductCount
                        peopleAlsoLikeScrollData!!.addAllExtraEventData(events)
                    }
                    // Tracking starts at depth 1, the first visible tile, as in the recommended
                    // carousel.
                    trackPeopleAlsoLikeScroll(1)
                }
            }
        }
    }

    private fun onAddToCartSuccess(
        response: AddToCartResponse, isBuyNow: Boolean
    ) {

        // Remember the size of the added sku
        val attributes = selectedSku?.attrs
                ?: ArrayList()
        // Only the first attribute named "size", in any letter case, is saved. Any later match is
        // ignored because of the break.
        for (i in attributes.indices) {
            val attribute = attributes[i]
            if (attribute.name.equals("size", ignoreCase = true)) {
                AppPreferences.saveSize(
                    productTitle, productSku,
                    productDetail.productTypeId.toString(),
                    productDetail.subProductTypeId.toString(), attribute.value
                )
                break
            }
        }

        // Facebook logging is isolated in its own try block, so a failure there does not skip the
        // analytics event that follows.
        try {
            val simpleSku = selectedSku
            val productDetailResponse = productDetail
            if (simpleSku != null && productDetailResponse != null) {
                facebookAppEventsHelper.logAddToCart(
                    simpleSku.skuId,
                    simpleSku.retailPrice,
                    productDetailResponse.brandName,
                    simpleSku.gender,
                    simpleSku.productName
                )
            }
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
        try {
            if (productDetail != null || selectedSku != null) {
                val eventMap = getProductAnalyticsMap()

                eventMap["default_edd"] = productDetail.maxDeliveryDays

                // Analytics gets the literal "standard" when no pincode has been entered.
                if (productDetail != null && !TextUtils.isEmpty(productDetail.pinCode))
                    eventMap["pincode"] = productDetail.pinCode
                else
                    eventMap["pincode"] = "standard"

                if (isBuyNow)
                    eventMap["source"] = "Buy now"
                else
                    eventMap["source"] = "Add to cart"

                // The A+ analytics values are merged after the base fields, so matching keys
                // overwrite them.
                eventMap.putAll(getAPlusAnalytics(false))
                eventMap["source_tile_type"] = sourceTileType
                AnalyticsHelper.getInstance()
                    .trackEvent("product_added_to_cart", eventMap, true, true)
            }
        } catch (ex: Exception) {
            CrashLogger.logException(ex)
        }

        // Since && binds tighter than ||, the counter increments when there is no intent, or when
        // neither IS_FROM_PLP nor EXTERNAL_ACTION is set. Either flag being true skips it.
        if (intent == null || !intent.getBooleanExtra("IS_FROM_PLP", false) && !intent
                .getBooleanExtra("EXTERNAL_ACTION", false)
        ) {
            WishlistCounter.increment()
        }

        // The shared cart quantity is updated before the overlay reads the same count.
        CartQuantityManager.setCartQuantity(response.cartItemQty, this)

        val addedToText = getString(R.string.added_to_bag)
        val cartQty = response.cartItemQty

        val transitionWrapper = findViewById<View>(R.id.plpForegroundTransitionWrapper) as LinearLayout

        // This is black with alpha 0x70, a translucent dim laid over the page behind the
        // added-to-bag overlay.
        transitionWrapperBackground = ColorDrawable(0x70000000)
        transitionWrapper.setBackgroundDrawable(transitionWrapperBackground)
        transitionWrapper.visibility = View.VISIBLE
        val addedToCartLayout =
            layoutInflater.inflate(R.layout.plp_add_to_cart_transition_layout, transitionWrapper, false)
        // The overlay is inflated without attaching and then added by hand. It must be in the
        // hierarchy before plpAddedToText can be found by findViewById.
        transitionWrapper.addView(addedToCartLayout)
        val addedToTextView = findViewById<View>(R.id.plpAddedToText) as TextView
        addedToTextView.text = addedToText

        // The listener gets the cart quantity and the inflated layout so it can animate once the
        // next frame is laid out.
        emptyLayout.viewTreeObserver.addOnPreDrawListener(
            ProductDetailActivityPreDrawListener(
                this,
                cartQty, addedToCartLayout
            )
        )

        // Update sku item
        val sku = selectedSku
        val currentSku = if (sku != null) {
            // This is the index of the selected SKU in the picker's list. It is -1 when no SKU is
            // selected, the list is null, or the SKU is not in it.
            ageSizePickerAdapter.mList?.indexOfFirst { it.skuId == sku.skuId } ?: -1
        } else {
            -1
        }

        val layoutManager = ageSizePickerView.layoutManager
        // A value of -1 skips both scrolling and reselecting, so the picker keeps its current
        // position.
        if (currentSku != -1 && layoutManager != null) {
            layoutManager.scrollToPosition(currentSku)
            ageSizePickerAdapter.updateSelectedPosition(currentSku)
        }
        // Buy now goes straight to the cart. Add to cart stays on the page and changes the buy
        // buttons' labels.
        if (isBuyNow) {
            startActivity(
                AppUtils.getCartActivityIntent(
                    this, "Product details",
                    resources.getString(R.string.buy_now)
                )
            )
        } else {
            buyNow.text = getString(R.string.buy_now)
            binding.toolbarBinding.buyNowButton.text = getString(R.string.buy_now)
        }

        // Both the bottom button and the toolbar button switch to "go to bag" in either flow.
        binding.toolbarBinding.addToBagButton.text = getString(R.string.go_to_bag)
        addToCart.text = getString(R.string.go_to_bag)
        recentPinCodes.add(selectedSku!!.skuId)
    }

    private fun showSizePickerList(useCompactHeight: Boolean) {
        if (!isProductSoldOut) {
            val skus = mSkus
            if (skus != null) {
                // The sold-out hint appears only when there is more than one SKU and
                // recommendations are showing. In every other branch it is hidden.
                if (skus.size > 1 && showingProductRecommendation) {
                    var hasSoldOutSize = false
                    for (i in mSkus!!.indices) {
                        val skuItem = mSkus!![i]
                        // Any SKU with zero available quantity is enough. Null entries in the list
                        // are skipped.
                        if (skuItem != null && skuItem.availableQuantity == 0) {
                            hasSoldOutSize = true
                            break
                        }
                    }
                    soldOutSizeMessageContainer.visibility = if (hasSoldOutSize) View.VISIBLE else View.GONE
                } else {
                    soldOutSizeMessageContainer.visibility = View.GONE
                }
            } else {
                soldOutSizeMessageContainer.visibility = View.GONE
            }
        } else {
            soldOutSizeMessageContainer.visibility = View.GONE
        }
        // The picker container is shown even when the sold-out message is hidden.
        sizePickerContainer.visibility = View.VISIBLE
        val detail = productDetail
        if (detail != null) {
            val simpleSkus = detail.simpleSkus
            if (simpleSkus != null && !simpleSkus.isEmpty()) {
                val size = productDetail.simpleSkus.size
                // Each size row is 48dp, capped at a maximum list height
                val height = size * 48
                sizePickerHeight = if (!useCompactHeight) {
                    if (height >= 264) 264 else height
                } else {
                    if (height >= 168) 168 else height
                }
            }
        }
        // sizePickerHeight is in dp and is scaled by screen density to pixels here. When the
        // product has no SKUs, the earlier value of sizePickerHeight is used unchanged.
        sizePickerContainer.layoutParams.height = (DisplayScaleUtil.density * sizePickerHeight).toInt()
        sizePickerContainer.requestLayout()
        if (showSizeGuide) {
            sizeGuideView.visibility = View.VISIBLE
        } else {
            sizeGuideView.visibility = View.GONE
        }
        sizeErrorView.visibility = View.GONE
        val productDetailResponse = productDetail
        if (productDetailResponse != null) {
            val simpleSku = selectedSku
            if (simpleSku != null) {
                val pinCode = productDetailResponse.pinCode
                if (pinCode != null) {
                    val deliveryMsg = simpleSku.deliveryMsg
                    if (deliveryMsg != null) {
                        val eddPrefix = simpleSku.eddPrefix
                        // A delivery estimate is shown only when the pincode, delivery message and
                        // EDD prefix are all non-null. Otherwise the current estimate text stays
                        // as it is.
                        if (eddPrefix != null) {
                            showDeliveryEstimate(pinCode, deliveryMsg, eddPrefix, false)
                        }
                    }
                }
            }
        }
    }

    private fun hideSizePickerViews() {
        // The views are hidden only in dropdown size-picker mode. Otherwise this does nothing.
        if (productDetail.showSizePickerDropdown) {
            quantityText.setText(R.string.selectSize)
            binding.toolbarBinding.actionPanel.visibility = View.GONE
            binding.toolbarBinding.addToBagButton.visibility = View.GONE
            binding.toolbarBinding.buyNowButton.visibility = View.GONE
            shareTheProduct.visibility = View.GONE
            addToCart.visibility = View.GONE
            // Bottom padding is recomputed after the buttons are removed, so content does not keep
            // space for them.
            adjustBottomPadding()
        }

    }
}
