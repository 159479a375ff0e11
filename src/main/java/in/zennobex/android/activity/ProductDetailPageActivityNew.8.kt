package `in`.zennobex.android.activity

import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.base.ProductDetailBaseActivity
import `in`.zennobex.android.adapter.ProductDetailAdapter
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.api.RetrofitApiBuilder
import `in`.zennobex.android.api.response.ProductDetailResponse
import `in`.zennobex.android.api.response.ProductRecommendationResponse
import `in`.zennobex.android.api.response.RecommendationSectionResponse
import `in`.zennobex.android.application.IntentRouter
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.common.helper.FlowTracker
import `in`.zennobex.android.common.helper.ScrollTrackerStack
import `in`.zennobex.android.common.helper.ScrollTrackingHelper
import `in`.zennobex.android.common.model.ScrollEventDataModel
import `in`.zennobex.android.databinding.ExpandableListBinding
import `in`.zennobex.android.db.UserPreferences
import `in`.zennobex.android.domain.model.search.SearchParameters
import `in`.zennobex.android.fragment.ProductDetailsBottomSheet
import `in`.zennobex.android.helper.ActivityHelper
import `in`.zennobex.android.interfaces.SortMarkerCallback
import `in`.zennobex.android.listener.ItemScrollListener
import `in`.zennobex.android.model.ProductDes
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.ui.promos.ui.PromosActivity
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.MemoryMonitor
import java.text.SimpleDateFormat
import java.util.Locale

