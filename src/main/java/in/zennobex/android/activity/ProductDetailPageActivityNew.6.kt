package `in`.zennobex.android.activity

import android.content.Intent
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.base.ProductDetailBaseActivity
import `in`.zennobex.android.adapter.RecommendationAdapter
import `in`.zennobex.android.api.response.ProductDetailResponse
import `in`.zennobex.android.common.helper.ScrollTrackingHelper
import `in`.zennobex.android.common.model.VisualCues
import `in`.zennobex.android.components.util.ViewFactory
import `in`.zennobex.android.databinding.ExpandableListBinding
import `in`.zennobex.android.fragment.PinCodeBottomSheet2
import `in`.zennobex.android.interfaces.SortMarkerCallback
import `in`.zennobex.android.listener.ItemScrollListener
import `in`.zennobex.android.network.widget.NetworkImageView
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.ImageLoader
import `in`.zennobex.android.util.MemoryMonitor
import java.util.concurrent.TimeUnit

class ProductDetailPageActivityNew : ProductDetailBaseActivity(), View.OnClickListener,
    MemoryMonitor.MemoryListener, SortMarkerCallback, ItemScrollListener.ScrollTagTarget,
    ScrollTrackingHelper.DepthCalculator, GestureDetector.OnGestureListener,
    RecyclerView.OnItemTouchListener {
    lateinit var binding: ExpandableListBinding
    private var quantity: Int = 0
    private var mProductId: Int = 0
    private var isFromUpcoming = false
    private lateinit var productName: TextView
    private lateinit var regularPrice: TextView
    private lateinit var buyNow: Button
    private lateinit var addToCart: Button
    private lateinit var shareTheProduct: LinearLayout
    private var canWishListFromIntent = 0
    private var shouldATCBottomVisible = false
    private lateinit var rlVisualClues: RelativeLayout
    private var bottomButtonText: String? = null
    private lateinit var hsBrandLabel: TextView
    private lateinit var mSkus: List<ProductDetailResponse.SimpleSku>
    private lateinit var soldOutPrompt: TextView
    private lateinit var wishlistTextView: TextView
    private var fromPicker: Boolean = false
    private lateinit var ageSizePickerLayout: ConstraintLayout
    private var enterPinCodeFragment: PinCodeBottomSheet2? = null

    /**
     * Shows the countdown row only when the product is not upcoming, no pin code has been entered
     * and canWishListFromIntent is not 1. In every other case the row stays GONE and no timer is
     * started.
     */
    fun updateTimerVisibility(
        untiltime: Long, timerView: TextView, isFromUpcoming: Boolean, layout: LinearLayout,
    ) {
        var visibility = View.GONE
        // If this check fails, timerView is left untouched and only the surrounding row is hidden.
        if (!isFromUpcoming && !pinCodeEntered && canWishListFromIntent != 1) {
            // The timer is shown only when at most six days are left
            if (untiltime > 0 && TimeUnit.SECONDS.toDays(untiltime).toInt() <= 6) {
                startCountdownTimer(untiltime, timerView, isFromUpcoming, layout)
                visibility = View.VISIBLE
            } else {
                timerView.visibility = View.GONE
            }
        }
        layout.visibility = visibility
    }

    /**
     * Builds one overlay per cue inside rlVisualClues. "TEXT" gives a coloured label, "TIMER"
     * gives a coloured row with a clock icon and a countdown, and any other uiType is treated as
     * an image URL. Views are only added here, so calling this again stacks a second set over the
     * first.
     */
    fun addVisualCues(vc: List<VisualCues>?) {
        // A null or empty list hides the whole overlay container.
        if (vc != null && vc.isNotEmpty()) {
            rlVisualClues.visibility = View.VISIBLE
            var i = 0
            while (i < vc.size) {
                if (vc[i].uiType == "TEXT") {
                    // For text cues, any location other than the three listed, including
                    // "TopRight", falls through to the top-right placement.
                    when (vc[i].location) {
                        "BottomLeft" -> {
                            val layoutParams: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            // LEFT and START are both set so the badge pins to the same side
                            // whether the parent resolves absolute or relative rules.
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                            // Bottom-left text badges use an 8dp inset, while the other corners
                            // use 12dp.
                            layoutParams.bottomMargin = AppUtils.dpToPx(8f, this)
                            layoutParams.leftMargin = AppUtils.dpToPx(8f, this)

                            val linearLayout: LinearLayout =
                                ViewFactory.createColoredLayout(
                                    this,
                                    vc[i].backgroundColor
                                )
                            linearLayout.layoutParams = layoutParams
                            rlVisualClues.addView(linearLayout)
                            val label: TextView =
                                ViewFactory.createLabel(this, vc[i].text, vc[i].textColor)
                            linearLayout.addView(label)
                        }

                        "TopLeft" -> {
                            val layoutParams2: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_START)
                            layoutParams2.topMargin = AppUtils.dpToPx(12f, this)
                            layoutParams2.leftMargin = AppUtils.dpToPx(12f, this)

                            val linearLayout: LinearLayout =
                                ViewFactory.createColoredLayout(
                                    this,
                                    vc[i].backgroundColor
                                )
                            linearLayout.layoutParams = layoutParams2
                            rlVisualClues.addView(linearLayout)
                            val label: TextView =
                                ViewFactory.createLabel(this, vc[i].text, vc[i].textColor)
                            linearLayout.addView(label)
                        }

                        "BottomRight" -> {
                            val layoutParams3: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_END)
                            layoutParams3.bottomMargin = AppUtils.dpToPx(12f, this)
                            layoutParams3.rightMargin = AppUtils.dpToPx(12f, this)

                            val linearLayout: LinearLayout =
                                ViewFactory.createColoredLayout(
                                    this,
                                    vc[i].backgroundColor
                                )
                            linearLayout.layoutParams = layoutParams3
                            rlVisualClues.addView(linearLayout)
                            val label: TextView =
                                ViewFactory.createLabel(this, vc[i].text, vc[i].textColor)
                            linearLayout.addView(label)
                        }

                        else -> {
                            val layoutParams4: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_END)
                            layoutParams4.topMargin = AppUtils.dpToPx(12f, this)
                            layoutParams4.rightMargin = AppUtils.dpToPx(12f, this)

                            val linearLayout: LinearLayout =
                                ViewFactory.createColoredLayout(
                                    this,
                                    vc[i].backgroundColor
                                )
                            linearLayout.layoutParams = layoutParams4
                            rlVisualClues.addView(linearLayout)
                            val label: TextView =
                                ViewFactory.createLabel(this, vc[i].text, vc[i].textColor)
                            linearLayout.addView(label)
                        }
                    }
                } else if (vc[i].uiType == "TIMER") {
                    // For timer cues, unknown locations also fall through to the top-right
                    // placement.
                    when (vc[i].location) {
                        "BottomLeft" -> {
                            val linearLayout2: LinearLayout =
                                ViewFactory.createColoredLayout(
                                    this,
                                    vc[i].backgroundColor
                                )
                            linearLayout2.orientation = LinearLayout.HORIZONTAL

                            val layoutParams5: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_START)
                            layoutParams5.bottomMargin = AppUtils.dpToPx(8f, this)
                            layoutParams5.leftMargin = AppUtils.dpToPx(8f, this)
                            linearLayout2.layoutParams = layoutParams5
                            // The row is attached before updateTimerVisibility runs, so a timer
                            // that should not show still stays in the hierarchy as GONE.
                            rlVisualClues.addView(linearLayout2)

                            val timeImage = ViewFactory.createTimeIcon(this)
                            linearLayout2.addView(timeImage)

                            val label2: TextView =
                                ViewFactory.createLabel(this, vc[i].text, vc[i].textColor)
                            linearLayout2.addView(label2)
                            // The cue text must be a whole number of seconds. toLong throws
                            // NumberFormatException on anything else, and that aborts the
                            // remaining cues.
                            updateTimerVisibility(
                                vc[i].text.toLong(),
                                label2,
                                isFromUpcoming,
                                linearLayout2
                            )
                        }

                        "TopLeft" -> {
                            val linearLayout2: LinearLayout =
                                ViewFactory.createColoredLayout(
                                    this,
                                    vc[i].backgroundColor
                                )
                            linearLayout2.orientation = LinearLayout.HORIZONTAL

                            val layoutParams5: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_START)
                            layoutParams5.topMargin = AppUtils.dpToPx(12f, this)
                            layoutParams5.leftMargin = AppUtils.dpToPx(12f, this)
                            linearLayout2.layoutParams = layoutParams5
                            rlVisualClues.addView(linearLayout2)

                            val timeImage = ViewFactory.createTimeIcon(this)
                            linearLayout2.addView(timeImage)

                            val label2: TextView =
                                ViewFactory.createLabel(this, vc[i].text, vc[i].textColor)
                            linearLayout2.addView(label2)
                            updateTimerVisibility(
                                vc[i].text.toLong(),
                                label2,
                                isFromUpcoming,
                                linearLayout2
                            )
                        }

                        "BottomRight" -> {
                            val linearLayout2: LinearLayout =
                                ViewFactory.createColoredLayout(
                                    this,
                                    vc[i].backgroundColor
                                )
                            linearLayout2.orientation = LinearLayout.HORIZONTAL

                            val layoutParams5: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_END)
                            layoutParams5.bottomMargin = AppUtils.dpToPx(12f, this)
                            layoutParams5.rightMargin = AppUtils.dpToPx(12f, this)
                            linearLayout2.layoutParams = layoutParams5
                            rlVisualClues.addView(linearLayout2)

                            val timeImage = ViewFactory.createTimeIcon(this)
                            linearLayout2.addView(timeImage)

                            val label2: TextView =
                                ViewFactory.createLabel(this, vc[i].text, vc[i].textColor)
                            linearLayout2.addView(label2)
                            updateTimerVisibility(
                                vc[i].text.toLong(),
                                label2,
                                isFromUpcoming,
                                linearLayout2
                            )
                        }

                        else -> {
                            val linearLayout2: LinearLayout =
                                ViewFactory.createColoredLayout(
                                    this,
                                    vc[i].backgroundColor
                                )
                            linearLayout2.orientation = LinearLayout.HORIZONTAL

                            val layoutParams5: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )

                            layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_END)
                            layoutParams5.topMargin = AppUtils.dpToPx(12f, this)
                            layoutParams5.rightMargin = AppUtils.dpToPx(12f, this)
                            linearLayout2.layoutParams = layoutParams5
                            rlVisualClues.addView(linearLayout2)

                            val timeImage = ViewFactory.createTimeIcon(this)
                            linearLayout2.addView(timeImage)

                            val label2: TextView =
                                ViewFactory.createLabel(this, vc[i].text, vc[i].textColor)
                            linearLayout2.addView(label2)
                            updateTimerVisibility(
                                vc[i].text.toLong(),
                                label2,
                                isFromUpcoming,
                                linearLayout2
                            )
                        }
                    }
                } else {
                    // Image cues have an explicit "TopRight" case, and any unknown location falls
                    // through to bottom-right. This differs from text and timer cues.
                    when (vc[i].location) {
                        "TopRight" -> {
                            val imageView2: NetworkImageView = NetworkImageView(this)
                            val layoutParams6: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_END)
                            layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            layoutParams6.topMargin = AppUtils.dpToPx(8f, this)
                            layoutParams6.rightMargin = AppUtils.dpToPx(8f, this)
                            // The height is fixed at 26dp while the width wraps, so images of
                            // different aspect ratios line up at one badge height.
                            layoutParams6.height = AppUtils.dpToPx(26f, this)
                            layoutParams6.width = WRAP_CONTENT
                            imageView2.setLayoutParams(layoutParams6)
                            rlVisualClues.addView(imageView2)
                            ImageLoader.loadImageOrFallback(this, imageView2, vc[i].imageUrl)
                        }

                        "BottomLeft" -> {
                            val imageView2: NetworkImageView = NetworkImageView(this)
                            val layoutParams6: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_START)
                            layoutParams6.bottomMargin = AppUtils.dpToPx(8f, this)
                            layoutParams6.leftMargin = AppUtils.dpToPx(8f, this)
                            layoutParams6.height = AppUtils.dpToPx(26f, this)
                            layoutParams6.width = WRAP_CONTENT
                            imageView2.setLayoutParams(layoutParams6)
                            ImageLoader.loadImageOrFallback(this, imageView2, vc[i].imageUrl)
                            rlVisualClues.addView(imageView2)
                        }

                        "TopLeft" -> {
                            val imageView2: NetworkImageView = NetworkImageView(this)
                            val layoutParams6: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_START)
                            layoutParams6.topMargin = AppUtils.dpToPx(8f, this)
                            layoutParams6.leftMargin = AppUtils.dpToPx(8f, this)
                            layoutParams6.height = AppUtils.dpToPx(26f, this)
                            layoutParams6.width = WRAP_CONTENT
                            imageView2.setLayoutParams(layoutParams6)
                            rlVisualClues.addView(imageView2)
                            ImageLoader.loadImageOrFallback(this, imageView2, vc[i].imageUrl)
                        }

                        else -> {
                            val imageView2: NetworkImageView = NetworkImageView(this)
                            val layoutParams6: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_END)
                            layoutParams6.bottomMargin = AppUtils.dpToPx(8f, this)
                            layoutParams6.rightMargin = AppUtils.dpToPx(8f, this)
                            layoutParams6.height = AppUtils.dpToPx(26f, this)
                            layoutParams6.width = WRAP_CONTENT
                            imageView2.setLayoutParams(layoutParams6)
                            ImageLoader.loadImageOrFallback(this, imageView2, vc[i].imageUrl)
                            rlVisualClues.addView(imageView2)
                        }
                    }
                }
                i++
            }
        } else {
            rlVisualClues.visibility = View.GONE
        }
    }

    /**
     * In the sold-out state, the add-to-cart buttons become add-to-wishlist actions and buy-now is
     * hidden. Otherwise all bottom actions are disabled and hidden, and their label is reset to
     * bottomButtonText.
     */
    fun updateBottomButtons(isSoldOut: Boolean) {
        if (isSoldOut) {
            soldOutPrompt.visibility = View.GONE
            soldOutPrompt.text = getString(R.string.still_want_it)
            binding.toolbarBinding.bottomAddToCart.text = getString(R.string.add_to_wish_list)
            binding.toolbarBinding.bottomAddToCart.setTextColor(getResources().getColor(R.color.colorPrimary))

            // The bottom bar button only appears when the bar was already meant to be visible or
            // the user came from the size picker. The in-page button is always shown.
            if (shouldATCBottomVisible || fromPicker) {
                binding.toolbarBinding.bottomAddToCart.visibility = View.VISIBLE
            } else {
                binding.toolbarBinding.bottomAddToCart.visibility = View.GONE
            }

            binding.toolbarBinding.bottomAddToCart.setEnabled(true)
            binding.toolbarBinding.bottomBuyNow.visibility = View.GONE

            addToCart.text = getString(R.string.add_to_wish_list)
            addToCart.setTextColor(getResources().getColor(R.color.colorPrimary))
            addToCart.visibility = View.VISIBLE
            addToCart.setEnabled(true)
            buyNow.visibility = View.GONE
            wishlistTextView.visibility = View.GONE
            adjustBottomPadding()
        } else {
            // The buttons are disabled as well as hidden, so nothing fires even if another path
            // makes them visible again.
            binding.toolbarBinding.bottomShare.setEnabled(false)
            binding.toolbarBinding.bottomAddToCart.setEnabled(false)
            binding.toolbarBinding.bottomBuyNow.setEnabled(false)
            adjustBottomPadding()

            binding.toolbarBinding.bottomShare.visibility = View.GONE
            binding.toolbarBinding.bottomAddToCart.visibility = View.GONE
            binding.toolbarBinding.bottomBuyNow.visibility = View.GONE

            soldOutPrompt.visibility = View.GONE

            // The translucent colour and the stored label leave the button ready to be re-enabled
            // with its normal text later.
            binding.toolbarBinding.bottomAddToCart.text = bottomButtonText
            binding.toolbarBinding.bottomAddToCart.setTextColor(getResources().getColor(R.color.translucent_white))
            addToCart.setEnabled(false)
            addToCart.visibility = View.GONE
            addToCart.text = bottomButtonText
            addToCart.setTextColor(getResources().getColor(R.color.translucent_white))

            wishlistTextView.visibility = View.GONE
            ageSizePickerLayout.visibility = View.GONE
        }
    }

    /**
     * Collects the distinct attribute values of the recommendation rows from..to for tracking. For
     * example, rows with brands A, A, B give "brand" = [A, B]. The map is empty when the adapter
     * is null, has no items, or to is past the end.
     */
    fun buildQueryParams(
        from: Int,
        to: Int,
        adapter: RecommendationAdapter?,
    ): HashMap<String, Any?> {
        val paramsMap = HashMap<String, Any?>()
        if (adapter != null) {
            try {
                // Only the upper bound is checked here. Any exception from collecting values is
                // logged, and the keys added before it stay in the returned map.
                if (!adapter.items.isEmpty() && to <= adapter.items.size) {
                    val distinctBrandsSet = collectDistinctValues(from, to, "brandNames", adapter)
                    // Empty sets are left out so the map only carries keys that have values.
                    if (!distinctBrandsSet.isEmpty()) {
                        paramsMap["brand"] = ArrayList<Any?>(distinctBrandsSet)
                    }
                    val distinctProductIdsSet = collectDistinctValues(from, to, "productId", adapter)
                    if (!distinctProductIdsSet.isEmpty()) {
                        paramsMap["product_id"] = ArrayList<Any?>(distinctProductIdsSet)
                    }
                    val distinctCategoriesSet = collectDistinctValues(from, to, "categoryName", adapter)
                    if (!distinctCategoriesSet.isEmpty()) {
                        paramsMap["category"] = ArrayList<Any?>(distinctCategoriesSet)
                    }
                    val distinctSubCategoriesSet =
                        collectDistinctValues(from, to, "subCategoryName", adapter)
                    if (!distinctSubCategoriesSet.isEmpty()) {
                        paramsMap["subcategory"] = ArrayList<Any?>(distinctSubCategoriesSet)
                    }
                    val distinctProductTypesSet =
                        collectDistinctValues(from, to, "productTypeName", adapter)
                    if (!distinctProductTypesSet.isEmpty()) {
                        paramsMap["product_type"] = ArrayList<Any?>(distinctProductTypesSet)
                    }
                    val distinctSubProductTypesSet =
                        collectDistinctValues(from, to, "subProductTypeName", adapter)
                    if (!distinctSubProductTypesSet.isEmpty()) {
                        paramsMap["subproduct_type"] =
                            ArrayList<Any?>(distinctSubProductTypesSet)
                    }
                    // from_row is added only when the range passed the check above.
                    paramsMap["from_row"] = from
                }
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }
        }
        return paramsMap
    }

    /**
     * Fills the name, brand and price section from selectedSku, falling back to productDetail when
     * no size is chosen yet.
     */
    fun populateProductInfo() {
        if (!TextUtils.isEmpty(selectedSku.hsBrandLabel)) {
            hsBrandLabel.visibility = View.VISIBLE
            hsBrandLabel.text = selectedSku.hsBrandLabel
        }
        // The name passed from the listing screen is used only when the SKU has none.
        if (selectedSku.productName != null) {
            productName.text = selectedSku.productName
        } else if (intent.getStringExtra("PLP_PRODUCT_NAME") != null) {
            productName.text = intent.getStringExtra("PLP_PRODUCT_NAME")
        }
        deliveryLayout.visibility = if (isFromUpcoming) View.GONE else View.VISIBLE

        //set MRP text
        if (TextUtils.isEmpty(selectedSizeValue)) {
            mrpText.text = AppUtils.formatPrice(productDetail.retailPrice)
        } else {
            mrpText.text = AppUtils.formatPrice(selectedSku.retailPrice)
        }

        //set price layout
        priceLayout.visibility = if (((productDetail.retailPriceMax > 0f)
                    && TextUtils.isEmpty(selectedSizeValue))
        ) View.VISIBLE else View.GONE
        discountText.text = AppUtils.formatPrice(productDetail.retailPriceMax)
        stockText.visibility = if ((productDetail.retailPriceMax <= 0f)
            || !TextUtils.isEmpty(selectedSizeValue)
        ) View.VISIBLE else View.GONE
        // The promo line appears only for a single price, meaning a size is chosen or there is no
        // max, and only when the selling price differs from the regular price.
        promoLayout.visibility = if ((selectedSku.retailPrice
                    != selectedSku.regularPrice)
            && ((productDetail.retailPriceMax <= 0)
                    || !TextUtils.isEmpty(selectedSizeValue))
        ) View.VISIBLE else View.GONE
        regularPrice.text = AppUtils.formatPrice(selectedSku.regularPrice)
        offerText.visibility = if ((selectedSku.discount > 0)
            && ((productDetail.retailPriceMax <= 0)
                    || !TextUtils.isEmpty(selectedSizeValue))
        ) View.VISIBLE else View.GONE
        offerText.text = getString(R.string.productDiscount, "" + selectedSku.discount + "%")

        // This covers the range case or no markdown, so the MRP caption is hidden. The nested
        // check decides which rupee label promoText ends with.
        if (TextUtils.isEmpty(selectedSizeValue)
            && productDetail.retailPriceMax > 0
            || (selectedSku.retailPrice == selectedSku.regularPrice)
        ) {
            deliveryText.visibility = View.GONE
            codeText.text = getString(R.string.rupee_symbol)
            promoText.text = getString(R.string.mrp_rupee_symbol)
            if ((productDetail.retailPriceMax > 0) && TextUtils.isEmpty(selectedSizeValue)) {
                promoText.text = getString(R.string.rupee_symbol)
            } else {
                promoText.text = getString(R.string.mrp_rupee_symbol)
            }
        } else {
            codeText.text = getString(R.string.rupee_symbol)
            deliveryText.text = getString(R.string.mrp_rupee_text)
            deliveryText.visibility = View.VISIBLE
        }


        // notifyEnabled is set true when any out-of-stock SKU can be wish-listed. It is never
        // cleared here, so an earlier true value stays.
        for (sku in mSkus) {
            //check if product can be wish listed
            if (sku.availableQuantity < 1) {
                if (sku.canWishList == 1) {
                    notifyEnabled = true
                    break
                }
            }
        }
        // selectedIndex becomes 1 only for an in-stock SKU; otherwise it keeps its previous value.
        if (selectedSku.availableQuantity > 0) {
            selectedIndex = 1
        }

        // When nothing is in stock and wish-listing is not allowed from the intent, every purchase
        // and share action is disabled. Nothing in this method re-enables them.
        if (quantity == 0 && (canWishListFromIntent == 0)) {
            binding.toolbarBinding.bottomShare.setEnabled(false)
            binding.toolbarBinding.bottomAddToCart.setEnabled(false)
            binding.toolbarBinding.bottomBuyNow.setEnabled(false)
            shareTheProduct.setEnabled(false)
            addToCart.setEnabled(false)
            buyNow.setEnabled(false)
        }
    }

    /**
     * A fresh bottom sheet is built on every call, with this activity as the result listener. It
     * does nothing before productDetail is loaded, and any failure while showing it is logged
     * instead of thrown.
     */
    fun showPinCodeSheet() {
        try {
            if (productDetail == null) {
                return
            }

            if (enterPinCodeFragment != null) {
                enterPinCodeFragment = null
            }
            enterPinCodeFragment = PinCodeBottomSheet2()
            enterPinCodeFragment!!.setPinCodeResponseListener(this)
            // The cart flag is cleared so the sheet runs in product-page mode for this product id.
            enterPinCodeFragment!!.clearFromCartFlag()
            enterPinCodeFragment!!.setProductId(mProductId)
            enterPinCodeFragment!!.setFromPincode(productDetail.pinCode)
            enterPinCodeFragment!!.setTitle(getString(R.string.deliver_to))
            trackPincodeCheckClicked()
            enterPinCodeFragment!!.show(getSupportFragmentManager(), "bottom sheet")
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
    }

    /**
     * The size chart screen receives the current product name for its title and the full
     * productDetail as its values. That means the title reflects whatever productName shows at the
     * moment of the call.
     */
    fun openSizeChart(fromLocation: String?) {
        val intent =
            Intent(this@ProductDetailPageActivityNew, SizeChartActivity::class.java)
        intent.putExtra(
            "INTENT_EXTRA_TITLE",
            getString(R.string.size_chart_for, this.productName.getText())
        )
        intent.putExtra("TITLE_TEXT_COLOR", "WHITE")
        intent.putExtra("INTENT_EXTRA_ID", mProductId)
        intent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details))
        intent.putExtra("from_location", fromLocation)
        intent.putExtra("name", this.productName.getText())
        intent.putExtra(
            "SIZE_CHART_VALUES",
            this.productDetail
        )
        startActivity(intent)
    }
}
