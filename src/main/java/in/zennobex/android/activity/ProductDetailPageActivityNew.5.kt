package `in`.zennobex.android.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.R
import `in`.zennobex.android.activity.base.ProductDetailBaseActivity
import `in`.zennobex.android.activity.customerinfo.LoginActivity
import `in`.zennobex.android.adapter.ProductDetailAdapter
import `in`.zennobex.android.adapter.RecommendationAdapter
import `in`.zennobex.android.adapter.SkuSelectAdapter
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.api.response.ProductDetailResponse
import `in`.zennobex.android.api.response.ProductDetailResponse.SimpleSku
import `in`.zennobex.android.common.helper.ScrollTrackingHelper
import `in`.zennobex.android.common.model.ScrollEventDataModel
import `in`.zennobex.android.databinding.ExpandableListBinding
import `in`.zennobex.android.listener.ItemScrollListener
import `in`.zennobex.android.interfaces.SortMarkerCallback
import `in`.zennobex.android.model.DeliveryMessage
import `in`.zennobex.android.network.widget.NetworkImageView
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.DialogUtil
import `in`.zennobex.android.util.MemoryMonitor

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Product detail screen: bag and buy-now flow, size selection, delivery-estimate card, and scroll
 * and size-select analytics.
 */
class ProductDetailPageActivityNew : ProductDetailBaseActivity(), View.OnClickListener,
    MemoryMonitor.MemoryListener, SortMarkerCallback, ItemScrollListener.ScrollTagTarget,
    ScrollTrackingHelper.DepthCalculator, GestureDetector.OnGestureListener, RecyclerView.r {
    private var mProductId = 0
    private var isFromUpcoming = false
    private var canWishListFromIntent = 0
    private var listViewHeight = 0
    private var imageCount = 0
    private var localAttributionDataForScroll: Map<String, Any>? = null
    private var plpNameForScrollEvent: String? = null
    private var isFromBuyNowBtn = false

    lateinit var binding: ExpandableListBinding

    private lateinit var mSkus: MutableList<SimpleSku>
    private lateinit var ageSizePickerAdapter: SkuSelectAdapter
    private var mAdapter: ProductDetailAdapter? = null
    private var mRecommendedProductsAdapter: RecommendationAdapter? = null
    private var peopleAlsoLikeRecommendedProductsAdapter: RecommendationAdapter? = null
    private lateinit var addToCart: Button
    private lateinit var buyNow: Button
    private var bottomButtonText: String? = null
    private var deliveryMessages: MutableList<DeliveryMessage>? = null
    private lateinit var iconDelivery: NetworkImageView
    private lateinit var iconReturns: NetworkImageView
    private lateinit var iconExchange: NetworkImageView

    private lateinit var textInfoCOD: TextView
    private lateinit var textInfoReturns: TextView
    private lateinit var textInfoExchange: TextView
    private lateinit var deliveryMessageCardLayout: LinearLayoutCompat
    private lateinit var deliveryMessageWrongInfoLayout: LinearLayoutCompat
    private lateinit var codParentLayout: LinearLayout
    private lateinit var returnParentLayout: LinearLayout
    private lateinit var exchangeParentLayout: LinearLayout
    private lateinit var returnExchangeParentLL: LinearLayout

    private lateinit var eddInfoTV: TextView
    private lateinit var eddSuggestionMessage: TextView
    private lateinit var checkPincode: TextView
    private lateinit var eddMsgNotDeliverableText: TextView
    private lateinit var preOrderInfo: ImageView
    private lateinit var detailsDivider: View
    private lateinit var returnDivider: View
    private lateinit var exchangeDivider: View
    private lateinit var returnExchangeDivider: View
    private lateinit var deliveryDivider: View
    private lateinit var editPincodeLayout: RelativeLayout
    private lateinit var pincodeValueText: TextView
    private lateinit var eddPrefixMsgTV: TextView
    private lateinit var deliveryEstimatesParentLL: ConstraintLayout
    private lateinit var eddCardView: CardView

    fun handleBuyNowClick(doBuyNow: Boolean?) {
        val sku = selectedSku
        // True only when the selected SKU's id appears in the recent pincode list; false when
        // there is no SKU, no id, or the list is null or empty.
        val pincodeEntered = sku?.skuId?.let {
            val pinCodeList = recentPinCodes
            pinCodeList != null && pinCodeList.isNotEmpty() && pinCodeList.contains(it)
        } ?: false

        // doBuyNow must be non-null; the !! throws NullPointerException otherwise. A matched entry
        // with a plain add-to-bag opens the screen intent and skips all cart logic. Inside this
        // branch doBuyNow is always false, so the label resolves to go_to_bag.
        if (pincodeEntered && !doBuyNow!!) {
            val intent = AppUtils.createScreenIntent(
                this@ProductDetailPageActivityNew,
                "Product details",
                resources.getString(if (doBuyNow) R.string.buy_now else R.string.go_to_bag)
            )
            startActivity(intent)
            return
        }
        if (doBuyNow!!) {
            val properties = HashMap<String?, Any>()
            properties["from_screen"] = "Product details"
            properties["product_id"] = mProductId
            AnalyticsHelper.getInstance().trackEvent("buynow_clicked", properties, true, true)
        }
        // Kept so later steps can tell whether the flow began from Buy Now.
        isFromBuyNowBtn = doBuyNow
        // Upcoming products set a reminder instead of touching the cart.
        if (isFromUpcoming) {
            addProductReminder()
            return
        }

        // A locked size that is only shown (showSizeOnly) can only be wishlisted.
        if (sizeLocked) {
            if (showSizeOnly) {
                addProductToWishlist()
                return
            }
        }
        val ageSizePickerLayout = binding.sectionBinding.ageSizePickerLayout
        // The picker is opened only when it is not already visible and the selected SKU exists but
        // is unselected. A null SKU skips this step and falls through.
        if (ageSizePickerLayout.visibility != View.VISIBLE) {
            val skuSelected = selectedSku?.isSelected
            // Open the size picker when no size is selected yet
            if (skuSelected == false) {
                skuAdapter?.setFromBottomButton(true)
                showPickerBar(true)
                return
            }
        }
        selectedSku?.apply {
            // A SKU counts as sold out when availableQuantity is below 1, so zero or a negative
            // value blocks adding to the cart.
            val isSoldOut = availableQuantity < 1
            // Handling out of stock click and adding to wishlist
            if (isSoldOut && canWishList == 1 && skuSelected) {
                slideOutBottomBar(false)

                addProductToWishlist()
            } else if (!isSoldOut) {
                // Besides the unselected case, selectedIndex == -1 also blocks adding, even when
                // the size is locked.
                if (!sizeLocked && !skuSelected || selectedIndex == -1) {
                    DialogUtil.showOneButtonDialog(
                        this@ProductDetailPageActivityNew,
                        getString(R.string.query_alert),
                        getString(R.string.no_size_title)
                    )
                } else {
                    slideOutBottomBar(false)
                    val productDetail = productDetail
                    // When the pincode is not serviceable, confirmation is asked first; the
                    // dispatcher carries doBuyNow so that continuing keeps the buy-now choice.
                    if (!productDetail.serviceable) {
                        DialogUtil.showTwoButtonDialog(
                            this@ProductDetailPageActivityNew, "",
                            getString(
                                R.string.non_serrviceable_message,
                                productDetail.pinCode
                            ),
                            DialogClickDispatcher(
                                0,
                                this@ProductDetailPageActivityNew,
                                doBuyNow
                            ), getString(R.string.continue_cart),
                            DialogCancelDispatcher(0),
                            getString(R.string.cancel),
                            true
                        )
                    } else {
                        addProductToCart(doBuyNow)
                    }
                }
            } else if (!skuSelected) {
                // Show the reason for the button click
                DialogUtil.showOneButtonDialog(
                    this@ProductDetailPageActivityNew,
                    if (canWishListFromIntent == 1) getString(R.string.query_alert_wishlist) else getString(
                        R.string.query_alert
                    ),
                    getString(R.string.no_size_title)
                )
            }
        }
    }

    fun launchLogin(id: String, name: String, from: String, resultCode: Int?) {
        // A null resultCode means the popup login; otherwise the mobile login is started and
        // reports back with that code.
        if (resultCode == null) LoginActivity.startPopupLogin(
            this@ProductDetailPageActivityNew,
            id,
            name,
            "MOBILE_LOGIN",
            from,
            null
        ) else LoginActivity.startMobileLogin(
            this@ProductDetailPageActivityNew,
            id,
            name,
            from,
            false,
            null,
            resultCode
        )
    }

    fun clearOutOfStockSelection() {
        selectedSku?.apply {
            // Only a selected, wishlistable, out-of-stock SKU is cleared. The SKU list, both
            // adapters, the stock message and both sets of bottom buttons are reset together so
            // that no view keeps the old selection.
            if (availableQuantity <= 0 && isSelected && canWishList == 1) {
                for (sku in mSkus) {
                    sku.isSelected = false
                }
                skuAdapter.clearSelection()
                ageSizePickerAdapter.clearSelection()
                selectedSku = null
                updateStockMessage(null)
                binding.toolbarBinding.addToCartButton.text = bottomButtonText
                binding.toolbarBinding.addToCartButton
                    .setTextColor(resources.getColor(R.color.white))
                binding.toolbarBinding.buyNowButton
                    .text = getString(R.string.buy_now)
                binding.toolbarBinding.buyNowButton
                    .setTextColor(resources.getColor(R.color.white))
                addToCart.text = bottomButtonText
                addToCart.setTextColor(resources.getColor(R.color.colorPrimary))
                buyNow.text = getString(R.string.buy_now)
                buyNow.setTextColor(resources.getColor(R.color.white))
                skuSelected = false
            }
        }
        // This runs whether or not a selection was cleared.
        if (pinCodeEntered) {
            priceText.visibility = View.GONE
        }
    }

    fun addScrollEventData(
        scrollHelper: ScrollTrackingHelper?,
        scrollEvent: ScrollEventDataModel?,
        isPeopleAlsoLike: Boolean
    ) {
        if (scrollEvent != null && scrollHelper != null) {
            val scrollData = HashMap<String, Any?>()
            scrollData.put(
                "from_screen", getString(R.string.reco_products_from_screen)
            )
            scrollData.put("from_section", getString(R.string.rfy_products))
            scrollData.put(
                "reco_type", getString(R.string.reco_products_reco_type)
            )
            if (!TextUtils.isEmpty(this.plpNameForScrollEvent)) {
                scrollData.put("plp_name", this.plpNameForScrollEvent)
            }
            val peopleAlsoLikeItems = peopleAlsoLikeRecommendedProductsAdapter?.items
            // The people-also-like count is used only when that list is non-empty; otherwise the
            // count falls back to the main recommendations. total_tiles is omitted when both are
            // empty.
            if (isPeopleAlsoLike && peopleAlsoLikeItems != null
                && peopleAlsoLikeItems.isNotEmpty()
            ) {
                scrollData.put(
                    "total_tiles",
                    peopleAlsoLikeItems.size
                )
            } else {
                val recommendedItems = mRecommendedProductsAdapter?.items
                if (recommendedItems != null && recommendedItems.isNotEmpty()) {
                    scrollData.put("total_tiles", recommendedItems.size)
                }
            }
            if (scrollHelper.getLastRowWithExtra() > 0) {
                scrollData.put("scrolled_tiles", scrollHelper.getLastRowWithExtra())
            }
            // Attribution data is merged after the defaults and the event's own extra data after
            // that, so on a key clash later maps win. The merged map is then stored back into the
            // event.
            if (this.localAttributionDataForScroll != null
                && this.localAttributionDataForScroll!!.size > 0
            ) {
                scrollData.putAll(this.localAttributionDataForScroll!!)
            }
            if (scrollEvent.getExtraEventData() != null) {
                scrollData.putAll(scrollEvent.getExtraEventData())
            }
            scrollEvent.addAllExtraEventData(scrollData)
        }
    }

    fun trackImageSwipe(swipeDirection: String?, orientation: String?) {
        AnalyticsHelper.getInstance().trackRecoClicked(
            imageCount,
            mProductId.toString(),
            swipeDirection,
            orientation
        )
        // A zero height means the list has not been measured yet, so a measuring runnable is
        // posted first; the delayed runnable then runs 300 ms later.
        if (listViewHeight == 0) {
            binding.scrollView.post(ProductDetailRunnable2(this@ProductDetailPageActivityNew, 1))
        }
        binding.scrollView.postDelayed(
            androidx.appcompat.widget.c1(this@ProductDetailPageActivityNew, 21),
            300L
        )
    }

    fun scrollToRecommendations(
        swipeDirection: String?, orientation: String?, override: Boolean
    ) {
        AnalyticsHelper.getInstance().trackRecoClicked(
            imageCount,
            mProductId.toString(), swipeDirection, orientation
        )
        val listAdapter = mAdapter
        if (listAdapter != null) {
            // The target position is two beyond the section count, which places the
            // recommendations past the sections. The scroll lasts 500 ms when override is set and
            // 750 ms otherwise; it is issued twice with the same arguments.
            val lastPosition = listAdapter.getSectionCount() + 2
            binding.expandableList.requestLayout()
            binding.expandableList.smoothScrollToPositionFromTop(
                lastPosition,
                0, (if (override) 500 else 750).toLong().toInt()
            )
            binding.expandableList.smoothScrollToPositionFromTop(
                lastPosition,
                0, (if (override) 500 else 750).toLong().toInt()
            )
        }
    }

    override fun G(override: Boolean) {
    }

    fun trackScrollBackPressed(
        scrollHelper: ScrollTrackingHelper?,
        scrollEvent: ScrollEventDataModel?,
        isPeopleAlsoLike: Boolean
    ) {
        if (scrollHelper != null && scrollEvent != null) {
            // A null payload means nothing to report, so no event is sent and the start index is
            // left unchanged.
            val payload = scrollHelper.buildScrollPayload()
            if (payload != null) {
                addScrollEventData(scrollHelper, scrollEvent, isPeopleAlsoLike)
                val backPressed = HashMap<String, Any>()
                backPressed.put("trigger", getString(R.string.user_back_pressed))
                // The back-press trigger is added before the event's extra data, so an extra key
                // named trigger replaces it.
                payload.putAll(backPressed)
                if (scrollEvent.getExtraEventData() != null) {
                    payload.putAll(scrollEvent.getExtraEventData())
                }
                AnalyticsHelper.getInstance().trackEventWithOptions(
                    scrollEvent.getEventName(), payload, false, true, false
                )
                // The start index is moved only after the event has been sent, so the next report
                // counts from this point.
                scrollHelper.markStartIndex()
            }
        }
    }

    fun trackSizeSelectClick(
        isFromAddToCart: Boolean, isFromSizeChip: Boolean
    ) {
        // Every failure, including a null SKU dereference, is logged instead of thrown, so an
        // error only drops this analytics event.
        try {
            if (productDetail != null || selectedSku != null) {
                val properties = HashMap<String, Any?>()
                if (!TextUtils.isEmpty(productDetail.id)) {
                    properties.put("product_id", productDetail.id)
                }
                properties.put("price", selectedSku.retailPrice)
                properties.put("mrp", selectedSku.regularPrice)
                properties.put("discount_percentage", "${selectedSku.discount}%")
                if (selectedSku.deliveryDate != null) {
                    // A 12-hour hh pattern with no AM/PM marker, so, for example, 14:05 and 02:05
                    // both format as 02:05.
                    val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
                    val deliveryDate = sdf.format(selectedSku.deliveryDate)
                    properties.put("delivery_date", deliveryDate)
                }
                properties.put("delivery_days", selectedSku.maxDeliveryDays)
                if (!TextUtils.isEmpty(selectedSku.productName)) {
                    properties.put("name", selectedSku.productName)
                }
                if (!TextUtils.isEmpty(productDetail.categoryName)) {
                    properties.put("category", productDetail.categoryName)
                }
                if (!TextUtils.isEmpty(productDetail.subcategoryName)) {
                    properties.put("subcategory", productDetail.subcategoryName)
                }
                if (!TextUtils.isEmpty(productDetail.productTypeName)) {
                    properties.put("product_type", productDetail.productTypeName)
                }
                if (!TextUtils.isEmpty(productDetail.subProductTypeName)) {
                    properties.put("subproduct_type", productDetail.subProductTypeName)
                }
                if (!TextUtils.isEmpty(productDetail.brandName)) {
                    properties.put("brand", productDetail.brandName)
                }
                if (!TextUtils.isEmpty(selectedSku.gender)) {
                    properties.put("gender", selectedSku.gender)
                }
                val colorValue = getAttributeValue("colour")
                properties.put("colour", colorValue)
                addAttributeFilters(properties)

                // Need to add Merch type
                selectedSku?.apply {
                    if (!TextUtils.isEmpty(merchType)) {
                        properties.put("merch_type", merchType)
                    }
                }
                // To get if sku is out of stock or not


                val selected = selectedSku
                // A SKU is marked notifiable when it is out of stock (quantity zero or less) and
                // can be wishlisted.
                if (selected != null &&  selected.availableQuantity <= 0 && selected.canWishList == 1) {
                    properties.put("is_notifiable", "Yes")
                } else {
                    properties.put("is_notifiable", "No")
                }

                // Send default EDD
                properties.put("default_edd", productDetail.maxDeliveryDays)
                if (!TextUtils.isEmpty(productDetail.country)) {
                    properties.put("v_country", productDetail.country)
                }

                // To get from pincode if provide or not
                properties["from_pincode"] = if (productDetail != null && !TextUtils.isEmpty(
                        productDetail.pinCode
                    )
                ) {
                    productDetail.pinCode
                } else "standard"
                // Add to cart takes priority over the size chip. Without either, the nudge is
                // chosen from which info differs per SKU, and from_location is left unset when
                // neither differs.
                if (isFromAddToCart) {
                    properties["from_location"] =
                        resources.getString(R.string.add_to_cart_button)
                } else if (isFromSizeChip) {
                    properties["from_location"] =
                        resources.getString(R.string.size_chips_selection)
                } else {
                    if (productDetail.isReturnInfoDifferentForSKUs
                        && productDetail.isEddDifferentForSKUs
                    ) {
                        properties["from_location"] =
                            resources.getString(R.string.diff_edd_return_nudge)
                    } else if (productDetail.isReturnInfoDifferentForSKUs) {
                        properties["from_location"] =
                            resources.getString(R.string.diff_return_nudge)
                    } else if (productDetail.isEddDifferentForSKUs) {
                        properties["from_location"] = resources.getString(R.string.diff_edd_nudge)
                    }
                }
                AnalyticsHelper.getInstance().trackEvent(
                    "select_size_clicked",
                    properties, true, true
                )
            }
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
    }

    fun updateDeliveryInfo(
        detail: ProductDetailResponse?, selectedSku: SimpleSku?
    ) {
        // A null response leaves every view untouched.
        if (detail == null) {
            return
        }
        // With a pincode entered, the estimates and return/exchange sections are hidden outright
        // and the message list is not refreshed.
        if (pinCodeEntered) {
            returnExchangeParentLL.visibility = View.GONE
            deliveryEstimatesParentLL.visibility = View.GONE
            detailsDivider.visibility = View.GONE
            deliveryDivider.visibility = View.GONE
        } else {
            // The list is reused and refilled on each call rather than reallocated, so the field
            // always holds the latest detail's messages. The selected SKU's own message may be
            // appended after these.
            var messages = deliveryMessages
            if (messages == null) {
                messages = ArrayList()
                deliveryMessages = messages
            } else {
                messages.clear()
            }

            messages.addAll(detail.deliveryMessages)

            if (detail.serviceable) {
                deliveryMessageWrongInfoLayout.visibility = View.GONE
                deliveryMessageCardLayout.visibility = View.VISIBLE
                eddSuggestionMessage.visibility = View.VISIBLE
                // The product-level colours fall back to fixed values when the response leaves
                // them empty; a malformed non-empty value still makes parseColor throw.
                eddCardView.setCardBackgroundColor(
                    Color
                        .parseColor(if (!TextUtils.isEmpty(detail.eddColor)) detail.eddColor else "#ffcc33")
                )
                eddPrefixMsgTV.text = detail.eddPrefix
                eddInfoTV.text = detail.edd
                eddInfoTV.setTextColor(
                    if (!TextUtils.isEmpty(detail.eddTextColor)) Color
                        .parseColor(detail.eddTextColor) else Color
                        .parseColor("#333333")
                )


                // When EDD differs per SKU, the selected SKU's values overwrite the product-level
                // card set just above. Unlike the product colour, the SKU colour has no fallback;
                // Color.parseColor throws on a null or malformed value.
                if (detail.isEddDifferentForSKUs && selectedSku != null) {
                    eddCardView.setCardBackgroundColor(Color.parseColor(selectedSku.eddColor))
                    eddPrefixMsgTV.text = selectedSku.eddPrefix
                    eddInfoTV.text = selectedSku.deliveryMsg
                    eddInfoTV.setTextColor(
                        if (!TextUtils.isEmpty(selectedSku.eddTextColor)) Color
                            .parseColor(selectedSku.eddTextColor) else Color
                            .parseColor("#333333")
                    )
                }

                when {
                    !skuSelected && TextUtils.isEmpty(detail.pinCode) -> {
                        eddSuggestionMessage.setText(R.string.select_pincode_and_size)
                    }

                    skuSelected && TextUtils.isEmpty(detail.pinCode) -> {
                        eddSuggestionMessage.setText(R.string.enter_pincode_to_get_accurate_delivery)
                    }

                    !skuSelected && !TextUtils.isEmpty(detail.pinCode) -> {
                        eddSuggestionMessage.setText(R.string.select_size_to_get_the_exact_delivery)
                    }

                    else -> {
                        eddSuggestionMessage.visibility = View.GONE
                    }
                }
                // The selected SKU's delivery message is appended only when the size dropdown is
                // shown and return info differs per SKU. It lands at whatever index follows the
                // detail messages, for example index 2 (the COD row) when the detail has two.
                if (detail.showSizePickerDropdown && detail.isReturnInfoDifferentForSKUs
                    && selectedSku != null
                ) {
                    val deliveryMessage = selectedSku.deliveryMessage
                    if (deliveryMessage != null) {
                        messages.add(deliveryMessage)
                    }
                }
                // Messages map to rows by position: index 0 fills the returns row, 1 the exchange
                // row, 2 the COD row; any message past the third is ignored. Rows are only ever
                // made visible here, so a row shown by an earlier call stays visible when a later
                // call has fewer messages.
                for (i in messages.indices) {
                    val eddmsg = messages[i]
                    when (i) {
                        0 -> {
                            returnParentLayout.visibility = View.VISIBLE
                            returnDivider.visibility = View.VISIBLE
                            textInfoReturns.text = eddmsg.msg
                            iconReturns.setDefaultImage(R.drawable.box_drawable)
                            iconReturns.loadUrlWithOptions(eddmsg.icon, true, false)
                        }

                        1 -> {
                            exchangeParentLayout.visibility = View.VISIBLE
                            exchangeDivider.visibility = View.VISIBLE
                            textInfoExchange.text = eddmsg.msg
                            iconExchange.setDefaultImage(R.drawable.box_drawable)
                            iconExchange.loadUrlWithOptions(eddmsg.icon, true, false)
                        }

                        2 -> {
                            codParentLayout.visibility = View.VISIBLE
                            textInfoCOD.text = eddmsg.msg
                            iconDelivery.setDefaultImage(R.drawable.box_drawable)
                            iconDelivery.loadUrlWithOptions(eddmsg.icon, true, false)
                        }
                    }
                }
                // The return/exchange block is revealed unless there is exactly one message. This
                // reads messages[0], so an empty list throws IndexOutOfBoundsException here; the
                // block is shown only when the first message text is non-empty.
                if (messages.size != 1 && !TextUtils
                        .isEmpty(messages[0].msg)
                ) {
                    returnExchangeParentLL.visibility = View.VISIBLE
                    deliveryDivider.visibility = View.VISIBLE
                    returnExchangeDivider.visibility = View.VISIBLE
                }
            } else {
                deliveryMessageWrongInfoLayout.visibility = View.VISIBLE
                deliveryMessageCardLayout.visibility = View.GONE
                returnExchangeParentLL.visibility = View.GONE
                returnExchangeDivider.visibility = View.GONE
                // In the non-serviceable case, a message of type 0 supplies the not-deliverable
                // text. If several match, the last one wins.
                if (messages != null) {
                    for (i in messages.indices) {
                        val eddmsg = messages[i]
                        if (eddmsg.type == 0) {
                            eddMsgNotDeliverableText.text = eddmsg.msg
                        }
                    }
                }
            }
        }
        // The pre-order info icon is only ever made visible here; a later non-preorder detail
        // leaves it as it was.
        if (detail.isInternationalPreorder) {
            preOrderInfo.visibility = View.VISIBLE
            preOrderInfo.setOnClickListener(ViewClickDispatcher(1, this, detail))
        }
        // A known pincode overrides the check-pincode flag: the edit row is shown with the pincode
        // value, and the check link is hidden.
        checkPincode.visibility = if (detail.showPincodeBasedEdd) View.VISIBLE else View.GONE
        if (!TextUtils.isEmpty(detail.pinCode)) {
            editPincodeLayout.visibility = View.VISIBLE
            checkPincode.visibility = View.GONE
            pincodeValueText.text = detail.pinCode
        } else {
            editPincodeLayout.visibility = View.GONE
        }
    }
}