class ProductDetailPageActivityNew : ProductDetailBaseActivity(), MemoryMonitor.MemoryListener,
    ItemScrollListener.ScrollTagTarget, GestureDetector.OnGestureListener, View.OnClickListener, RecyclerView.OnItemTouchListener, ScrollTrackingHelper.DepthCalculator, SortMarkerCallback {

    lateinit var binding: ExpandableListBinding
    private var productName: TextView? = null
    private var retailPrice: TextView? = null
    private var mAdapter: ProductDetailAdapter? = null
    private var myVib: Vibrator? = null
    private var mProductId = 0
    private var mScrollHelper: ScrollTrackingHelper? = null
    private var mHorizontalScrollData: ScrollEventDataModel? = null
    private var peopleAlsoLikeScrollHelper: ScrollTrackingHelper? = null
    private var peopleAlsoLikeScrollData: ScrollEventDataModel? = null
    private var peopleAlsoLikeScrollEventStarted = false
    private var productDetailsFragment: ProductDetailsBottomSheet? = null
    private var mProductRecommendationResponse: ProductRecommendationResponse? = null
    private var listItemsRecommendationResponse: ProductRecommendationResponse? = null
    private var recommendationSectionResponse: RecommendationSectionResponse? = null
    private var showPeopleAlsoLikeCarousel = false

    private var recoFilter: String? = null
    private var showingProductRecommendation = false
    private var showingProductAttributes = false

    private var pageComponentsCount = 0

    private var imageCount = 0


    private var scrollEventStarted = false
    private var localAddFromDetails: String? = null
    private var isFromBuyNowBtn = false
    private var fromPicker = false

    fun getProductAnalyticsMap(): HashMap<String, Any?> {
        val eventValues = HashMap<String, Any?>()
        if (!TextUtils.isEmpty(productDetail.id)) eventValues["product_id"] =
            productDetail.id
        if (!TextUtils.isEmpty(selectedSku.skuId)) eventValues["sku"] = selectedSku.skuId
        eventValues["price"] = selectedSku.retailPrice
        eventValues["mrp"] = selectedSku.regularPrice
        // Discount is sent as text with a percent sign, e.g. 20 becomes "20%".
        eventValues["discount_percentage"] = """${selectedSku.discount}%"""
        eventValues["quantity"] = selectedIndex
        // Subtotal is price times selectedIndex, the same value reported as quantity. Example:
        // retail price 499 with selectedIndex 2 gives 998.
        eventValues["subtotal"] = selectedSku.retailPrice * selectedIndex
        if (selectedSku.deliveryDate != null) {
            // Pattern uses hh, a 12-hour clock with no AM/PM marker, so 09:00 and 21:00 format
            // identically; Locale.ENGLISH keeps digits and text independent of the device locale.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
            eventValues["delivery_date"] =
                dateFormat.format(selectedSku.deliveryDate)
        }
        eventValues["delivery_days"] = selectedSku.maxDeliveryDays
        if (!TextUtils.isEmpty(selectedSku.productName)) eventValues["name"] =
            selectedSku.productName
        if (!TextUtils.isEmpty(productDetail.categoryName)) eventValues["category"] =
            productDetail.categoryName
        if (!TextUtils.isEmpty(productDetail.subcategoryName)) eventValues["subcategory"] =
            productDetail.subcategoryName
        if (!TextUtils.isEmpty(productDetail.productTypeName)) eventValues["product_type"] =
            productDetail.productTypeName
        if (!TextUtils.isEmpty(productDetail.subProductTypeName)) eventValues["subproduct_type"] =
            productDetail.subProductTypeName
        if (!TextUtils.isEmpty(productDetail.brandName)) eventValues["brand"] =
            productDetail.brandName
        if (!TextUtils.isEmpty(selectedSku.gender)) eventValues["gender"] =
            selectedSku.gender
        if (!TextUtils.isEmpty(selectedSizeValue)) eventValues["size_selection"] =
            selectedSizeValue
        eventValues["from_age"] = selectedSku.fromAge
        eventValues["to_age"] = selectedSku.toAge
        // preorder and sale keys are only present when the flag equals 1; absence means no.
        if (selectedSku.isPresale == 1) eventValues["preorder"] = "Yes"
        if (selectedSku.onSale == 1) eventValues["sale"] = "Yes"
        eventValues["size"] = getAttributeValue("size")
        eventValues["colour"] = getAttributeValue("colour")
        eventValues["add_from_details"] = localAddFromDetails
        addAttributeFilters(eventValues)
        if (selectedSku != null && !TextUtils.isEmpty(selectedSku.merchType)) eventValues["merch_type"] =
            selectedSku.merchType
        if (!TextUtils.isEmpty(productDetail.country)) eventValues["v_country"] =
            productDetail.country
        eventValues["from_screen"] = "Product details"
        if (!TextUtils.isEmpty(UserPreferences.getAtcUserType())) eventValues["atc_user"] =
            UserPreferences.getAtcUserType()
        // image_count is omitted while zero so an unloaded gallery is not reported as having no
        // images.
        if (imageCount > 0) eventValues["image_count"] = imageCount
        putImageUrl(productDetail, eventValues)
        return eventValues
    }

    // The list is shown once both page components have loaded.
    @Synchronized
    fun onComponentLoaded() {
        pageComponentsCount++
        if (pageComponentsCount == 2) {
            if (mAdapter != null) {
                // The 100 ms delay lets the adapter populate groups before expanding them;
                // isFirstLoad is cleared inside the callback so the scroll to group 0 happens once
                // per activity.
                binding.expandableList.postDelayed({
                    expandAllGroups()
                    binding.expandableList.visibility = View.VISIBLE
                    binding.expandableList.isEnabled = true
                    if (isFirstLoad) {
                        // Only jumps to the first group when the quantity index exceeds 1.
                        if (selectedIndex > 1) {
                            binding.expandableList.setSelectedGroup(0)
                        }
                        isFirstLoad = false
                    }
                }, 100)
            } else {
                binding.expandableList.visibility = View.VISIBLE
                binding.expandableList.isEnabled = true
            }
        }
    }

    fun getAttributeValue(attrName: String?): String {
        // Null or empty attribute lists yield "" rather than null, so analytics always get a
        // string.
        if (selectedSku.attrs == null || selectedSku.attrs.isEmpty()) {
            return ""
        }
        for (i in selectedSku.attrs.indices) {
            if ((selectedSku.attrs[i].name != null)) {
                // Only "size" and "colour" are matched, case-insensitively; any other name returns
                // "". The first matching attribute wins, and a null attrName throws here once
                // attrs is non-empty.
                if (attrName!!.equals("size", ignoreCase = true) && selectedSku.attrs[i].name
                        .equals("size", ignoreCase = true)
                ) {
                    return selectedSku.attrs[i].value
                } else if (attrName.equals("colour", ignoreCase = true) && selectedSku.attrs[i].name
                        .equals("colour", ignoreCase = true)
                ) {
                    return selectedSku.attrs[i].value
                }
            }
        }
        return ""
    }

    val simpleSkuIds: ArrayList<String>
        get() {
            val skuIds = ArrayList<String>()
            // Null or empty SKU lists give an empty list; null SKUs and SKUs with blank ids are
            // skipped, so the result can be shorter than simpleSkus.
            if (productDetail.simpleSkus == null || productDetail.simpleSkus.isEmpty()) {
                return skuIds
            }
            for (i in productDetail.simpleSkus.indices) {
                if (productDetail.simpleSkus[i] != null && !TextUtils.isEmpty(
                        productDetail.simpleSkus[i].skuId
                    )
                ) {
                    skuIds.add(productDetail.simpleSkus[i].skuId)
                }
            }
            return skuIds
        }

    val cheapestAvailableSku: ProductDetailResponse.SimpleSku?
        get() {
            var compareValue = -1f
            var cheapestSku: ProductDetailResponse.SimpleSku? = null
            // An empty SKU list yields null; a null list is not checked here.
            for (i in productDetail.simpleSkus.indices) {
                val skuPrice = productDetail.simpleSkus[i].retailPrice
                val skuQuantity = productDetail.simpleSkus[i].availableQuantity
                // The first SKU seen is taken regardless of stock, so the result is non-null
                // whenever the list is non-empty; later SKUs replace it only when cheaper and in
                // stock. Example: prices 500 (stock 0), 300 (stock 2), 200 (stock 0) give the 300
                // SKU, while a single out-of-stock SKU is still returned.
                if ((compareValue == -1f) || (compareValue > skuPrice && skuQuantity > 0)) {
                    cheapestSku = productDetail.simpleSkus[i]
                    compareValue = skuPrice
                }
            }
            return cheapestSku
        }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any exception in result handling is logged instead of crashing the activity.
        try {
            when (resultCode) {
                RESULT_OK -> when (requestCode) {
                    // The wishlist action is tracked only if the user is logged in after returning
                    // from the 2059 request.
                    2059 -> if (UserStatus.getInstance().loginStatus) {
                        ActivityHelper.trackWishlistAction(
                            this, "Product details", "Wishlist button"
                        )
                    }
                }

                // This branch matches resultCode, not requestCode, so it runs for a returned
                // result code of 2060 whatever the request was.
                2060 -> {
                    toggleWishlist()
                }

                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
    }


    override fun onBackPressed() {

        // While the picker frame is visible, back only closes the picker and the activity stays
        // open.
        if (binding.sectionBinding.contentFrame.visibility == View.VISIBLE) {
            clearOutOfStockSelection()
            slideOutBottomBar(false)
        } else {
            // The result carries wishlist state and the list position back to the caller so it can
            // refresh that item.
            val resultIntent = Intent()
            if (productDetail != null) {
                resultIntent.putExtra("wishlistId", productDetail.wishlistId)
                resultIntent.putExtra("productId", productDetail.id)
                resultIntent.putExtra("isWishlisted", productDetail.isWishlisted)
            }
            if (intent != null) {
                resultIntent.putExtra(
                    "position", intent
                        .getIntExtra("position", 0)
                )
            }
            setResult(RESULT_CANCELED, resultIntent)
            if (!TextUtils.isEmpty(FlowTracker.getNavigationHook())) {
                FlowTracker.exitFlow()
            }
            // Pending network calls are cancelled before finishing so their callbacks do not reach
            // a finishing activity.
            RetrofitApiBuilder.getInstance().cancelAllRequests()
            // Entries from a listing other than "boutique", and entries from Cart, simply finish.
            if (((intent.getStringExtra("fromPLP") != null) && (!intent.getStringExtra(
                    "fromPLP"
                ).equals("boutique", ignoreCase = true)))
            ) {
                finish()
            } else if ("Cart".equals(
                    intent.getStringExtra("FROM_SCREEN"),
                    ignoreCase = true
                )
            ) {
                finish()
            } else {
                // External launches with no task stack built get redirected home after finishing
                // so back does not leave the app.
                if (intent.getBooleanExtra("EXTERNAL_ACTION", false)) {
                    if (!intent.getBooleanExtra(
                            "TASK_STACK_BUILDER_EXISTS", false
                        )
                    ) {
                        finish()
                        IntentRouter.redirectToHomeIfNeeded(this, intent)
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }
        // Scroll tracking is flushed after finishing as well; each carousel's entry is popped from
        // ScrollTrackerStack only if its scroll event had started, and its fields are cleared so a
        // second back press cannot pop twice.
        val horizontalScrollData = mHorizontalScrollData
        if (horizontalScrollData != null) {
            if (scrollEventStarted) {
                sendScrollEvent(mScrollHelper, horizontalScrollData, false)
                ScrollTrackerStack.getInstance().pop()
                mHorizontalScrollData = null
                mScrollHelper = null
            }
        }
        val alsoLikeScrollData = peopleAlsoLikeScrollData
        if (alsoLikeScrollData != null) {
            // The "people also like" event is sent only if that carousel was actually shown.
            if (peopleAlsoLikeScrollEventStarted && showPeopleAlsoLikeCarousel) {
                sendScrollEvent(peopleAlsoLikeScrollHelper, alsoLikeScrollData, true)
                ScrollTrackerStack.getInstance().pop()
                peopleAlsoLikeScrollData = null
                peopleAlsoLikeScrollHelper = null
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.eddDropdown -> {
                if (binding.sectionBinding.contentFrame.visibility != View.VISIBLE) {
                    skuAdapter?.setFromBottomButton(false)
                    showPickerBar(false)
                }
            }

            R.id.checkPinCode, R.id.checkPinCodeNew, R.id.ll_show_edit_pincode -> showPinCodeSheet()
            R.id.addToCart -> handleBuyNowClick(false)
            R.id.buyNow -> handleBuyNowClick(true)
            R.id.share_icon_layout -> {

                trackProductShareClicked("Share icon")
                // Sharing is abandoned when there is no product name, though the click is still
                // tracked first.
                if ((productName == null) || TextUtils.isEmpty(productName!!.text)) return

                shareLink = getString(
                    R.string.share_product_message, productName!!.text.toString(),
                    AppUtils.buildShareLink("product/$mProductId", "product_shared", true)
                )
                shareSubject = getString(R.string.share_product_title)
                shareBody = getString(R.string.share_product_subject)
                // The first image's large URL is attached when present; otherwise imageUrl keeps
                // its previous value.
                if (productDetail != null && productDetail.imgurls != null && productDetail.imgurls.isNotEmpty()) {
                    if (productDetail.imgurls[0] != null && !TextUtils.isEmpty(
                            productDetail.imgurls[0].imgUrlLarge
                        )
                    ) imageUrl =
                        productDetail.imgurls[0].imgUrlLarge
                }
                requestStoragePermissionThenShare()
            }

            R.id.bottomButton -> {
                // Bottom buttons reuse the buy-now mode chosen when the picker was opened; without
                // the picker they fall back to add-to-cart or buy-now respectively.
                if (fromPicker) {
                    handleBuyNowClick(isFromBuyNowBtn)
                } else {
                    handleBuyNowClick(false)
                }
            }

            R.id.buyNowBottomButton -> {
                if (fromPicker) {
                    handleBuyNowClick(isFromBuyNowBtn)
                } else {
                    handleBuyNowClick(true)
                }
            }

            R.id.recommendedProductItemContainer -> startPDP(v)
            R.id.recommendedBoutiqueContainer -> {
                try {
                    if (mProductRecommendationResponse?.recommendBoutiqueDetail != null) {
                        val pLPIntent = Intent(
                            this, ProductsListingActivity::class.java
                        )
                        // toString on a null id gives the text "null"; the outer null check on the
                        // detail makes that unlikely but not impossible.
                        val id = mProductRecommendationResponse?.recommendBoutiqueDetail?.id.toString()
                        pLPIntent.putExtra("INTENT_EXTRA_ID", id)
                        pLPIntent.putExtra(
                            "INTENT_EXTRA_TITLE",
                            mProductRecommendationResponse?.recommendBoutiqueDetail?.name
                        )
                        pLPIntent.putExtra("EXTERNAL_ACTION", false)
                        pLPIntent.putExtra(
                            "FROM_SCREEN",
                            getString(R.string.segment_product_details)
                        )
                        pLPIntent.putExtra(
                            "FROM_SECTION",
                            getString(R.string.segment_rfy_products)
                        )
                        pLPIntent.putExtra(
                            "RECO_TYPE",
                            getString(R.string.segment_similar_products)
                        )
                        FlowTracker.setAddFromDetails(getString(R.string.addToCartFromRecommendationDetails))
                        // The last screen name combines the boutique source label and its id,
                        // joined by "_".
                        FlowTracker.lastScreenName = getString(R.string.addToCartSourceBoutique) + "_" + id
                        OrderAttributionHelper.getInstance().addAttributionData(
                            null, null, 0, null, null, "RFYP",
                            "Collection", null, null, null
                        )
                        startActivity(pLPIntent)
                    }
                } catch (e: Exception) {
                    CrashLogger.logException(e)
                }
            }

            R.id.recommendedCategoryItemContainer -> {
                // The view tag must be the Int index into recommendMatchingDetailList.
                val index = v.tag as Int
                val searchParameters = SearchParameters()
                searchParameters.type = SearchParameters.TYPE.SUBCATEGORIES
                searchParameters.id = listItemsRecommendationResponse!!.recommendMatchingDetailList[index].searchParams.subCategorys
                searchParameters.brandId = listItemsRecommendationResponse!!.recommendMatchingDetailList[index].searchParams.brandId
                searchParameters.colour = listItemsRecommendationResponse!!.recommendMatchingDetailList[index].searchParams.colour
                val colour: String? = searchParameters.colour
                val brandId = searchParameters.brandId
                // Each filter present adds its key with a "::" suffix, in the order brand, colour,
                // subcategory. Example: brand 5 and colour set, subcategory 0, gives
                // "brandIds::colour::".
                var smartFilterSequence = ""
                if (brandId > 0) {
                    smartFilterSequence += "brandIds::"
                }
                if (colour != null) {
                    smartFilterSequence += "colour::"
                }
                if (searchParameters.id != 0) {
                    smartFilterSequence += "subCategorys::"
                }
                val productListingIntent = Intent(this, ProductListPageActivity::class.java)
                productListingIntent.putExtra("fromNonSearchPage", true)
                productListingIntent.putExtra("SEARCH_PARAM", searchParameters)
                productListingIntent.putExtra("IS_FROM_SEARCH", true)
                val name = listItemsRecommendationResponse!!.recommendMatchingDetailList[index].name
                var plpOnSearchTitle = ""
                try {
                    // Drops the first five characters of the trimmed name; names shorter than five
                    // throw, which is logged and leaves the title empty.
                    plpOnSearchTitle = name.trim().substring(5, name.trim().length)
                } catch (ex: Exception) {
                    CrashLogger.logException(ex)
                }
                productListingIntent.putExtra("PLP_ON_SEARCH_TITLE", plpOnSearchTitle)
                productListingIntent.putExtra(
                    "smartFilterSequence", smartFilterSequence
                )
                productListingIntent.putExtra("IS_FROM_RECO", true)
                productListingIntent.putExtra(
                    "FROM_SCREEN", getString(R.string.segment_product_details)
                )
                productListingIntent.putExtra(
                    "FROM_SECTION", getString(R.string.segment_rfy_products)
                )
                productListingIntent.putExtra(
                    "RECO_TYPE",
                    getString(R.string.segment_more_recommendations)
                )
                // This bounds check comes after the same index has already been read above.
                if ((listItemsRecommendationResponse!!.recommendMatchingDetailList.size > index)) {
                    productListingIntent.putExtra(
                        "plp_name",
                        listItemsRecommendationResponse!!.recommendMatchingDetailList[index].name
                    )
                }
                var categoryStringToDisplay = getString(R.string.category)
                // Colour takes priority over brand for the displayed source label; brand is
                // considered set whenever brandId is not -1.
                if (!TextUtils.isEmpty(searchParameters.colour)) {
                    categoryStringToDisplay = StringBuilder()
                        .append(categoryStringToDisplay).append(" ")
                        .append(getString(R.string.addToCartSourceBrandColour)).toString()
                } else if (searchParameters.brandId != -1) {
                    categoryStringToDisplay = StringBuilder()
                        .append(categoryStringToDisplay).append(" ")
                        .append(getString(R.string.addToCartSourceBrand)).toString()
                }
                FlowTracker.lastScreenName = categoryStringToDisplay
                FlowTracker.setAddFromDetails(getString(R.string.addToCartFromRecommendationDetails))
                if (recommendationSectionResponse != null && recommendationSectionResponse!!.data != null) {
                    // Attribution uses only the first section whose component type is "ListItems".
                    for (i in recommendationSectionResponse!!.data.indices) {
                        if (recommendationSectionResponse!!.data[i].componentType
                                .equals("ListItems", ignoreCase = true)
                        ) {
                            OrderAttributionHelper.getInstance().addAttributionData(
                                null, null, 0, null, null,
                                recommendationSectionResponse!!.data[i].section,
                                recommendationSectionResponse!!.data[i].subsection, null, null, null
                            )
                            break
                        }
                    }
                }
                startActivity(productListingIntent)
            }

            R.id.see_all_details -> {
                try {
                    if (productDetail == null) return
                    // A fresh bottom sheet is built on every tap so it always shows current
                    // product data.
                    if (productDetailsFragment != null) {
                        productDetailsFragment = null
                    }
                    productDetailsFragment = ProductDetailsBottomSheet()
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "arg_product_details_bottom_sheet", ProductDes(
                            productDetail.productDesc, productDetail.moreInfo,
                            productDetail.simpleSkus[0].gender,
                            productDetail.colour, productDetail.simpleSkus[0].attrs,
                            productDetail.productLevelAttrList
                        )
                    )
                    bundle.putString("product_id", productDetail.id)
                    productDetailsFragment!!.arguments = bundle
                    productDetailsFragment!!.show(
                        supportFragmentManager,
                        "product_details_bottom_sheet"
                    )
                    try {
                        // Analytics failures are caught separately so they cannot prevent the
                        // sheet from being shown.
                        if (productDetail == null && selectedSku == null) {
                            return
                        }
                        val eventValues = getProductAnalyticsMap()
                        AnalyticsHelper.getInstance()
                            .trackEvent(
                                "product_view_more_clicked",
                                eventValues,
                                true,
                                true
                            )
                    } catch (ex: Exception) {
                        CrashLogger.logException(ex)
                    }
                } catch (ex: Exception) {
                    CrashLogger.logException(ex)
                }
            }

            R.id.wish_list_icon_layout -> {
                // A 1 ms vibration gives tactile feedback on the wishlist toggle.
                if (myVib != null) myVib!!.vibrate(1)
                toggleWishlist()
            }

            R.id.wishlist_icon_layout -> {
                if (myVib != null) myVib!!.vibrate(1)
                toggleWishlist()
            }

            R.id.see_all_promo -> {
                val intent = PromosActivity.newIntent(
                    this,
                    null,
                    null,
                    null,
                    null,
                    "Product details", mProductId
                )
                startActivityForResult(intent, 20577)
            }

            // Recommendations take precedence over attributes when both flags are set; with
            // neither set, the tap does nothing.
            R.id.see_similar_container -> when {
                showingProductRecommendation -> {
                    scrollToRecommendations("Image carousel", recoFilter, true)
                }
                showingProductAttributes -> {
                    trackImageSwipe("Image carousel", recoFilter)
                }
            }
            R.id.see_similar_tag -> when {
                showingProductRecommendation -> {
                    scrollToRecommendations("Overlay", recoFilter, true)
                }
                showingProductAttributes -> {
                    trackImageSwipe("Overlay", recoFilter)
                }
            }
        }
    }

}
