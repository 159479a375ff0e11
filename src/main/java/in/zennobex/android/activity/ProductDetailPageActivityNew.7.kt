package `in`.zennobex.android.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Intent
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.base.ProductDetailBaseActivity
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.api.factory.BoutiquePLPApiFactory
import `in`.zennobex.android.api.factory.ProductApiFactory
import `in`.zennobex.android.api.factory.ShoppingCartApiFactory
import `in`.zennobex.android.api.model.AContentType
import `in`.zennobex.android.api.response.ActionResponse
import `in`.zennobex.android.api.response.AddToCartResponse
import `in`.zennobex.android.api.response.ProductRecommendationResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.common.helper.FlowTracker
import `in`.zennobex.android.common.helper.ScrollTrackingHelper
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.databinding.ExpandableListBinding
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.hscheckout.ui.DialogClickListener
import `in`.zennobex.android.interfaces.SortMarkerCallback
import `in`.zennobex.android.listener.ItemScrollListener
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.service.applaunch.CustomerInfoWorker
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.DialogDismissListener
import `in`.zennobex.android.util.DialogUtil
import `in`.zennobex.android.util.MemoryMonitor
import `in`.zennobex.android.util.ui.DisplayScaleUtil
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

open class ProductDetailPageActivityNew: ProductDetailBaseActivity(),
    View.OnClickListener, MemoryMonitor.MemoryListener,
    SortMarkerCallback, ItemScrollListener.ScrollTagTarget,
    ScrollTrackingHelper.DepthCalculator, GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {
    lateinit var binding: ExpandableListBinding;
    private lateinit var productName: TextView
    private lateinit var shareTheProduct: LinearLayout
    private lateinit var addToCart: Button
    private lateinit var addToWishList: LinearLayout
    private lateinit var buyNow: Button
    private var fromLogin = false
    private var loggedInFromCart = false
    private var fromLoginForReminder = false
    private var getAddToCartUserType: String? = null
    private var mProductId = 0
    private var isFromBuyNowBtn = false
    private var fromPicker = false
    private var mProductRecommendationResponse: ProductRecommendationResponse? = null
    private var shouldATCBottomVisible = false
    private var boutiqueId: String? = null
    private var sourceTileType: String? = null

    private var localAddFrom: String? = null


    private var localAddFromDetails: String? = null


    /**
     * Returns analytics about the A-plus content. A product counts as A-plus when flagged or when
     * it has any content. Without a product only is_pid_aplus = "No" is set.
     */
    fun getAPlusAnalytics(shouldReturnUsps: Boolean): HashMap<String, Any?> {
        val aPlusAnalytics = HashMap<String, Any?>()
        if (productDetail != null) {
            aPlusAnalytics.put(
                "is_pid_aplus",
                if (productDetail.isPidAplus || productDetail.content != null) "Yes" else "No"
            )
            if (productDetail.content != null) {
                aPlusAnalytics.put(
                    "aplus_virtual_group_name",
                    productDetail.content.name
                )
                if (productDetail.content.items != null && !productDetail.content.items.isEmpty()) {
                    val uspList: MutableList<String?> = ArrayList()
                    val ctypeSet: MutableSet<String?> = HashSet()
                    for (index in 0 until productDetail.content.items.size) {
                        uspList.add((productDetail.content.items[index]).name)
                        val contentType = (productDetail.content.items[index]).type
                        if (contentType != null) {
                            // Types match the content-type enum names case-insensitively. Unknown
                            // types add no tag but their USP name is still listed.
                            if (contentType.equals(AContentType.IMAGE_CONTENT.name, ignoreCase = true)) {
                                ctypeSet.add("image")
                            } else if (contentType.equals(AContentType.GIF_CONTENT.name, ignoreCase = true)) {
                                ctypeSet.add("gif")
                            } else if (contentType.equals(AContentType.VIDEO_CONTENT.name, ignoreCase = true)) {
                                ctypeSet.add("video")
                            }
                        }
                    }

                    // Without joined USPs the raw list itself is reported
                    var uspValue: Any = uspList
                    if (shouldReturnUsps) {
                        val uspsStringBuilder = StringBuilder()
                        val uspIterator = uspList.iterator()
                        while (uspIterator.hasNext()) {
                            uspsStringBuilder.append(uspIterator.next())
                            if (uspIterator.hasNext()) {
                                uspsStringBuilder.append(",")
                            }
                        }
                        uspValue = uspsStringBuilder.toString()
                    }
                    aPlusAnalytics["aplus_usp_list"] = uspValue

                    // Content types are joined with "_" in HashSet order, so image and video may
                    // come out as "image_video" or "video_image". Duplicates collapse.
                    val aPlusContentTypeBuilder = StringBuilder()
                    val ctypeIterator = ctypeSet.iterator()
                    while (ctypeIterator.hasNext()) {
                        aPlusContentTypeBuilder.append(ctypeIterator.next())
                        if (ctypeIterator.hasNext()) {
                            aPlusContentTypeBuilder.append("_")
                        }
                    }
                    aPlusAnalytics["aplus_content_type"] =
                        aPlusContentTypeBuilder.toString()
                }
            }
        } else {
            aPlusAnalytics["is_pid_aplus"] = "No"
        }
        return aPlusAnalytics
    }

    /**
     * Copies selected-SKU attributes into the wishlist map under fixed keys. Attribute names are
     * lowercased so "Season" matches "season", and blank names or values are skipped. With no
     * attributes the map is left untouched.
     */
    fun addAttributeFilters(wishListAnalyticsMap: HashMap<String, Any?>) {
        selectedSku?.attrs?.takeUnless { it.isNullOrEmpty() }?.let { attrs ->
            val attrMap = HashMap<String, Any?>()
            for (i in 0 until selectedSku.attrs.size) {
                val key = selectedSku.attrs[i]
                key?.let {
                    val productAttrName = key.name
                    val productAttrVal = key.value
                    if (!TextUtils.isEmpty(productAttrName) && !TextUtils.isEmpty(productAttrVal)) {
                        attrMap[productAttrName.lowercase(Locale.getDefault())] = productAttrVal
                    }
                }
            }
            copyMapValue(wishListAnalyticsMap, attrMap, "hbt", "hbt")
            copyMapValue(wishListAnalyticsMap, attrMap, "taste", "taste")
            copyMapValue(wishListAnalyticsMap, attrMap, "style", "style")
            copyMapValue(wishListAnalyticsMap, attrMap, "season", "season")
            copyMapValue(wishListAnalyticsMap, attrMap, "pattern", "pattern")
            copyMapValue(wishListAnalyticsMap, attrMap, "character", "character")
            copyMapValue(wishListAnalyticsMap, attrMap, "weave", "weave")
        }
    }

    fun addProductReminder() {
        val productId = mProductId
        // A logged-out shopper is sent to log in first. The flags record that a reminder was
        // pending, and no request is sent.
        if (UserStatus.getInstance().loginStatus) {
            fromLoginForReminder = false
        } else {
            fromLogin = true
            fromLoginForReminder = true
            loggedInFromCart = false
            launchLogin("Product details",
                "Reminder button",
                "REDIRECT_PRODUCT_REMINDER", null)
            return
        }
        fromLogin = false
        showProgress()
        val params = HashMap<String, Any?>()
        params["boutiqueId"] = boutiqueId
        params["productId"] = productId
        val boutiquePLPApiFactory = BoutiquePLPApiFactory.getInstance()
        boutiquePLPApiFactory.setBoutiqueReminder(params as HashMap<String, Any>?,
            object : HSRetrofitCallback<ActionResponse?>() {
                override fun onResponse(response: Response<ActionResponse?>?) {
                    dismissProgress()
                    if (response != null && response.isSuccessful) {
                        if (response.body() != null) {
                            val actionResponse = response.body()!!
                            val actionType = actionResponse.action
                            // On success the reminder outcome goes back to the caller as result
                            // 1004, with a cart quantity of -1, and the screen closes without a
                            // transition.
                            if ("success".equals(actionType, ignoreCase = true)) {
                                val data = Intent()
                                data.putExtra("PRODUCT_ADDED_FOR_NOTIFICATION", getPdpTitle(this@ProductDetailPageActivityNew))
                                data.putExtra("CART_QTY", -1)
                                setResult(1004, data)
                                finish()
                                overridePendingTransition(0, 0)
                                return
                            }
                        }
                        // A successful HTTP response whose action is not "success" falls through
                        // to the shared handler and the screen stays open.
                        AppUtils.S(this@ProductDetailPageActivityNew, response.body(), null)
                    } else {
                        dismissProgress()
                        // HTTP and network failures both close the screen with result 1002.
                        setResult(1002)
                        finish()
                        overridePendingTransition(0, 0)
                    }
                }

                override fun onFailure(t: Throwable) {
                    dismissProgress()
                    setResult(1002)
                    finish()
                    overridePendingTransition(0, 0)
                }
            })
    }

    fun adjustBottomPadding() {
        // Multiplying by zero gives zero bottom padding at any density.
        binding.pdpContainer.setPadding(0, 0, 0, (DisplayScaleUtil.density * 0).toInt())
        binding.pdpContainer.requestLayout()
    }

    fun addProductToCart(fromBuyNowBtn: Boolean?) {
        if (!TextUtils.isEmpty(getAddToCartUserType)) {
            AppPreferences.setAtcUserType(getAddToCartUserType)
        } else {
            var userType = AppPreferences.getUserType()
            // A logged-in shopper still marked with a guest type (GU, GUNB, GURB) or with the
            // literal NULL or NONE is reported as unknown. A logged-out shopper keeps a guest
            // type, and only NULL or NONE are replaced. Empty is always replaced.
            if (TextUtils.isEmpty(userType)
                || (if (UserStatus.getInstance().loginStatus) userType.equals("GU", ignoreCase = true)
                        || userType.equals("GUNB", ignoreCase = true)
                        || userType.equals("GURB", ignoreCase = true)
                        || userType.equals("NULL", ignoreCase = true)
                        || userType.equals("NONE", ignoreCase = true)
                    else userType.equals("NULL", ignoreCase = true)
                        || userType.equals("NONE", ignoreCase = true))) {
                userType = "unknown"
            }
            AppPreferences.setAtcUserType(userType)
        }
        fromLogin = false
        showProgress()
        val addToCartParam = HashMap<String, Any?>()
        addToCartParam["sku"] = selectedSku.skuId
        addToCartParam["quantity"] = selectedIndex

        // An add source is made up from the product id only when none was passed in and a
        // navigation hook exists; product 42 gives "Product_42".
        if (localAddFrom == null && !TextUtils.isEmpty(FlowTracker.getNavigationHook())) {
            localAddFrom = "Product_" + productDetail.id
        }
        // A missing add-from-details value is logged as an exception but does not stop the
        // request. The value "Cart" always replaces the source with the product id.
        if (localAddFromDetails == null) {
            CrashLogger.logException(NullPointerException())
        } else if (localAddFromDetails == "Cart") {
            localAddFrom = "Product_" + productDetail.id
        }
        addToCartParam["addFrom"] = localAddFrom
        addToCartParam["addFromDetails"] = localAddFromDetails

        // Null entries are dropped so the request carries only keys with values; a null
        // sourceTileType added later is still put in.
        val processedParam = HashMap<String, Any?>()
        for (key in addToCartParam.keys) {
            if (addToCartParam[key] != null) {
                processedParam[key] = addToCartParam[key]
            }
        }

        // A user type set for this add wins over the stored one; with neither present the atc_user
        // key is left out.
        if (!TextUtils.isEmpty(getAddToCartUserType)) {
            processedParam["atc_user"] = getAddToCartUserType
        } else if (!TextUtils.isEmpty(AppPreferences.getAtcUserType())) {
            processedParam["atc_user"] = AppPreferences.getAtcUserType()
        }
        // A-plus analytics go into the cart request with USPs joined into one comma-separated
        // string.
        processedParam.putAll(getAPlusAnalytics(true))
        processedParam["source_tile_type"] = sourceTileType
        val shoppingCartAPIFactory = ShoppingCartApiFactory.getInstance()
        // Throws if fromBuyNowBtn is null, although the parameter type allows null.
        val call = shoppingCartAPIFactory.addToCart(processedParam, fromBuyNowBtn!!)
        call.enqueue(object : HSRetrofitCallback<AddToCartResponse?>() {
            override fun onResponse(response: Response<AddToCartResponse?>?) {
                // The per-add user type is cleared on every response and on every failure, so it
                // never carries over to the next add.
                clearAddToCartUserType(this@ProductDetailPageActivityNew)
                dismissProgress()
                if (response != null && response.isSuccessful) {
                    val apiResponse = response.body()
                    if (apiResponse != null) {
                        val actionType = apiResponse.action
                        if ("success".equals(actionType, ignoreCase = true)) {
                            onAddToCartSuccess(
                                this@ProductDetailPageActivityNew, apiResponse,
                                fromBuyNowBtn)
                            // Guest customer info is fetched only for a logged-out shopper with no
                            // stored guest data; a failure to enqueue that work is logged and does
                            // not undo the successful add.
                            if (!AppPreferences.hasGuestData()
                                && !UserStatus.getInstance().loginStatus
                            ) {
                                try {
                                    CustomerInfoWorker.enqueue(this@ProductDetailPageActivityNew, false)
                                } catch (e: Exception) {
                                    CrashLogger.logException(e)
                                }
                            }
                            return
                        }
                    }
                    // On a non-success action, a server dialog needs both a title and a
                    // description, and at least one labelled action. Otherwise the method returns
                    // without showing anything, and the generic handler below is skipped.
                    if (apiResponse != null) {
                        val addToCartServerDialog = apiResponse.dialog
                        if (addToCartServerDialog != null) {
                            try {
                                if (!TextUtils.isEmpty(addToCartServerDialog.title) && !TextUtils.isEmpty(addToCartServerDialog.description)) {
                                    if (addToCartServerDialog.leftAction != null || addToCartServerDialog.rightAction != null) {
                                        // The right action's label wins over the left one's; with
                                        // neither labelled, no dialog is shown.
                                        val buttonLabel: String? =
                                            if (addToCartServerDialog.rightAction != null && !TextUtils.isEmpty(addToCartServerDialog.rightAction.label)) {
                                                addToCartServerDialog.rightAction.label
                                            } else if (addToCartServerDialog.leftAction != null && !TextUtils.isEmpty(addToCartServerDialog.leftAction.label)) {
                                                addToCartServerDialog.leftAction.label
                                            } else {
                                                null
                                            }
                                        if (TextUtils.isEmpty(buttonLabel)) {
                                            return
                                        }
                                        DialogUtil.showSingleButtonDialog(this@ProductDetailPageActivityNew,
                                            addToCartServerDialog.title, addToCartServerDialog.description,
                                            DialogDismissListener(addToCartServerDialog, this@ProductDetailPageActivityNew),
                                            buttonLabel);
                                    } else if (addToCartServerDialog.rightAction != null && addToCartServerDialog.leftAction != null) {
                                        val primaryBtnLabel: String? =
                                            if (!TextUtils.isEmpty(addToCartServerDialog.rightAction.label)) addToCartServerDialog.rightAction.label else null
                                        val secondaryBtnLabel: String? =
                                            if (!TextUtils.isEmpty(addToCartServerDialog.leftAction.label)) addToCartServerDialog.leftAction.label else null
                                        if (TextUtils.isEmpty(primaryBtnLabel) || TextUtils.isEmpty(secondaryBtnLabel)) {
                                            return
                                        }
                                        val primaryAction: String? =
                                            if (!TextUtils.isEmpty(addToCartServerDialog.rightAction.action)) addToCartServerDialog.rightAction.action else null
                                        val secondaryAction: String? =
                                            if (!TextUtils.isEmpty(addToCartServerDialog.leftAction.action)) addToCartServerDialog.leftAction.action else null
                                        DialogUtil.showTwoButtonDialog(this@ProductDetailPageActivityNew,
                                            addToCartServerDialog.title, addToCartServerDialog.description,
                                            DialogClickListener(2, secondaryAction, this@ProductDetailPageActivityNew), secondaryBtnLabel,
                                            DialogClickDispatcher(2, primaryAction, this@ProductDetailPageActivityNew), primaryBtnLabel, true
                                        )
                                        return
                                    } else {
                                        return
                                    }
                                }
                                return
                            } catch (ex: Exception) {
                                CrashLogger.logException(ex)
                                return
                            }
                        }
                    }
                    // Reached only when the body is null or carries no dialog; the response is
                    // then handed to the shared handler.
                    AppUtils.S(this@ProductDetailPageActivityNew, response.body(), null)
                } else {
                    displayFailureMessage(this@ProductDetailPageActivityNew, response)
                }
            }

            override fun onFailure(t: Throwable) {
                clearAddToCartUserType(this@ProductDetailPageActivityNew)
                dismissProgress()
                displayFailureMessage(this@ProductDetailPageActivityNew, null)
            }
        })
    }

    fun addProductToWishlist() {
        // Adding to the wishlist needs a login; otherwise login is launched with a wishlist
        // redirect and nothing is sent.
        if (!UserStatus.getInstance().loginStatus) {
            fromLogin = true
            loggedInFromCart = false
            launchLogin("Product details",
                "Wishlist button",
                "REDIRECT_WISHLIST", null)
            return
        }
        fromLogin = false
        showProgress()
        val wishListRequest = HashMap<String, Any?>()
        wishListRequest["productId"] = mProductId
        // The SKU fields are sent only when a SKU is selected; null values are filtered out below,
        // so they never reach the request.
        selectedSku?.let {
            wishListRequest["productName"] = it.productName
            wishListRequest["sku"] = selectedSku.skuId
            wishListRequest["skuName"] = selectedSku.productName
        }
        wishListRequest["wishCount"] = 1
        wishListRequest["boutiqueId"] = boutiqueId
        val wishListParams = HashMap<String, Any?>()
        for (key in wishListRequest.keys) {
            if (wishListRequest[key] != null) {
                wishListParams[key] = wishListRequest[key]
            }
        }
        ProductApiFactory.getInstance().addToWishList(wishListParams,
            object : HSRetrofitCallback<ActionResponse?>() {
                override fun onResponse(response: Response<ActionResponse?>?) {
                    dismissProgress()
                    if (response != null && response.isSuccessful) {
                        // The labelled run block lets the success branch skip the message dialog
                        // below. Both outcomes then clear the out-of-stock selection.
                        run addResult@{
                            if (response.body() != null) {
                                val actionResponse = response.body()!!
                                val actionType = actionResponse.action
                                if ("success".equals(actionType, ignoreCase = true)) {
                                    ToastUtils.showSnackbarIfAllowed(applicationContext,
                                        2, this@ProductDetailPageActivityNew.getString(R.string.added_to_wishlist_text))
                                    setResult(1002)
                                    try {
                                        // Tracking failures are logged and never stop the screen
                                        // from closing after a successful add.
                                        if (productDetail != null || selectedSku != null) {
                                            val analyticsMap = getProductAnalyticsMap()
                                            AnalyticsHelper.getInstance()
                                            AnalyticsHelper.trackEvent("product_added_to_notifylist", analyticsMap, true, true)
                                        }
                                    } catch (e: Exception) {
                                        CrashLogger.logException(e)
                                    }
                                    finish()
                                    return@addResult
                                }
                            }
                            if (response.body() != null) {
                                val actionResponse = response.body()!!
                                DialogUtil.showSingleButtonDialogForResult(
                                    this@ProductDetailPageActivityNew, actionResponse.message,
                                    ProductDetailDismissListener(this))
                            }
                        }
                        clearOutOfStockSelection()
                    } else {
                        dismissProgress()
                        setResult(1002)
                        finish()
                        overridePendingTransition(0, 0)
                    }
                }

                override fun onFailure(t: Throwable) {
                    dismissProgress()
                    setResult(1002)
                    finish()
                    overridePendingTransition(0, 0)
                }
            })
    }

    /**
     * Closes the picker and restores the bottom bar. The delivery estimate is refreshed only when
     * recommendations were loaded and a SKU is selected.
     */
    fun resetBottomBar() {
        fromPicker = false
        clearOutOfStockSelection()
        slideOutBottomBar(false)
        if (mProductRecommendationResponse != null) {
            selectedSku?.let {
                updateDeliveryEstimate(productDetail.pinCode, it.deliveryMsg, it.eddPrefix, false)
            }
        }
        if (shouldATCBottomVisible) {
            binding.bottomBar.actionContainer.visibility = View.VISIBLE
            binding.bottomBar.addToBagButton.visibility = View.VISIBLE
            binding.bottomBar.buyNowButton.visibility = View.VISIBLE
        } else {
            binding.bottomBar.actionContainer.visibility = View.GONE
            binding.bottomBar.addToBagButton.visibility = View.GONE
            binding.bottomBar.buyNowButton.visibility = View.GONE
        }

        shareTheProduct.visibility = View.VISIBLE
        addToCart.visibility = View.VISIBLE
    }


    fun slideOutBottomBar(notifyPicker: Boolean) {
        // Default button labels are restored only when the screen is not in size-only mode.
        if (!showSizeOnly) {
            binding.bottomBar.addToBagButton.text = getString(R.string.add_to_bag_txt)
            binding.bottomBar.buyNowButton.text = getString(R.string.buy_now)
        }
        if (shouldATCBottomVisible) {
            binding.bottomBar.actionContainer.visibility = View.VISIBLE
            binding.bottomBar.addToBagButton.visibility = View.VISIBLE
            binding.bottomBar.buyNowButton.visibility = View.VISIBLE
        } else {
            binding.bottomBar.actionContainer.visibility = View.GONE
            binding.bottomBar.addToBagButton.visibility = View.GONE
            binding.bottomBar.buyNowButton.visibility = View.GONE
        }
        fromPicker = false
        binding.bottomBar.actionContainer.isEnabled = true
        binding.bottomBar.addToBagButton.isEnabled = true
        binding.bottomBar.buyNowButton.isEnabled = true
        shareTheProduct.isEnabled = true
        addToCart.isEnabled = true
        buyNow.isEnabled = true
        // The price hidden while the picker was open comes back only in size-only mode after a
        // pincode is entered.
        if (pinCodeEntered && showSizeOnly && priceText.visibility == View.GONE) {
            priceText.visibility = View.VISIBLE
        }
        // The picker's parent slides from its resting place down by the full height of mainLayout,
        // which puts it below the visible area; a 1600 px layout ends at translationY 1600.
        val slideOut = ObjectAnimator.ofFloat(
            pickerView.parent, "translationY", 0f, mainLayout.height
                .toFloat())
        val animatorSet = AnimatorSet()
        animatorSet.play(slideOut)
        animatorSet.duration = 350
        // The listener is added after start(); this works because onAnimationEnd fires only when
        // the 350 ms run finishes, which is later than this call.
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                (pickerView.parent as ViewGroup).visibility = View.INVISIBLE
                // Only a caller that passes true gets the scroll to recommendations or the
                // image-swipe tracking; resetBottomBar passes false, so a plain reset never
                // triggers either.
                if (notifyPicker) {
                    if (isShowingProductRecommendation(this@ProductDetailPageActivityNew)) {
                        scrollToRecommendations("Size picker",
                            getRecoFilter(this@ProductDetailPageActivityNew), false)
                    } else if (isShowingProductAttributes(this@ProductDetailPageActivityNew)) {
                        trackImageSwipe("Size picker", getRecoFilter(this@ProductDetailPageActivityNew))
                    }
                }
            }
        })
    }

    fun showPickerBar(shouldExpand: Boolean) {
        fromPicker = true
        priceText.visibility = View.GONE
        binding.bottomBar.actionContainer.visibility = View.GONE
        // Both bar buttons are enabled only once a SKU is selected or the product has a group;
        // before that the shopper cannot confirm from the picker.
        binding.bottomBar.addToBagButton.isEnabled = skuSelected || hasGroup
        binding.bottomBar.addToBagButton.visibility = View.GONE
        binding.bottomBar.buyNowButton.visibility = View.VISIBLE
        binding.bottomBar.buyNowButton.isEnabled = skuSelected || hasGroup

        // While the picker is open a single button is shown, and its label says whether the flow
        // started from buy now or from add to bag.
        if (isFromBuyNowBtn) {
            binding.bottomBar.buyNowButton.text = getString(R.string.buy_now)
        } else {
            binding.bottomBar.buyNowButton.text = getString(R.string.add_to_bag_txt)
        }
        val slideIn: ObjectAnimator
        if (shouldExpand) {
            // When expanded, the picker stops one buy-now button height above its rest position,
            // so it sits above the bar; a 144 px button gives an end value of -144.
            slideIn = ObjectAnimator.ofFloat(binding.sizePicker.pickerLayout, "translationY",
                mainLayout.height.toFloat(), (-binding.bottomBar.buyNowButton.height).toFloat())
        } else {
            slideIn = ObjectAnimator.ofFloat(
                binding.sizePicker.pickerLayout, "translationY", mainLayout.height
                    .toFloat(), 0f)
        }
        val animatorSet = AnimatorSet()
        animatorSet.play(slideIn)
        animatorSet.duration = 350
        animatorSet.interpolator = sDecelerator
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            // The size layout is rebuilt only when the size is not locked and no size is chosen
            // yet, so a size the user already picked is never reset by reopening the picker.
            override fun onAnimationStart(animation: Animator) {
                if (!isSizeLocked && getProductAdapter(this@ProductDetailPageActivityNew) != null
                    && TextUtils.isEmpty(getProductAdapter(this@ProductDetailPageActivityNew)!!.selectedSize)) {
                    updateSkuLayout(this@ProductDetailPageActivityNew, shouldExpand)
                }

                if (shouldExpand) {
                    quantityText.setText(R.string.size)
                } else {
                    hideSizePickerViews(this@ProductDetailPageActivityNew)
                }
                binding.sizePicker.pickerLayout.visibility = View.VISIBLE
            }

            // The size filter is marked and the size-select click is tracked only the first time,
            // because later openings find the filter already marked.
            override fun onAnimationEnd(animation: Animator) {
                if (!getHasSelectedSizeFilter(this@ProductDetailPageActivityNew)) {
                    markSizeFilterSelected(this@ProductDetailPageActivityNew)
                    trackSizeSelectClick(shouldExpand, false)
                }
            }
        })
        animatorSet.start()
    }

    companion object {
        private val sDecelerator: TimeInterpolator = DecelerateInterpolator()

    }
}
