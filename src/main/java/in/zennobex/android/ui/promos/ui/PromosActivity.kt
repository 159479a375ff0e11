/*
 * Shows the promo codes the server offers for a cart or a single product, and lets the user apply
 * or remove one by tapping a card or typing a code. onCreate reads the caller's extras, wires the
 * adapter and input listeners, then calls loadPromos and observes the list; each list success
 * reselects the applied card from its isApplied flag. Apply and remove replies arrive through view
 * model observers that are attached on first use and then reused. A successful apply or remove
 * reloads the list and sets needToRefreshTheCart, which makes back navigation return RESULT_OK.
 * Switching codes is a remove followed by an apply, with the new code held in the pending fields
 * between the two replies.
 */
package `in`.zennobex.android.ui.promos.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.customerinfo.LoginActivity
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.api.model.ShoppingBagResponse
import `in`.zennobex.android.components.edittext.CustomEditBox
import `in`.zennobex.android.databinding.ActivityPromosBinding
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.domain.response.promos.PromoItemResponse
import `in`.zennobex.android.domain.response.promos.PromoListResponse
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.presentation.viewmodel.promos.PromoViewModel
import `in`.zennobex.android.presentation.state.LoadState as Status
import `in`.zennobex.android.ui.promos.adapter.PromosAdapter
import `in`.zennobex.android.util.AppLinkUtil
import `in`.zennobex.android.util.DeepLinkHelper
import `in`.zennobex.android.util.DialogUtil

/**
 * Keeps the screen state in fields shared between listener callbacks and LiveData observers, so
 * the order in which replies arrive decides which code and position each one acts on.
 */
class PromosActivity : PromosActivityBase() {

    /**
     * Obtained through viewModels(), which scopes it to this activity; list, apply and remove
     * results all come back through its LiveData.
     */
    val promosViewModel: PromoViewModel by viewModels()

    /**
     * Assigned at the start of onCreate; every view access below, including the companion's
     * removeTypedPromoCode, needs that to have run.
     */
    internal lateinit var binding: ActivityPromosBinding

    /**
     * Read from the total-amount extra with a default of 0; trackOffersViewed treats 0 as a
     * product-page visit rather than a cart.
     */
    private var cartTotalAmount: Int? = null
    /**
     * The caller's bag, read from a Serializable extra; null when none was passed, which turns off
     * both cart-tracking methods. removePromoFromBag edits its promo code list in place.
     */
    private var shoppingBagResponse: ShoppingBagResponse? = null
    /**
     * Set after a successful apply or remove, or when view-all opens another screen; onBackPressed
     * then returns RESULT_OK so the caller can refresh.
     */
    private var needToRefreshTheCart = false

    /**
     * The code most recently requested or found applied; the apply observer reads this field, not
     * its call's argument, when it reports tracking.
     */
    internal var appliedPromoCode: String? = null
    internal var appliedPromoPosition: Int? = null
    /**
     * Kept for the remove observer, which is attached once and so must read the current code and
     * card position from fields.
     */
    private var removingPromoCode: String? = null
    private var removingPromoPosition: Int? = null
    /**
     * Hold the new code while the old one is being removed; the remove success handler re-applies
     * it and a remove error clears it.
     */
    private var pendingPromoCode: String? = null
    private var pendingPromoPosition: Int? = null

    /**
     * Last successful list reply, searched by trackPromoApplied for the clicked code's saving.
     */
    internal var promosListResponse: PromoListResponse? = null

    internal lateinit var listAdapter: PromosAdapter
    /**
     * The card the latest list marked isApplied, or null; applyPromoCode uses it to choose between
     * a direct apply and a remove-then-apply.
     */
    internal var appliedItem: PromoItemResponse? = null
    /**
     * Read with a default of 0.0, so both are non-null after onCreate, as the tracking calls'
     * non-null assertions require.
     */
    private var fromShipping: Double? = null
    private var fromNetAmount: Double? = null

