package `in`.zennobex.android.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.perf.metrics.Trace
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.base.ProductDetailBaseActivity
import `in`.zennobex.android.adapter.ProductDetailAdapter
import `in`.zennobex.android.adapter.SkuSelectAdapter
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.analytics.CommonPropertiesHelper
import `in`.zennobex.android.api.response.ProductAttributesListResponse
import `in`.zennobex.android.api.response.ProductDetailResponse
import `in`.zennobex.android.api.response.ProductDetailResponse.SimpleSku
import `in`.zennobex.android.api.response.PromoDetailResponse
import `in`.zennobex.android.attribution.DoorwayAttributionHelper
import `in`.zennobex.android.common.helper.ScrollTrackingHelper
import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.core.util.CtrStore
import `in`.zennobex.android.databinding.ExpandableListBinding
import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel
import `in`.zennobex.android.domain.model.search.SearchSuggestionItem
import `in`.zennobex.android.interfaces.SortMarkerCallback
import `in`.zennobex.android.listener.ItemScrollListener
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.MemoryMonitor
import java.text.SimpleDateFormat
import java.util.Locale

class ProductDetailPageActivityNew :
        ProductDetailBaseActivity(),
    View.OnClickListener,
    MemoryMonitor.MemoryListener,
        SortMarkerCallback,
    ItemScrollListener.ScrollTagTarget,
    ScrollTrackingHelper.DepthCalculator,
    GestureDetector.OnGestureListener,
    RecyclerView.r {
    companion object {
        @JvmStatic
        fun trackProductViewed(
            pdpan: ProductDetailPageActivityNew,
            mData: ProductDetailResponse,
            isPromoAppliedOnPdp: Boolean
        ) {
            val isPreOrder = !TextUtils.isEmpty(mData.preorderInfo)
            val isEddDifferentForSKUs = mData.isEddDifferentForSKUs
            val isReturnInfoDifferentForSKUs = mData.isReturnInfoDifferentForSKUs
            AnalyticsHelper.getInstance().trackAppLaunched("Product details")
            // Any exception while building the properties is logged and swallowed, so analytics
            // can never crash the page. No event is sent in that case.
            try {
                val product = pdpan.productDetail
                val simpleSku = pdpan.selectedSku
                // Nothing is tracked for upcoming products or before a product and size are known,
                // though the app-launch event above still fires.
                if (!(product == null || simpleSku == null || pdpan.isFromUpcoming)) {
                    val data = HashMap<String, Any?>()
                    val intent2 = pdpan.intent
                    if (intent2 != null) {

                        val searchSuggestionItem: SearchSuggestionItem? =
                            intent2.getParcelableExtra("searchSuggestionData")
                        searchSuggestionItem?.let {
                            searchSuggestionItem.getTrackingData()?.let { it1 ->
                                data.putAll(it1)
                            }
                        }
                        if (!TextUtils.isEmpty(intent2.getStringExtra("FROM_SECTION"))) {
                            data.put("from_section", intent2.getStringExtra("FROM_SECTION"))
                        }
                        if (!TextUtils.isEmpty(intent2.getStringExtra("FROM_SCREEN"))) {
                            data.put("from_screen", intent2.getStringExtra("FROM_SCREEN"))
                        }
                        // A photo_id or position of 0 is treated as absent, so a real value of 0
                        // is never reported.
                        if (intent2.getIntExtra("photo_id", 0) != 0) {
                            data.put("photo_id", intent2.getIntExtra("photo_id", 0))
                        }
                        if (intent2.getBooleanExtra("fromCollection", false)) {
                            data.put(
                                "from_collection",
                                intent2.getBooleanExtra("fromCollection", false)
                            )
                            if (!TextUtils.isEmpty(intent2.getStringExtra("collection_name"))) {
                                data.put(
                                    "collection_name",
                                    intent2.getStringExtra("collection_name")
                                )
                            }
                        }
                    }
                    val productId = product.id
                    if (productId != null) {
                        data.put("product_id", productId)
                    }
                    data.put("sku", pdpan.simpleSkuIds)
                    val name = simpleSku.productName
                    if (name != null) {
                        data.put("name", name)
                    }
                    val brand = product.brandName
                    if (brand != null) {
                        data.put("brand", brand)
                    }
                    data.put("price", simpleSku.retailPrice)
                    data.put("mrp", simpleSku.regularPrice)
                    val discount = simpleSku.discount
                    // Discount is sent as a string with a percent sign. For example, a discount of
                    // 40 becomes "40%".
                    data.put("discount_percentage", "$discount%")
                    if (!TextUtils.isEmpty(product.categoryName)) {
                        data.put("category", product.categoryName)
                    }
                    if (!TextUtils.isEmpty(product.subcategoryName)) {
                        data.put("subcategory", product.subcategoryName)
                    }
                    if (!TextUtils.isEmpty(product.productTypeName)) {
                        data.put("product_type", product.productTypeName)
                    }
                    if (!TextUtils.isEmpty(product.subProductTypeName)) {
                        data.put("subproduct_type", product.subProductTypeName)
                    }
                    if (simpleSku.isPresale == 1) {
                        data.put("preorder", "Yes")
                    }
                    if (simpleSku.onSale == 1) {
                        data.put("sale", "Yes")
                    }
                    if (!TextUtils.isEmpty(simpleSku.gender)) {
                        data.put("gender", simpleSku.gender)
                    }
                    if (!TextUtils.isEmpty(pdpan.getAttributeValue("colour"))) {
                        data.put(
                            "colour",
                            pdpan.getAttributeValue("colour")
                        )
                    }
                    // qtyCounter sums availableQuantity over every size, not just the selected
                    // one. For example, sizes holding 1, 0 and 2 give 3, which counts as low
                    // inventory.
                    for (sku in product.simpleSkus) {
                        pdpan.qtyCounter += sku.availableQuantity
                    }
                    // Low inventory means 1 to 3 units in total. A total of zero is not flagged
                    // here; it is treated as sold out.
                    if (pdpan.qtyCounter <= 3 && pdpan.qtyCounter > 0 && !pdpan.isFromUpcoming) {
                        data.put("low_inventory", "Yes")
                    }
                    // The pattern uses hh, a 12-hour clock with no AM/PM marker, so 14:00 and
                    // 02:00 format the same. Locale.ENGLISH keeps the digits Latin whatever the
                    // device locale is.
                    if (simpleSku.deliveryDate != null) {
                        data.put(
                            "delivery_date",
                            SimpleDateFormat(
                                "yyyy-MM-dd hh:mm:ss",
                                Locale.ENGLISH
                            ).format(simpleSku.deliveryDate)
                        )
                    }
                    data.put("delivery_days", simpleSku.maxDeliveryDays)
                    data.put("from_age", simpleSku.fromAge)
                    data.put("to_age", simpleSku.toAge)
                    data.put("add_from_details", pdpan.localAddFromDetails)
                    if (isPreOrder) {
                        data.put("preorder_info", "Yes")
                    }
                    if (product.simpleSkus != null) {
                        data.put("sizes", product.simpleSkus.size)
                    }
                    if (intent2.getIntExtra("FROM_FEED_SIZE", 0) != 0) {
                        data.put("from_feed_size", intent2.getIntExtra("FROM_FEED_SIZE", 0))
                    }
                    // The position extra is treated the same way: 0 counts as absent and is not
                    // sent.
                    if (intent2.getIntExtra("position", 0) != 0) {
                        data.put("position", intent2.getIntExtra("position", 0))
                    }
                    pdpan.addAttributeFilters(data)
                    // simpleSku was already null-checked above, so only the merchType emptiness
                    // test matters here.
                    if (!(simpleSku == null || TextUtils.isEmpty(simpleSku.merchType))) {
                        data.put("merch_type", simpleSku.merchType)
                    }
                    if (!TextUtils.isEmpty(product.country)) {
                        data.put("v_country", product.country)
                    }
                    if (AppUtils.shouldTrackFirstScreen()) {
                        CommonPropertiesHelper.getInstance()
                            .addCommonProperty("First screen")
                    }
                    // A size is notifiable only when it has no stock left and can still be
                    // wishlisted.
                    if (simpleSku != null && simpleSku.availableQuantity <= 0 && simpleSku.canWishList == 1) {
                        data.put("is_notifiable", "Yes")
                    } else {
                        data.put("is_notifiable", "No")
                    }
                    if (pdpan.imageCount > 0) {
                        data.put("image_count", pdpan.imageCount)
                    }
                    data.put("default_edd", product.maxDeliveryDays)
                    // This runs after the earlier low_inventory check and overrides it. An entered
                    // pin code always reports "Sold out", even when the stock count is between 1
                    // and 3.
                    if (pdpan.pinCodeEntered) {
                        data.put("low_inventory", "Sold out")
                    } else if (pdpan.qtyCounter <= 3 && pdpan.qtyCounter > 0 && !pdpan.isFromUpcoming) {
                        data.put("low_inventory", "Yes")
                    }
                    if (isEddDifferentForSKUs) {
                        data.put(
                            "edd",
                            pdpan.getResources().getString(R.string.diff_for_sizes)
                        )
                    }
                    // When the return info differs per size, a generic string is reported.
                    // Otherwise the first size's delivery message stands in for the whole product,
                    // and only when it exists and is not empty.
                    if (isReturnInfoDifferentForSKUs) {
                        data.put(
                            "return",
                            pdpan.getResources().getString(R.string.diff_for_sizes)
                        )
                    } else if (!(product.simpleSkus == null || product.simpleSkus.isEmpty() || product.simpleSkus[0].deliveryMessage == null || TextUtils.isEmpty(
                            product.simpleSkus[0].deliveryMessage.msg
                        ))
                    ) {
                        data.put("return", product.simpleSkus[0].deliveryMessage.msg)
                    }
                    if (isPromoAppliedOnPdp) {
                        val promoDetail: PromoDetailResponse? = pdpan.promoDetail
                        if (promoDetail != null && promoDetail.cardCount > 0) {
                            if (!TextUtils.isEmpty(promoDetail.bestPrice)) {
                                data.put("best_price", promoDetail.bestPrice)
                            }
                            if (!TextUtils.isEmpty(promoDetail.bestPricePromoCode)) {
                                data.put("promo_code", promoDetail.bestPricePromoCode)
                            }
                            data.put(
                                "merch_promo",
                                if (promoDetail.isMerchRule) "Yes" else "No"
                            )
                            data.put("offer_card_count", promoDetail.cardCount)
                        }
                    }

                    // The click type is reported only the first time a screen id is seen
                    var clickTypeProperty = "none"
                    // click_type is always written, as "none" when there is no intent, when either
                    // extra is empty, or when the screen id was already seen.
                    if (pdpan.getIntent() != null) {
                        val screenId = pdpan.getIntent().getStringExtra("screenId")
                        val clickType = pdpan.getIntent().getStringExtra("clickType")
                        if (StringUtils2.isNotEmpty(screenId) && StringUtils2.isNotEmpty(clickType)) {
                            // The flag is set before the property is read, so only the first
                            // product view opened from a given screen id reports its click type.
                            // Every later view from that screen id reports "none".
                            if (!CtrStore.getFlag(screenId)) {
                                CtrStore.setFlagTrue(screenId)
                                clickTypeProperty = clickType
                            }
                        }
                    }
                    data.put("click_type", clickTypeProperty)
                    data.put("source_tile_type", pdpan.sourceTileType)
                    // The pin code falls back to "standard" when the product has no pin code.
                    if (pdpan.productDetail == null || TextUtils.isEmpty(
                            pdpan.productDetail.pinCode
                        )
                    ) {
                        data.put("from_pincode", "standard")
                    } else {
                        data.put("from_pincode", pdpan.productDetail.pinCode)
                    }
                    // These maps are merged last, so any keys they hold overwrite the same keys
                    // set above.
                    data.putAll(pdpan.getAPlusAnalytics(false))
                    putImageUrl(product, data)
                    // Doorway attribution properties are added after everything else and win on a
                    // key clash.
                    data.putAll(DoorwayAttributionHelper.addDoorwayProperties(pdpan.getIntent()))
                    AnalyticsHelper.getInstance()
                    AnalyticsHelper.trackEvent("product_viewed", data, true, true)
                }
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }
        }

        @JvmStatic
        fun putImageUrl(
            productDetail: ProductDetailResponse?,
            properties: HashMap<String, Any?>
        ) {
            // Only the first image's full-size URL is reported. Nothing is added when there are no
            // images or that URL is null.
            if (productDetail != null && productDetail.imgurls != null && !productDetail.imgurls.isEmpty()) {
                val imgUrls: ProductDetailResponse.ImgUrl? = productDetail.imgurls[0]
                imgUrls?.imgUrlFull?.let { properties.put("image_url", it) }
            }
        }

        @JvmStatic
        fun populateAgeSizePicker(
            pdpan: ProductDetailPageActivityNew,
            mData: ProductDetailResponse
        ) {
            // The picker is built only once per activity. Later calls keep the first adapter and
            // do not refresh its sizes.
            if (pdpan.ageSizePickerAdapter == null) {
                val skus: List<SimpleSku>? = mData.simpleSkus
                // An empty or missing size list leaves the picker hidden.
                if (skus != null && !skus.isEmpty()) {
                    // A visibility of 0 is View.VISIBLE.
                    pdpan.ageSizePickerLayout.setVisibility(0)
                    pdpan.ageSizePickerView.setLayoutManager(
                        LinearLayoutManager(
                            pdpan,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    )
                    val ageSizePickerAdapter =
                        SkuSelectAdapter(pdpan, pdpan.skuSelectionListener)
                    ageSizePickerAdapter.setServiceable(mData.serviceable)
                    pdpan.ageSizePickerAdapter = ageSizePickerAdapter
                    skus?.let {
                        // In-stock sizes first, sold-out sizes at the end
                        val skusSorted: MutableList<SimpleSku> = java.util.ArrayList<SimpleSku>()
                        val skusOOS: MutableList<SimpleSku> = java.util.ArrayList<SimpleSku>()
                        // The partition keeps the server order within each group. For example,
                        // sizes [S:0, M:2, L:0, XL:5] become [M, XL, S, L].
                        for (i in skus.indices) {
                            if (skus.get(i).availableQuantity <= 0) {
                                skusOOS.add(skus.get(i))
                            } else {
                                skusSorted.add(skus.get(i))
                            }
                        }

                        skusSorted.addAll(skusOOS)
                        ageSizePickerAdapter.setItems(skusSorted)
                    }
                    pdpan.ageSizePickerView.setAdapter(ageSizePickerAdapter)
                }
            }
        }

        @JvmStatic
        fun animateShrinkOut(pdpan: ProductDetailPageActivityNew, direction: Int, view: View) {
            val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.0f)
            val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.0f)
            // centerY is the view's vertical centre in its parent. Translating by its negative
            // moves that centre to the parent's top edge while the view scales to nothing.
            val centerY = view.height / 2.0f + view.top
            var translateXAnimator = ObjectAnimator.ofFloat(view, "translationX", view.width / 3.0f)
            val targetY = -centerY
            var translateYAnimator = ObjectAnimator.ofFloat(view, "translationY", targetY)
            // A direction of -1 shifts right by a fifth of the width instead of a third. The
            // vertical target is the same in both cases.
            if (-1 == direction) {
                translateXAnimator = ObjectAnimator.ofFloat(view, "translationX", view.width / 5.0f)
                translateYAnimator = ObjectAnimator.ofFloat(view, "translationY", targetY)
            }
            // The wrapper background fades together with the shrink so both finish at the same
            // moment. transitionWrapperBackground must be set before this runs.
            val fadeAnimator = ObjectAnimator.ofInt(pdpan.transitionWrapperBackground, "alpha", 0)
            val set = AnimatorSet()
            set.playTogether(scaleXAnimator, scaleYAnimator, translateXAnimator, translateYAnimator, fadeAnimator)
            // The listener receives the direction so the end of the animation can branch the same
            // way.
            set.addListener(ShrinkAnimationListener(pdpan, view, direction))
            set.start()
        }

        @JvmStatic
        fun copyMapValue(
            destMap: HashMap<String, Any?>,
            sourceMap: HashMap<*, *>,
            sourceKey: String,
            destKey: String
        ) {
            // The key is copied only when present. A key mapped to null is copied as null, while a
            // missing key leaves any existing destination value untouched.
            if (sourceMap.containsKey(sourceKey)) {
                destMap[destKey] = sourceMap[sourceKey]
            }
        }

        @JvmStatic
        fun isRegularGroup(pdpan: ProductDetailPageActivityNew, groupPosition: Int): Boolean {
            // Any group type other than 1 counts as regular.
            return pdpan.mAdapter.getGroupType(groupPosition) != 1
        }

        @JvmStatic
        fun showProductList(pdpan: ProductDetailPageActivityNew) {
            // The list becomes visible within 50 ms. The follow-up fade for the recommendation or
            // attribute sections waits 250 ms, so it starts after this fade has ended.
            pdpan.binding.expandableListView.animate().setDuration(50L)
                .setInterpolator(DecelerateInterpolator()).alpha(1.0f).start()
            if (pdpan.showingProductRecommendation || pdpan.showingProductAttributes) {
                pdpan.binding.expandableListView.postDelayed(FadeInFollowUpRunnable(pdpan, 1), 250L)
            }
            // The list is enabled again here, so taps can reach it only after it starts to fade
            // in.
            pdpan.binding.expandableListView.setEnabled(true)
        }

        @JvmStatic
        fun scrollPastFixedItems(pdpan: ProductDetailPageActivityNew) {
            // The target is two rows past the fixed items at the top of the adapter.
            val position = pdpan.mAdapter.getFixedItemCount() + 2
            pdpan.binding.expandableListView.smoothScrollToPositionFromTop(position, 0, 100)
            // The follow-up runs after 100 ms, the same as the smooth-scroll duration, so it
            // starts once the scroll has finished.
            pdpan.binding.expandableListView.postDelayed(ScrollFollowUpRunnable(pdpan, 1), 100L)
        }

        @JvmStatic
        fun updateBottomButtons(pdpan: ProductDetailPageActivityNew) {
            // The default state shows all three buttons. The code below then either keeps it or
            // hides them all.
            pdpan.binding.bottomBar.buyNowButton.setText(pdpan.getString(R.string.buy_now))
            pdpan.binding.bottomBar.addToBagButton.setVisibility(0)
            pdpan.binding.bottomBar.buttonSeparator.setVisibility(0)
            // Buttons are hidden when the selected size is out of stock but can be notified
            val sku = pdpan.selectedSku
            // The buttons stay visible unless the page is in notify mode, or the notify flow
            // applies to a selected size that is sold out but can be wishlisted.
            if ((!pdpan.isNotifyFlowEnabled || sku == null || sku.availableQuantity >= 1 || sku.canWishList != 1)
                && !pdpan.isNotify
            ) {
                pdpan.binding.bottomBar.buyNowButton.setVisibility(0)
                return
            }
            // A visibility of 8 is View.GONE, so the hidden buttons also give up their layout
            // space.
            pdpan.binding.bottomBar.buyNowButton.setVisibility(8)
            pdpan.binding.bottomBar.buttonSeparator.setVisibility(8)
            pdpan.binding.bottomBar.addToBagButton.setVisibility(8)
        }
    }

    lateinit var binding: ExpandableListBinding
    private var mSkus: List<SimpleSku>? = null
    /**
     * This starts as an empty string rather than null.
     */
    private var recoFilter: String? = ""
    private var showingProductRecommendation = false
    private var showingProductAttributes = false

    private var scrollEventStarted = false

    private var peopleAlsoLikeScrollEventStarted = false

    private var showPeopleAlsoLikeCarousel = false
    private var mProductAttributesResponse: ProductAttributesListResponse? = null
    /**
     * -1 means no product id has been set yet.
     */
    private var mProductId = -1
    private var bottomButtonText: String? = null
    private var transitionWrapperBackground: ColorDrawable? = null
    private var pdpTitle: String? = null
    private var imageCount = 0
    private var hasSelectedSizeFilter = false
    private lateinit var ageSizePickerLayout: ConstraintLayout
    private lateinit var ageSizePickerView: RecyclerView
    private var ageSizePickerAdapter: SkuSelectAdapter? = null
    private var sizeChartTextAgePicker: TextView? = null
    private var getAddToCartUserType: String? = null
    private var productName: TextView? =
        null
    private var regularPrice: TextView? = null
    private var retailPrice: TextView? = null
    private var wishlistTextView: TextView? = null
    private var shareTheProduct: LinearLayout? =
        null
    private var rlVisualClues: RelativeLayout? = null
    private var similarTag: RelativeLayout? =
        null
    private var seeSimilarTextView: TextView? = null
    /**
     * This count is accumulated by trackProductViewed and read for the low-inventory properties.
     */
    private var qtyCounter = 0
    private var isFromUpcoming = false
    private var boutiqueRestTime: Long = 0
    private var doorwaysCarousel: PageCarousel? = null
    /**
     * This starts as an empty string and is sent as source_tile_type as it is.
     */
    private var sourceTileType: String? = ""
    private var isNotify = false
    private var quantity = 0
    private var pdpTrace: Trace? = null
    private var localAddFromDetails: String? = null
    private lateinit var mAdapter: ProductDetailAdapter


}
