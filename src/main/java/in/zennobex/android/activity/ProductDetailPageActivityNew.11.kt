package `in`.zennobex.android.activity

import android.content.Intent
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.icing.v1
import com.google.android.material.tabs.TabLayout
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.base.ProductDetailBaseActivity
import `in`.zennobex.android.adapter.ProductAttributeAdapter
import `in`.zennobex.android.adapter.ProductDetailAdapter
import `in`.zennobex.android.adapter.RecommendationAdapter
import `in`.zennobex.android.adapter.SkuSelectAdapter
import `in`.zennobex.android.api.factory.WishListApiFactory
import `in`.zennobex.android.api.model.PinCodeCheckResponse
import `in`.zennobex.android.api.response.ProductAttributesListResponse
import `in`.zennobex.android.api.response.ProductRecommendationResponse
import `in`.zennobex.android.api.response.RecommendationSectionResponse
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.common.helper.ScrollTrackingHelper
import `in`.zennobex.android.common.model.ScrollEventDataModel
import `in`.zennobex.android.common.util.StringHelpers
import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.databinding.ExpandableListBinding
import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel
import `in`.zennobex.android.interfaces.SortMarkerCallback
import `in`.zennobex.android.listener.ItemScrollListener
import `in`.zennobex.android.model.DeliveryMessage
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.MemoryMonitor
import java.util.HashMap