    /**
     * 0 when the screen was opened without a product id; any other value hides the cart-only views
     * and is sent with offers_viewed.
     */
    internal var productId: Int? = null
    /**
     * Passed to every list load; loadPromos asserts it is non-null, and newIntent takes it as a
     * non-null String.
     */
    private var fromScreen: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPromosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
            cartTotalAmount = intent.getIntExtra(EXTRA_TOTAL_AMOUNT, 0)
            // From API level TIRAMISU the typed getSerializableExtra overload is used; older
            // levels use the untyped one with a safe cast, which yields null if the extra has
            // another type.
            shoppingBagResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    EXTRA_SHOPPING_CART_RESPONSE,
                    ShoppingBagResponse::class.java
                )
            } else {
                intent.getSerializableExtra(EXTRA_SHOPPING_CART_RESPONSE) as? ShoppingBagResponse
            }
            fromShipping = intent.getDoubleExtra(EXTRA_FROM_SHIPPING, 0.0)
            fromNetAmount = intent.getDoubleExtra(EXTRA_FROM_NET_AMOUNT, 0.0)
            productId = intent.getIntExtra(EXTRA_PRODUCT_VALUE, 0)
            fromScreen = intent.getStringExtra(EXTRA_FROM_SCREEN)
            // The adapter gets the product id and its callbacks before it receives any list.
            listAdapter = PromosAdapter(this@PromosActivity, productId)
            // appliedPromo tells whether the tapped card was already applied, so a tap toggles:
            // applied cards are removed, others applied. Tracking receives that flag as the text
            // true or false.
            listAdapter.setOnPromoClickListener { _, onItemClick, appliedPromo ->
                if (appliedPromo) {
                    removePromoCode(onItemClick.promoCode, onItemClick.position)
                } else {
                    applyPromoCode(onItemClick.promoCode, onItemClick.position)
                }
                trackPromoApplied(appliedPromo.toString(), onItemClick.promoCode)
            }
            // Opens the link's deep-link screen and marks the cart for refresh.
            listAdapter.setOnViewAllClickListener { _, _, link ->
                openViewAllProducts(link)
            }
            // Only edits the local bag; no remove request is sent from this listener.
            listAdapter.setOnPromoRemoveListener { _, promo ->
                removePromoFromBag(promo.promoCode)
            }

            promosList.layoutManager = LinearLayoutManager(this@PromosActivity)
            promosList.adapter = listAdapter
            toolbar.setNavigationOnClickListener { onBackPressed() }
            // mutate() gives this drawable its own state, so changes to it do not reach other
            // users of the same resource.
            toolbar.navigationIcon = DrawableCompat.wrap(
                resources.getDrawable(R.drawable.ic_backward).mutate()
            )
            // On an Enter or D-pad center key-down, enables the apply button only when the field
            // has text and consumes that key event; other keys pass through.
            offerCodeEditText.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
                if (event.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                    val value = (v as CustomEditBox).text
                    if (!TextUtils.isEmpty(value.toString())) {
                        applyOfferButton.setTextColor(
                            ContextCompat.getColor(
                                this@PromosActivity,
                                R.color.hot_pink
                            )
                        )
                        applyOfferButton.isEnabled = true
                    } else {
                        applyOfferButton.setTextColor(
                            ContextCompat.getColor(
                                this@PromosActivity,
                                R.color.black_36
                            )
                        )
                        applyOfferButton.isEnabled = false
                    }
                    return@setOnKeyListener true
                } else {
                    return@setOnKeyListener false
                }
            }
            offerCodeEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Runs after every edit, so the apply button's enabled state and color follow
                // whether the field is empty: typing one letter enables it, deleting back to
                // nothing disables it.
                override fun afterTextChanged(editable: Editable?) {
                    if (!TextUtils.isEmpty(editable.toString())) {
                        applyOfferButton.setTextColor(
                            ContextCompat.getColor(
                                this@PromosActivity,
                                R.color.hot_pink
                            )
                        )
                        applyOfferButton.isEnabled = true
                    } else {
                        applyOfferButton.setTextColor(
                            ContextCompat.getColor(
                                this@PromosActivity,
                                R.color.gray_dark
                            )
                        )
                        applyOfferButton.isEnabled = false
                    }
                }
            })
            // Shows the header title only once the content has scrolled more than 10 pixels:
            // scrollY 11 shows Offers, scrollY 10 clears it.
            nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                if (scrollY > 10) {
                    headerText.text = "Offers"
                } else {
                    headerText.text = ""
                }
            })

            // A typed code has no list position, so null is passed; an empty field does nothing.
            applyOfferButton.setOnClickListener {
                val value = offerCodeEditText.text
                if (value.toString().length > 0) {
                    applyPromoCode(offerCodeEditText.text.toString(), null)
                }
            }
            // Uses the applied card's position, which is null when no listed card is marked
            // applied; then this call does not attach the remove observer.
            removeOfferButton.setOnClickListener {
                val value = offerCodeEditText.text
                if (value.toString().length > 0) {
                    removePromoCode(offerCodeEditText.text.toString(), appliedPromoPosition)
                }
            }

            // Product-page mode: any product id other than 0 hides the view-all link, the applied
            // label, the cart-only views and the terms text.
            if (productId == null || productId != 0) {
                viewAll.visibility = View.GONE
                appliedPromoLabel.visibility = View.GONE
                cartOnlyView.visibility = View.GONE
                tncText.visibility = View.GONE
                cartOnlyExtraView.visibility = View.GONE
            }
        }
        // The load starts before the observer is attached; LiveData still delivers its latest
        // value once observing begins.
        loadPromos()
        promosViewModel.getPromosListResponseLiveData().observe(this) {
            // Progress is hidden first on every emission and shown again only for LOADING.
            setProgressVisible(false)

            when (it.status) {
                Status.LOADING -> setProgressVisible(true)
                Status.ERROR -> it.error?.let { response ->
                    showPromoResponse(response)
                }

                Status.SUCCESS -> it.data?.let { response ->
                    promosListResponse = response
                    // A null or empty item list shows the no-promos titles instead, and the
                    // adapter keeps whatever list it had.
                    if ((response.promoItems ?: arrayListOf()).isNotEmpty()) {
                        listAdapter.submitList(response.promoItems)
                    } else {
                        binding.noPromosSubTitle.isVisible = true
                        binding.noPromosTitle.isVisible = true

                    }
                    // Runs for empty lists too, which clears appliedItem and restores the apply
                    // button.
                    selectAppliedPromo(ArrayList(response.promoItems ?: arrayListOf()))
                    trackOffersViewed(response.promoItems)
                }

                else -> {}
            }
        }
    }


    /**
     * Called on start and after each successful apply or remove, so the list and the applied state
     * are taken from the server again.
     */
    fun loadPromos() {
        promosViewModel.loadPromos(fromScreen!!, productId)
    }

    fun applyPromoCode(promoCode: String?, position: Int?) {
        // Worked case: with WELCOME applied at position 0, tapping SAVE10 at position 3 queues
        // SAVE10 with position 3 and removes WELCOME first; the remove success handler then calls
        // this method again with appliedItem null, taking the else branch.
        if (appliedItem != null) {
            // appliedPromoCode already holds the new code here, so removePromoCode's comparison
            // with the old code leaves appliedItem set until the remove succeeds.
            appliedPromoCode = promoCode
            pendingPromoCode = promoCode
            pendingPromoPosition = position
            removePromoCode(appliedItem!!.promoCode, appliedPromoPosition)
        } else {
            appliedPromoPosition = position
            appliedPromoCode = promoCode
            binding.message.isVisible = false
            // The observer is attached only on the first apply and then reused, which is why it
            // reads appliedPromoCode rather than this call's arguments.
            if (!promosViewModel.getApplyPromoCodeResponseLiveData().hasObservers()) {
            promosViewModel.getApplyPromoCodeResponseLiveData().observe(this) {
                setProgressVisible(false)
                when (it.status) {
                    Status.LOADING -> setProgressVisible(true)
                    Status.ERROR -> {
                        it.error?.let { response ->
                            showPromoResponse(response)
                        }
                    }

                    Status.SUCCESS -> {
                        // A code the server refuses comes back as a failure reply, whose reason
                        // (or dialog) is shown.
                        if (!it.data!!.isSuccessful()) {
                            showPromoResponse(it.data!!)
                        } else {
                            // trackCartPromos reports only when the bag extra was passed in.
                            trackCartPromos(appliedPromoCode!!, it.data!!.whatsappOptIn == true)
                            // Reloading the list lets selectAppliedPromo pick up the newly applied
                            // card from the server's flags.
                            needToRefreshTheCart = true
                            loadPromos()
                        }
                    }

                    else -> {}
                }
            }
            }
            // The request body holds only the promoCode entry.
            promosViewModel.applyPromoCode(LinkedHashMap<String, String?>().apply {
                put("promoCode", promoCode)
            })
        }
    }

    fun removePromoCode(promoCode: String?, position: Int?) {

        // Clears appliedItem only when the removed code is the one last recorded as applied, so
        // the next apply does not start another remove.
        if (appliedPromoCode == promoCode) {
            appliedItem = null
        }
        // The response observer is attached once, and only when a list position is known, because
        // an error must reset that card's toggle. The remove request is sent either way.
        removingPromoCode = promoCode
        removingPromoPosition = position
        if (position != null && !promosViewModel.getRemovePromoCodeResponseLiveData().hasObservers()) {
            promosViewModel.getRemovePromoCodeResponseLiveData().observe(this) {
                setProgressVisible(false)
                when (it.status) {
                    Status.LOADING -> setProgressVisible(true)
                    Status.ERROR -> {
                        it.error?.let { response ->
                            listAdapter.resetItemState(removingPromoPosition)
                            pendingPromoCode = null
                            showPromoResponse(response)

                        }
                    }

                    Status.SUCCESS -> {
                        // Tracking runs before removePromoFromBag, so the bag's code count still
                        // includes the removed code: with two codes in the bag it reports 2.
                        trackCartPromos(removingPromoCode, it.data!!.whatsappOptIn == true)
                        needToRefreshTheCart = true
                        removePromoFromBag(removingPromoCode)
                        appliedItem = null
                        appliedPromoPosition = null
                        loadPromos()
                        // The queued code is cleared before it is re-applied, so a later remove
                        // success cannot apply it a second time.
                        pendingPromoCode?.let { code ->
                            pendingPromoCode = null
                            applyPromoCode(code, pendingPromoPosition)
                        }
                    }

                    else -> {}
                }
            }
        }
        promosViewModel.removePromoCode(promoCode!!)
    }

    internal fun setProgressVisible(visible: Boolean) {
        binding.promosProgress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes of the mobile verification login flow
        if (requestCode == 2056 || requestCode == 2057) {
            // Re-applies the remembered code only when login returned OK and the user is now
            // logged in; otherwise the card's toggle is reset.
            if (resultCode == Activity.RESULT_OK && UserStatus.getInstance().loginStatus) {
                appliedPromoCode?.let { applyPromoCode(it, appliedPromoPosition) }
            } else {
                listAdapter.resetItemState(appliedPromoPosition)
            }
        }
    }

    /** A failed call carries only its error text, shown inline as a normal error message. */
    private fun showPromoResponse(message: String) {
        binding.message.text = message
        binding.message.visibility = View.VISIBLE
    }

    /**
     * Prefers the server's dialog; without one, it either starts mobile verification or shows the
     * reply's message inline.
     */
    private fun showPromoResponse(response: BaseResponse) {
        if (response.dialog != null) {
            // Two buttons only when both actions exist; each button opens its action as a deep
            // link.
            if (response.dialog!!.leftAction != null &&
                response.dialog!!.rightAction != null
            ) {
                DialogUtil.showTwoButtonDialog(
                    this,
                    response.dialog?.title,
                    response.dialog?.description,
                    { _: DialogInterface?, _: Int ->
                        AppLinkUtil.handleDeepLink(
                            response.dialog!!.leftAction!!.action,
                            this,
                            false
                        )
                    },
                    response.dialog!!.leftAction?.label,
                    { _: DialogInterface?, _: Int ->
                        AppLinkUtil.handleDeepLink(
                            response.dialog!!.rightAction!!.action,
                            this,
                            false
                        )
                    },
                    response.dialog!!.rightAction?.label,
                    false
                )
            } else {
                // Single-button form; the tap follows the left action when there is one and opens
                // no link otherwise.
                DialogUtil.showSingleActionDialog(this,
                    response.dialog?.title,
                    response.dialog?.description,
                    { _: DialogInterface?, _: Int ->
                        response.dialog!!.leftAction?.let { leftAction ->
                            AppLinkUtil.handleDeepLink(
                                leftAction.action,
                                this,
                                false
                            )
                        }
                    },
                    response.dialog!!.leftAction?.label
                )
            }
        } else {
            // message stays null unless errorType is no_promo_mobile, ignoring case. A non-empty
            // first message bar text overrides it, but message is only used on the login branch,
            // which also needs that errorType.
            var message = if (TextUtils.isEmpty(response.errorType)
                || !response.errorType
                    .equals(
                        "no_promo_mobile",
                        ignoreCase = true
                    )
            ) null else response.message
            if (response.messageBars != null && response.messageBars!!.isNotEmpty()) {
                if (!TextUtils.isEmpty(response.messageBars!![0].message)) {
                    message = response.messageBars!![0].message
                }
            }

            //for mobile verification
            val otpReason = if (!TextUtils.isEmpty(response.otpReason)) {
                response.otpReason
            } else {
                if (UserStatus.getInstance().loginStatus) "PROMOTION_UPDATE_MOBILE" else "PROMOTION_LOGIN"
            }
            // 2056 for logged-in users, 2057 for others; onActivityResult handles both codes the
            // same way.
            val requestCode =
                if (UserStatus.getInstance().loginStatus) 2056
                else 2057

            // Example: errorType NO_PROMO_MOBILE with message text starts mobile login carrying
            // that text as redirectMessage; the same errorType with no text falls through to the
            // inline message.
            if (!TextUtils.isEmpty(message)
                && !TextUtils.isEmpty(response.errorType)
                && response.errorType.equals("no_promo_mobile", ignoreCase = true)
            ) {
                val args = Bundle()
                args.putString("otpReason", otpReason)
                args.putBoolean("verifyMobileForCart", true)
                args.putString(
                    "redirectMessage", message
                )
                LoginActivity.startMobileLogin(
                    this,
                    "Cart",
                    "Promo code application",
                    "",
                    false,
                    args,
                    requestCode
                )
            } else {
                // Normal error message
                binding.message.text = response.message
                binding.message.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reports how many offers were shown plus the first card's code, merch flag and saving; with a
     * null list the count, first code and code list are null and merch_promo is No.
     */
    internal fun trackOffersViewed(promoItems: List<PromoItemResponse>?) {
        val offersDataMap: LinkedHashMap<String, Any?> =
            LinkedHashMap()
        offersDataMap.put("offer_card_count", promoItems?.size)
        offersDataMap.put("promo_code", promoItems?.firstOrNull()?.promoCode)
        offersDataMap.put(
            "merch_promo",
            if (promoItems?.firstOrNull()?.merchRule == true) "Yes" else "No"
        )
        offersDataMap.put(
            "promotion_discount",
            promoItems?.firstOrNull()?.saving
        )
        offersDataMap.put("total_amount", cartTotalAmount)
        offersDataMap.put(
            "promo_codes",
            promoItems?.map { it.promoCode }
        )
        // A cart total of 0, as when opened without a total, reports Product details; any other
        // total reports Cart.
        offersDataMap.put(
            "from_screen",
            if (cartTotalAmount == 0) "Product details" else "Cart"
        )
        if (productId == null || productId != 0) {
            offersDataMap.put("product_id", productId)
        }
        AnalyticsHelper.trackWithExtras("offers_viewed", offersDataMap, true, true)
    }

    /**
     * appliedHint is true when the tapped card was already applied. Reporting needs the bag's
     * orderDetails; the saving comes from the last list's first case-insensitive match, 0.0 if
     * none matches.
     */
    internal fun trackPromoApplied(appliedHint: String, promoCode: String) {
        if (shoppingBagResponse?.orderDetails != null) {
            val item = promosListResponse?.promoItems?.firstOrNull { promoItem ->
                promoItem.promoCode.isNotEmpty() &&
                        promoItem.promoCode.equals(promoCode, ignoreCase = true)
            }
            val promoValue: Double = item?.saving?.toDouble() ?: 0.0
            AnalyticsHelper.trackPromoCodeResult(
                false,
                promoCode,
                shoppingBagResponse!!.orderDetails!!.productAmount,
                shoppingBagResponse!!.orderDetails!!.totalAmount,
                fromShipping!!,
                promoValue,
                appliedHint,
                shoppingBagResponse!!.promotionData?.orderPromocodes,
                shoppingBagResponse!!.promotionData?.orderPromocodes?.size ?: 0,
                shoppingBagResponse!!.orderDetails!!.discount,
                fromNetAmount!!,
                null,
            )
        }
    }

    /**
     * Called after apply and remove successes with the code held in a field at reply time, not the
     * code of the request itself.
     */
    internal fun trackCartPromos(promoAppliedCode: String?, whatsAppSubscribe: Boolean) {
        // Like trackPromoApplied, tracking is skipped when no bag with orderDetails was passed.
        if (shoppingBagResponse?.orderDetails != null) {
            AnalyticsHelper.trackPromoCodeRemoved(
                shoppingBagResponse!!.promotionData?.orderPromocodes?.size ?: 0,
                shoppingBagResponse!!.orderDetails!!.productAmount,
                shoppingBagResponse!!.orderDetails!!.totalAmount,
                fromShipping!!,
                shoppingBagResponse!!.promotionData?.orderPromocodes,
                promoAppliedCode,
                whatsAppSubscribe,
                null,
                shoppingBagResponse!!.orderDetails!!.discount,
                fromNetAmount!!
            )
        }
    }

    /**
     * A null link does nothing; otherwise the refresh flag is set before leaving, so going back
     * after returning reports RESULT_OK.
     */
    internal fun openViewAllProducts(link: String?) {
        if (link != null) {
            val intent = DeepLinkHelper.getDeepLinkIntent(
                this@PromosActivity,
                link,
                "",
                null,
                null,
                "promos",
                "viewallproductsfrompromos",
                null
            )
            needToRefreshTheCart = true
            startActivity(intent)
        }
    }

    /**
     * Drops every entry whose code equals the given one exactly, in the bag object this activity
     * holds; a null bag or list leaves nothing to change.
     */
    internal fun removePromoFromBag(promoCode: String?) {
        shoppingBagResponse?.promotionData?.orderPromocodes?.removeAll { promoData ->
            promoData.code == promoCode
        }
    }

    /**
     * Without any change the normal back behavior runs and no result is set.
     */
    override fun onBackPressed() {
        if (needToRefreshTheCart) {
            val intent = Intent()
            intent.putExtra("action", "success")
            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Mirrors the first card flagged isApplied in the input: for example the third card applied
     * with saving 150 gives position 2, its code locked in the field, and a label ending in the
     * rupee sign and 150.
     */
    internal fun selectAppliedPromo(promoItems: ArrayList<PromoItemResponse>) {
        appliedItem = promoItems.firstOrNull { it.isApplied }
        if (appliedItem != null) {
            appliedPromoCode = appliedItem!!.promoCode
            appliedPromoPosition = promoItems.indexOf(appliedItem)
            with(binding) {
                offerCodeEditText.setText(appliedItem!!.promoCode)
                offerCodeEditText.isEnabled = false
                appliedPromoLabel.text =
                    "Promo Applied! You saved ${getString(R.string.rupee_symbol)}${appliedItem!!.saving}"
                appliedPromoLabel.visibility = View.VISIBLE
                applyOfferButton.visibility = View.GONE
                removeOfferButton.visibility = View.VISIBLE

            }
        } else {
            // No applied card: the field is editable again and the apply button replaces remove;
            // the field's text is left as it is.
            with(binding) {
                offerCodeEditText.isEnabled = true
                appliedPromoLabel.visibility = View.GONE
                applyOfferButton.visibility = View.VISIBLE
                removeOfferButton.visibility = View.GONE
            }
        }

    }

    companion object {
        /**
         * Packs the caller's values under this class's extra keys; onCreate reads them back, with
         * 0 or 0.0 defaults for absent numbers.
         */
        fun newIntent(
            context: Context,
            totalAmount: Int?,
            fromShipping: Double?,
            fromNetAmount: Double?,
            bagResponse: ShoppingBagResponse?,
            fromScreen: String,
            productId: Int?
        ): Intent {
            val intent = Intent(context, PromosActivity::class.java)
            intent.putExtra(EXTRA_TOTAL_AMOUNT, totalAmount)
            intent.putExtra(EXTRA_SHOPPING_CART_RESPONSE, bagResponse)
            intent.putExtra(EXTRA_FROM_SHIPPING, fromShipping)
            intent.putExtra(EXTRA_FROM_NET_AMOUNT, fromNetAmount)
            intent.putExtra(EXTRA_PRODUCT_VALUE, productId)
            intent.putExtra(EXTRA_FROM_SCREEN, fromScreen)
            return intent
        }

        /** The remove button's action for a typed code, as its own click listener runs it. */
        @JvmStatic
        fun removeTypedPromoCode(activity: PromosActivity) {
            // Needs onCreate to have set binding; an empty field does nothing.
            val value = activity.binding.offerCodeEditText.text
            if (value.toString().length > 0) {
                activity.removePromoCode(value.toString(), activity.appliedPromoPosition)
            }
        }

        /**
         * Keys shared by newIntent and onCreate; changing only one side means that extra is never
         * found.
         */
        private const val EXTRA_SHOPPING_CART_RESPONSE = "SHOPPING_CART_RESPONSE"
        private const val EXTRA_FROM_SHIPPING = "shipping"
        private const val EXTRA_FROM_NET_AMOUNT = "net_amount"
        private const val EXTRA_TOTAL_AMOUNT = "total_amount"
        private const val EXTRA_PRODUCT_VALUE = "product_id"
        private const val EXTRA_FROM_SCREEN = "from_screen"
    }
}