class ProductDetailPageActivityNew : ProductDetailBaseActivity(), View.OnClickListener,
    MemoryMonitor.MemoryListener, SortMarkerCallback, ItemScrollListener.ScrollTagTarget,
    ScrollTrackingHelper.DepthCalculator, GestureDetector.OnGestureListener,
    RecyclerView.OnItemTouchListener {

    private var mProductId: Int = 0
    private var mAdapter: ProductDetailAdapter? = null
    private var showPeopleAlsoLikeCarousel: Boolean = false
    private var recommendationSectionResponse: RecommendationSectionResponse? = null
    private var mProductRecommendationResponse: ProductRecommendationResponse? = null
    private var peopleAlsoLikeProductRecommendationResponse: ProductRecommendationResponse? = null
    private var mRecommendedProductsAdapter: RecommendationAdapter? = null
    private var peopleAlsoLikeRecommendedProductsAdapter: RecommendationAdapter? = null
    private var mScrollHelper: ScrollTrackingHelper? = null
    private var peopleAlsoLikeScrollHelper: ScrollTrackingHelper? = null
    private var mHorizontalScrollData: ScrollEventDataModel? = null
    private var peopleAlsoLikeScrollData: ScrollEventDataModel? = null
    private var ageSizePickerAdapter: SkuSelectAdapter? = null
    private var doorwaysCarousel: PageCarousel? = null
    val pageFlags: HashMap<String, Boolean> = HashMap()
    private var productShippingInfo: String? = null
    private var deliveryMessages: MutableList<DeliveryMessage>? = null
    private var screenId: String? = null
    private var gestureDetectorCompat: GestureDetectorCompat? = null
    lateinit var binding: ExpandableListBinding

    fun startPDP(v: View) {
        try {
            // Both tags must be set on the clicked view. A missing or wrongly typed tag throws,
            // the exception is logged, and no screen opens.
            val recoType = v.getTag(R.id.carousel_reco_type_tag) as String
            val pos = v.getTag(R.id.carousel_position_tag) as Int

            val intent = Intent(this@ProductDetailPageActivityNew, ProductDetailPageActivityNew::class.java)
            // A recoType of "peopleAlsoLikeCarousel", in any case, reads from the people-also-like
            // list. Any other value reads from the main recommendation list.
            val recommendProductDetail: ProductRecommendationResponse.RecommendProductDetail? = if (StringHelpers.BlankChecker.isNotEmpty(recoType)
                && recoType.equals("peopleAlsoLikeCarousel", ignoreCase = true)) {
                if (peopleAlsoLikeProductRecommendationResponse != null
                    && peopleAlsoLikeProductRecommendationResponse!!.recommendProductDetailList != null
                    && peopleAlsoLikeProductRecommendationResponse!!.recommendProductDetailList.size > pos
                    && peopleAlsoLikeProductRecommendationResponse!!.recommendProductDetailList[pos] != null) {
                    peopleAlsoLikeProductRecommendationResponse!!.recommendProductDetailList[pos]
                } else null
            } else {
                if (mProductRecommendationResponse != null
                    && mProductRecommendationResponse!!.recommendProductDetailList != null
                    && mProductRecommendationResponse!!.recommendProductDetailList.size > pos
                    && mProductRecommendationResponse!!.recommendProductDetailList[pos] != null) {
                    mProductRecommendationResponse!!.recommendProductDetailList[pos]
                } else null
            }
            // An out-of-range position or a null entry ends the click here, before any attribution
            // is recorded.
            if (recommendProductDetail == null) return

            intent.putExtra("INTENT_EXTRA_ID", recommendProductDetail.id)
            intent.putExtra("INTENT_EXTRA_TITLE", recommendProductDetail.brandName)
            intent.putExtra("IS_FROM_PLP", false)
            intent.putExtra("PRODUCT_LISTING_PRICE", recommendProductDetail.salePrice)
            intent.putExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM", "Product_" + recommendProductDetail.id)
            intent.putExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS", getString(R.string.addToCartFromRecommendationDetails))
            intent.putExtra("FROM_SECTION", getString(R.string.segment_rfy_products))
            intent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details))
            intent.putExtra("screenId", screenId)
            intent.putExtra("clickType", "RFYP CTR")
            // Attribution is written first with the generic "UserRecoPDP"/"Collection" section.
            // Then the first data entry whose deeplink matches one of the two patterns is recorded
            // with its own section and subsection, and the loop stops there.
            OrderAttributionHelper.getInstance().addAttributionData(
                null, null, 0, null, null, "UserRecoPDP", "Collection", null, null, null)

            recommendationSectionResponse?.let { response ->
                if (response.data != null) {
                    for (i in response.data.indices) {
                        // Entries are checked in list order. The first entry that matches either
                        // pattern wins, so at most one extra attribution record is added.
                        if (response.data[i].deeplink.contains("collaborative")) {
                            OrderAttributionHelper.getInstance()
                                .addAttributionData(null, null, 0, null, null,
                                    response.data[i].section,
                                    response.data[i].subsection, null, null, null)
                            break
                        } else if (response.data[i].deeplink.contains("/product/carousel/")) {
                            OrderAttributionHelper.getInstance()
                                .addAttributionData(null, null, 0, null, null,
                                    response.data[i].section,
                                    response.data[i].subsection, null, null, null)
                            break
                        }
                    }
                }
            }
            startActivity(intent)
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
    }

    override fun onSelectionUpdated() {
        // Nothing is refreshed, including tracking, until the adapter exists.
        if (mAdapter != null) {
            if (productDetail != null && productDetail.showShippingInfo) {
                mAdapter!!.setShippingInfoWithPrefix(productShippingInfo,
                    selectedSku.shippingReturnInfoForSku)
            }
            mAdapter!!.setShowSizePicker(false)
            mAdapter!!.bindDeliveryInfo(productDetail, selectedSku)
            // Value of the selected sku's "size" attribute, if any
            val sku = selectedSku
            var selectedSize: String? = null
            if (sku != null && sku.attrs != null) {
                for (i in sku.attrs.indices) {
                    // The attribute name is compared with "size" ignoring case. If no attribute
                    // matches, selectedSize stays null and the adapter receives null.
                    if (sku.attrs[i] != null && !TextUtils.isEmpty(sku.attrs[i].name)
                        && sku.attrs[i].name.equals("size", ignoreCase = true)) {
                        selectedSize = sku.attrs[i].value
                        break
                    }
                }
            }
            mAdapter!!.setSelectedSize(selectedSize)
            updateDeliveryInfo(productDetail, selectedSku)
            trackSizeSelectClick(false, true)
        }
    }

    fun hasDoorwaysTiles(): Boolean {
        // True only when the doorways carousel has at least one tile.
        return doorwaysCarousel != null && doorwaysCarousel!!.tiles != null
            && !doorwaysCarousel!!.tiles.isEmpty()
    }

    fun trackPincodeCheckClicked() {
        val map = hashMapOf<String, Any?>(
            Pair("from_screen", "Product details"))
        // A pin code is reported when one is set; otherwise "standard" is sent.
        if (productDetail != null && !TextUtils.isEmpty(productDetail.pinCode)) {
            map["from_pincode"] = productDetail.pinCode
        } else {
            map["from_pincode"] = "standard"
        }
        v1.f("pincode_check_clicked", map, false, true)
    }

    fun trackProductShareClicked(source: String) {
        val map = hashMapOf<String, Any?>(
            Pair("from_screen", "Product details"), Pair("from_location", source))
        // Product id is always sent. Category fields are sent only when they are not empty.
        map["product_id"] = mProductId

        productDetail?.let {
            if (!TextUtils.isEmpty(it.categoryName)) {
                map["category"] = it.categoryName
            }
            if (!TextUtils.isEmpty(it.subcategoryName)) {
                map["subcategory"] = it.subcategoryName
            }
            if (!TextUtils.isEmpty(it.productTypeName)) {
                map["product_type"] = it.productTypeName
            }
            if (!TextUtils.isEmpty(it.subProductTypeName)) {
                map["subproduct_type"] = it.subProductTypeName
            }
        }
        v1.f("product_share_clicked", map, true, true)
    }

    override fun getRowHeight(position: Int): Int {
        try {
            // position is shifted down by one before the carousel bounds check, so position 0
            // never passes the check.
            val itemPos = position - 1
            // Horizontal carousels report scrolled tiles instead of rows and height
            if (mRecommendedProductsAdapter != null && mScrollHelper != null && itemPos >= 0
                && itemPos < mRecommendedProductsAdapter!!.getDataSize()
                && mHorizontalScrollData != null && mHorizontalScrollData!!.trackingHelper != null
                && mHorizontalScrollData!!.trackingHelper.getEventData() != null) {
                val eventMap = mHorizontalScrollData!!.trackingHelper.getEventData()
                eventMap.remove("scrolled_height")
                if (eventMap.containsKey("scrolled_row")) {
                    eventMap["scrolled_tiles"] = eventMap["scrolled_row"]
                    eventMap.remove("scrolled_row")
                }
            }
            // The people-also-like carousel is only rewritten while it is shown. Its bounds check
            // uses its own adapter size.
            if (showPeopleAlsoLikeCarousel && peopleAlsoLikeRecommendedProductsAdapter != null
                && peopleAlsoLikeScrollHelper != null && itemPos >= 0
                && itemPos < peopleAlsoLikeRecommendedProductsAdapter!!.getDataSize()
                && peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollData!!.trackingHelper != null
                && peopleAlsoLikeScrollData!!.trackingHelper.getEventData() != null) {
                val eventMap = peopleAlsoLikeScrollData!!.trackingHelper.getEventData()
                eventMap.remove("scrolled_height")
                if (eventMap.containsKey("scrolled_row")) {
                    eventMap["scrolled_tiles"] = eventMap["scrolled_row"]
                    eventMap.remove("scrolled_row")
                }
            }
        } catch (cle: Exception) {
            CrashLogger.logException(cle)
        }
        return 0
    }

    fun trackPeopleAlsoLikeScroll(position: Int) {
        if (peopleAlsoLikeScrollHelper != null && peopleAlsoLikeRecommendedProductsAdapter != null
            && position > peopleAlsoLikeScrollHelper!!.getStartIndexWithExtra()
            && position < peopleAlsoLikeRecommendedProductsAdapter!!.getDataSize()
            && showPeopleAlsoLikeCarousel) {
            // advanceScrolledRows takes a count, so the zero-based position is passed plus one.
            // For example, position 4 counts 5 rows.
            peopleAlsoLikeScrollHelper!!.advanceScrolledRows(position + 1)
            try {
                peopleAlsoLikeScrollData!!.addAllExtraEventData(
                    buildQueryParams(
                        peopleAlsoLikeScrollHelper!!.getStartIndexWithExtra(),
                        peopleAlsoLikeScrollHelper!!.getLastRowWithExtra(),
                        peopleAlsoLikeRecommendedProductsAdapter!!))
            } catch (cle: Exception) {
                CrashLogger.logException(cle)
            }
        }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Touches are fed to the gesture detector only to observe them. Returning false leaves
        // them with the RecyclerView.
        if (gestureDetectorCompat != null) gestureDetectorCompat!!.onTouchEvent(e)
        return false
    }

    fun applyPinCodeResponse(pinCodeCheckResponse: PinCodeCheckResponse, pinCode: String?) {
        if (pinCodeCheckResponse.simpleSkus != null) {
            // Pin-code results are matched to SKUs by id, ignoring case. Only delivery message,
            // max delivery days and the highlight flag are copied, both into the product's SKU
            // list and into the selected SKU.
            for (skuId in pinCodeCheckResponse.simpleSkus.keys) {
                if (!TextUtils.isEmpty(skuId)
                    && pinCodeCheckResponse.simpleSkus[skuId] != null) {
                    // The selected-SKU check sits inside the loop, so it is repeated once for
                    // every SKU in the product. The values it writes are the same each time.
                    for (j in productDetail.simpleSkus.indices) {
                        if (productDetail.simpleSkus[j] != null && !TextUtils.isEmpty(productDetail.simpleSkus[j].skuId)
                            && productDetail.simpleSkus[j].skuId.equals(skuId, ignoreCase = true)) {
                            productDetail.simpleSkus[j].deliveryMsg = pinCodeCheckResponse.simpleSkus[skuId].deliveryMsg
                            productDetail.simpleSkus[j].maxDeliveryDays = pinCodeCheckResponse.simpleSkus[skuId].maxDeliveryDays
                            productDetail.simpleSkus[j].highlightEDD = pinCodeCheckResponse.simpleSkus[skuId].highlightEDD
                        }
                        if (selectedSku != null && !TextUtils.isEmpty(selectedSku.skuId)
                            && selectedSku.skuId.equals(skuId, ignoreCase = true)) {
                            selectedSku.deliveryMsg = pinCodeCheckResponse.simpleSkus[skuId].deliveryMsg
                            selectedSku.maxDeliveryDays = pinCodeCheckResponse.simpleSkus[skuId].maxDeliveryDays
                            selectedSku.highlightEDD = pinCodeCheckResponse.simpleSkus[skuId].highlightEDD
                        }
                    }
                }
            }
        }
        // Delivery messages are only replaced when the response has them. Every other delivery
        // field is overwritten, even with null.
        if (pinCodeCheckResponse.deliveryMessages != null) {
            productDetail.deliveryMessages = pinCodeCheckResponse.deliveryMessages
        }
        productDetail.edd = pinCodeCheckResponse.edd
        productDetail.eddPrefix = pinCodeCheckResponse.eddPrefix
        productDetail.pinCode = pinCode
        productDetail.serviceable = pinCodeCheckResponse.serviceable
        productDetail.eddColor = pinCodeCheckResponse.eddColor
        productDetail.eddTextColor = pinCodeCheckResponse.eddTextColor
        productDetail.noPinCodeMessage = pinCodeCheckResponse.noPinCodeMessage
        productDetail.eddSuffix = pinCodeCheckResponse.eddSuffix
        productDetail.eddSecondaryMsg = pinCodeCheckResponse.eddSecondaryMsg
        productDetail.visualCues = pinCodeCheckResponse.visualCues
        addVisualCues(productDetail.visualCues)

        // Delivery info is bound with the selected SKU only when a size has been chosen. Otherwise
        // it is bound at product level.
        if (mAdapter != null && !TextUtils.isEmpty(mAdapter!!.getSelectedSize())) {
            mAdapter!!.bindDeliveryInfo(productDetail, selectedSku)
        } else {
            mAdapter!!.bindDeliveryInfo(productDetail, null)
        }
        // The selected SKU counts only while its isSelected flag is set.
        updateDeliveryInfo(productDetail,
            if (selectedSku.isSelected) selectedSku else null)

        mAdapter!!.markEddChanged()
        mAdapter!!.notifyDataSetChanged()
        skuAdapter?.apply {
            setServiceable(pinCodeCheckResponse.serviceable)
            ageSizePickerAdapter!!.setServiceable(pinCodeCheckResponse.serviceable)
        }
        // The delivery message view is hidden for non-serviceable pin codes. It is not shown again
        // here when the pin code becomes serviceable.
        if (deliveryMessage != null && !pinCodeCheckResponse.serviceable) {
            deliveryMessage!!.visibility = View.GONE
        }
    }

    fun trackRecommendedProductsScroll(position: Int) {
        // Same bounds as trackPeopleAlsoLikeScroll, but without the visibility flag.
        if (mScrollHelper != null && mRecommendedProductsAdapter != null
            && position > mScrollHelper!!.getStartIndexWithExtra()
            && position < mRecommendedProductsAdapter!!.getDataSize()) {
            mScrollHelper!!.advanceScrolledRows(position + 1)
            try {
                mHorizontalScrollData!!.addAllExtraEventData(
                    buildQueryParams(
                        mScrollHelper!!.getStartIndexWithExtra(),
                        mScrollHelper!!.getLastRowWithExtra(),
                        mRecommendedProductsAdapter!!))
            } catch (cle: Exception) {
                CrashLogger.logException(cle)
            }
        }
    }

    fun toggleWishlist() {
        if (UserStatus.getInstance().loginStatus) {
            // Add is attempted only when the product is not already wishlisted; otherwise the
            // product is removed using its wishlistId.
            if (productDetail != null && !productDetail.isWishlisted) {
                val wishlistData = HashMap<String, Any>()
                productDetail?.let {
                    wishlistData["productId"] = it.id
                }
                // The SKU and its price are sent only when a SKU was both selected and changed.
                // Otherwise the product id is sent with the product's retail price.
                if (selectedSku != null && StringUtils2.isNotEmpty(selectedSku.skuId) && skuSelected && skuChanged) {
                    wishlistData["sku"] = selectedSku.skuId
                    wishlistData["price"] = selectedSku.retailPrice
                } else {
                    productDetail?.let {
                        wishlistData["price"] = it.retailPrice
                    }
                }

                WishListApiFactory.getInstance().moveToWishList(wishlistData, WishlistAddCallback(
                    this@ProductDetailPageActivityNew, productDetail))
            } else if (productDetail != null) {
                WishListApiFactory.getInstance().removeFromWishList(productDetail.wishlistId,
                    WishlistRemoveCallback(this@ProductDetailPageActivityNew))
            }
        } else {
            // Users who are not logged in are sent to login with request code 2059.
            launchLogin("Photo details", "Like button",
                "REDIRECT_ADD_TO_WISHLIST_FROM_PLP",
                2059)
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Shows the attribute fragment of the selected tab and keeps both attribute tab bars in sync.
     */
    class AttributeTabSelectionListener (val activity: FragmentActivity,
                                         val fragmentAdapter: ProductAttributeAdapter,
                                         val attributesListResponse: ProductAttributesListResponse?)
        : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab) {
            if (activity is ProductDetailPageActivityNew) {
                val pdpan = activity as ProductDetailPageActivityNew
                pdpan.selectAttributeTab(tab.position)
                // Both tab bars are told to select the same tab, which keeps the footer and banner
                // bars on the same position.
                pdpan.binding.footerBinding.attributesSection.attributesTabLayout.selectTab(tab, true)
                pdpan.binding.bannerBinding.tabLayout.selectTab(tab, true)
                // The page scrolls to the attributes block only while the attributes header is
                // visible.
                if (pdpan.binding.headerBinding.attributesHeader.visibility == View.VISIBLE)
                    pdpan.binding.scrollView.w(pdpan.getAttributesScrollPosition(), 250, false)
                val displayMetrics = pdpan.getResources().getDisplayMetrics()
                // Converts the screen height from pixels to dp, and dpToPx converts it back. The
                // container's minimum height becomes roughly one screen: 2400 px at density 3.0
                // gives 800 dp and then about 2400 px again.
                val dpHeight = displayMetrics.heightPixels / (displayMetrics.density)
                pdpan.binding.footerBinding.attributesSection.attributesContainer.setMinimumHeight(AppUtils.dpToPx(dpHeight, pdpan))

                if (tab.position > 0 && attributesListResponse != null && attributesListResponse.productRecommendAttributeList != null) {
                    val pageFlags = pdpan.pageFlags
                    // A false flag for this tab title means loadAttributeRecommendations already
                    // ran for it; the flag is removed so the next selection of the same title
                    // loads again. Selections therefore alternate between reusing and reloading.
                    if (pageFlags.containsKey(tab.text.toString()) && !pageFlags[tab.text.toString()]!!) {
                        pageFlags.remove(tab.text.toString())
                    } else {
                        // Tab 0 has no recommendation entry, so tab N maps to
                        // productRecommendAttributeList[N - 1]. For example, tab 2 loads element
                        // 1.
                        pdpan.loadAttributeRecommendations(attributesListResponse.productRecommendAttributeList!![tab.position - 1])
                        pageFlags[tab.text.toString()] = false
                    }
                }
            }

            val fragment = fragmentAdapter.getFragment(tab.position)
            val fm = activity.supportFragmentManager
            // commitAllowingStateLoss lets the replace go through even after state is saved; in
            // that case the change can be lost on restore. The tag "f" + position names each
            // attribute fragment by its tab.
            fm.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0)
                .replace(R.id.pdp_product_attributes_container, fragment, "f" + tab.position).commitAllowingStateLoss()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }
}
