/*
 * Runs the shopping cart screen. On creation it reads launch extras, asks EventHub for the login
 * status and then merges or reloads the cart through CartViewModel. Each bound cart fills three
 * lists (message bars, products and pricing rows) and drives a checkout button. Taps and deeplinks
 * either call view model actions (merge, reload, dismiss, promo removal, checkout) or send
 * EventHub events that open login, the promo page or tile actions. Results come back through two
 * activity result launchers and the PaymentResultListener callbacks. positionToProcessAfterLogin
 * carries one product position from a login request to its result.
 */
package `in`.zennobex.android.hscart.ui.fragment

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import `in`.zennobex.android.activity.ActivityResultDispatcher
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.components.messagebar.MessageBarAdapter
import `in`.zennobex.android.components.observers.CartResponseEvent
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.observers.OpenPromoPageEvent
import `in`.zennobex.android.components.util.AppUtils
import `in`.zennobex.android.components.util.SpacingItemDecoration
import `in`.zennobex.android.domain.response.base.MessageBar2
import `in`.zennobex.android.hscart.R
import `in`.zennobex.android.hscart.databinding.FragmentCartBinding
import `in`.zennobex.android.hscart.domain.model.Cart
import `in`.zennobex.android.hscart.ui.adapter.CartProductAdapter
import `in`.zennobex.android.hscart.ui.adapter.PricingAdapter
import `in`.zennobex.android.hscart.ui.helper.ProductAnalyticsUtils
import `in`.zennobex.android.hscart.ui.viewmodel.CartViewModel
import `in`.zennobex.android.hscheckout.CheckoutLauncher
import `in`.zennobex.android.hscheckout.events.AddressSelectedEvent
import `in`.zennobex.android.hscheckout.listener.PaymentResultListener
import kotlinx.coroutines.launch
import `in`.zennobex.android.hscart.ui.viewmodel.removePromoCode
import androidx.lifecycle.viewModelScope

/**
 * Also serves as the PaymentResultListener, so payment messages, completion and cancellation are
 * handled by the same cart logic as the screen's own taps.
 */
class CartFragment : BaseHiltFragment(), PaymentResultListener {

    /**
     * Companion values are static, so every CartFragment instance reads and overwrites the same
     * margins and source strings.
     */
    companion object {
        private const val IS_CART_MERGE = "isCartMerge"

        /**
         * Starts as the raw numbers 16 and 4; onCreate replaces both with the pixel offsets of
         * dp16 and dp4, so code running before onCreate sees unscaled values.
         */
        internal var PRODUCT_ITEM_DECORATION_MARGIN = 16
        internal var PRODUCT_RV_MARGIN = 4

        /**
         * Written only when the FROM_SCREEN extra is non-empty, so otherwise it keeps whatever an
         * earlier cart instance stored.
         */
        @JvmField
        var fromScreen: String = ""

        @JvmField
        var fromLocation: String = ""
    }

    /**
     * Serializes the whole Cart to JSON for CartResponseEvent and for the promo page event.
     */
    internal val gson: Gson = Gson()

    val viewModel: CartViewModel by viewModels()
    private lateinit var binding: FragmentCartBinding

    internal lateinit var cartProductsAdapter: CartProductAdapter
    /**
     * Passes the tapped bar along with its action, so a dismiss action can remove exactly that
     * bar.
     */
    private val messageBarAdapter = MessageBarAdapter { action, messageBar ->
        handleDeeplink(messageBar, action)
    }

    /**
     * Each tooltip tap logs analytics, then shows a PricingToolTipFragment that receives the tip
     * under "pricingToolTip", tagged with the class's simple name.
     */
    private val priceAdapter = PricingAdapter { tip ->
        ProductAnalyticsUtils.trackOrderSummaryTooltip(lifecycleScope)
        PricingToolTipFragment().also { fragment ->
            fragment.arguments = Bundle().apply {
                putParcelable("pricingToolTip", tip)
            }
        }.show(childFragmentManager, PricingToolTipFragment::class.java.simpleName)
    }

    // Position of the cart item whose action waits for the login result, -1 if none
    internal var positionToProcessAfterLogin = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PRODUCT_ITEM_DECORATION_MARGIN = resources.getDimensionPixelOffset(R.dimen.dp16)
        PRODUCT_RV_MARGIN = resources.getDimensionPixelOffset(R.dimen.dp4)
        // This local shadows the companion field, which is why the assignment below names
        // CartFragment.fromLocation explicitly. An empty or missing extra leaves the old value in
        // place.
        var fromLocation = activity?.intent?.getStringExtra("FROM_LOCATION")

        if (!fromLocation.isNullOrEmpty()) {
            CartFragment.fromLocation = fromLocation
        }

        var fromScreenIntent = activity?.intent?.getStringExtra("FROM_SCREEN")

        if (!fromScreenIntent.isNullOrEmpty()) {
            fromScreen = fromScreenIntent
        }

        // Defaults to false when there is no activity or no extra. It is stored on the view model
        // so later callbacks (onCancelled, bindCart, handleLoginResult) read one shared flag.
        var isFromBuyNow = false

        activity?.intent?.let {
            isFromBuyNow = it.getBooleanExtra("isFromBuyNow", false)
        }
        viewModel.isFromBuyNow = isFromBuyNow
        // Merges only when the isCartMerge extra is set and the user is logged in. For example, a
        // guest launched with isCartMerge true still gets a plain reload tagged with fromLocation.
        EventHub.commonEvents.requestUserStatus(lifecycleScope) { isLoggedIn ->
            var isCartMerge = false
            val cartMergeIntent = activity?.intent
            if (cartMergeIntent != null) {
                isCartMerge = cartMergeIntent.getBooleanExtra(IS_CART_MERGE, false)
            }
            if (isCartMerge && isLoggedIn) {
                viewModel.mergeCart(showLoading = true)
            } else viewModel.reloadCart(source = CartFragment.fromLocation, cartBack = "Cart load")
        }

    }

    /**
     * A payment message is treated as a deeplink with no message bar. A dismiss action here
     * therefore calls dismissCart and removeMessageBar(null).
     */
    override fun onMessage(s: String?) {
        handleDeeplink(null, s)
    }

    /**
     * After the payment flow finishes, the cart is reloaded from the server under the source
     * "server_redirect".
     */
    override fun onFinished() {
        viewModel.reloadCart(source = "server_redirect", cartBack = "Cart back")
    }


    /**
     * Closes the host activity only in the buy-now flow and only if it is not already finishing.
     * handleLoginResult also calls this when a buy-now login is cancelled.
     */
    override fun onCancelled() {
        activity?.let {
            if (viewModel.isFromBuyNow && !it.isFinishing) it.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without attaching to the container. It is given the view model
        // and viewLifecycleOwner, so data-binding expressions stop updating when the view is
        // destroyed.
        binding = FragmentCartBinding.inflate(
            inflater,
            container,
            false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A failure to load the font is only printed, and the toolbar titles keep their default
        // typeface.
        try {
            context?.also {
                val averta = ResourcesCompat.getFont(it, R.font.averta_bold)

                binding.collapsingToolbar.setExpandedTitleTypeface(averta)
                binding.collapsingToolbar.setCollapsedTitleTypeface(averta)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.btnProceedToCheckout.setText(getString(R.string.proceed_to_checkout))
        binding.btnProceedToCheckout.setTextSize(14f)
        binding.btnProceedToCheckout.setNumberOfDots(4)
        val checkoutMargin = resources.getDimensionPixelSize(R.dimen.dp12)
        binding.btnProceedToCheckout.setRootMargins(
            0, checkoutMargin, 0, checkoutMargin
        )

        binding.rvMessageBars.adapter = messageBarAdapter
        binding.rvMessageBars.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.dp12),
                0,
                resources.getDimensionPixelOffset(R.dimen.dp4),
                true
            )
        )
        // The adapter gets the display width and a CartEventDispatcher built around this fragment.
        cartProductsAdapter = CartProductAdapter(
            viewLifecycleOwner,
            AppUtils.getDisplayWidth(context as ContextWrapper?),
            CartEventDispatcher(this)
        )

        // Only the horizontal margins are replaced, using the pixel value onCreate computed; the
        // existing top and bottom margins are kept.
        val productsLayoutParams = binding.rvCartProducts.layoutParams as ViewGroup.MarginLayoutParams
        productsLayoutParams.setMargins(
            PRODUCT_RV_MARGIN,
            productsLayoutParams.topMargin,
            PRODUCT_RV_MARGIN,
            productsLayoutParams.bottomMargin
        )
        binding.rvCartProducts.layoutParams = productsLayoutParams

        binding.rvCartProducts.adapter = cartProductsAdapter
        binding.rvCartProducts.addItemDecoration(
            SpacingItemDecoration(
                PRODUCT_ITEM_DECORATION_MARGIN
            )
        )
        binding.rvPriceDetails.adapter = priceAdapter
        binding.rvPriceDetails.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.dp8)
            )
        )

        // The clickable span covers the text from offset 56 to the end. The string resource must
        // be at least 56 characters long, or setSpan throws.
        val importantText = getString(R.string.cart_message2)
        val spannableBuilder = SpannableString(importantText)

        spannableBuilder.setSpan(
            ClickableLinkSpan(this),
            56,
            importantText.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        context?.also {
            binding.secureCheckoutMessage.setMessageColor(
                ContextCompat.getColor(
                    it, R.color.black_56
                )
            )
        }
        binding.secureCheckoutMessage.setSpannableMessage(spannableBuilder)
        binding.secureCheckoutMessage.setIcon(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_lock_shield
            )
        )

        // Login from this button carries no transaction id or source, and requestType is false.
        binding.loginButton.setOnClickListener {
            launchLogin(null, null, false)
        }
        // Removes applied promo codes if any exist, otherwise opens the promo page.
        binding.promoActionIcon.setOnClickListener {
            applyPromoOrProceed()
        }
        binding.promoCodeView.setOnClickListener {
            openPromoPage()
        }
        binding.applyPromoText.setOnClickListener {
            openPromoPage()
        }
        // button is nullable, so when it is absent the checkout tap is simply not wired.
        binding.btnProceedToCheckout.button?.setOnClickListener {
            refreshCart()
        }
        binding.mergeCartButton.setOnClickListener {
            viewModel.mergeCart(showLoading = false)
        }

        // A selected address reloads the cart, hands the address response to CheckoutLauncher and
        // then re-runs checkout.
        EventHub.eventBus.observeLifecycle(
            viewLifecycleOwner,
            listOf(AddressSelectedEvent::class.java)
        ) {
            viewModel.reloadCart(source = fromLocation)
            CheckoutLauncher.deliverResponse(this, (it as AddressSelectedEvent).response)
            // The review for the picked address brings the sheet the payment options it allows.
            refreshCart()
        }
        // Observers are attached with viewLifecycleOwner as owner, so they end when the view is
        // destroyed and each call to onViewCreated starts one fresh set.
        viewLifecycleOwner.lifecycleScope.launch { setObservers() }
    }


    /**
     * One collector maps the loading flag onto the checkout button's icons. SetObserversLauncher
     * launches the remaining observers in the same view-lifecycle scope.
     */
    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch { viewModel.uiState.collect { setLoading(it.loading) } }
        with(SetObserversLauncher(this)) { viewLifecycleOwner.lifecycleScope.launchObservers() }
    }

    // Removes the applied order promo codes, or opens the promo page when none is applied
    private fun applyPromoOrProceed() {
        // Removal runs in viewModelScope, so it continues after this view is destroyed. The else
        // branch reuses promoCodeView's click listener, which opens the promo page.
        if (!viewModel.cart.value?.promotionData?.orderPromocodes.isNullOrEmpty()) {
            viewModel.viewModelScope.launch { viewModel.removePromoCode() }
        } else {
            binding.promoCodeView.performClick()
        }
    }

    /**
     * The cart count badge is updated for every call; a null cart or a null item count gives a
     * quantity of 0. Everything after that runs only for a non-null cart whose isCartEmpty is not
     * true, so a null isCartEmpty counts as non-empty.
     */
    internal fun bindCart(cartDetails: Cart?) {
        ProductAnalyticsUtils.trackCartViewed(lifecycleScope, viewModel)
        val activity = activity
        val itemCount = cartDetails?.orderDetails?.itemCount
        val quantity = itemCount.unboxOrZero()
        EventHub.commonEvents.updateCartQuantity(lifecycleScope, activity, quantity)

        if (cartDetails != null && cartDetails.isCartEmpty != true) {
            viewModel.fetchSelectedAddress()
            messageBarAdapter.replaceMessageBars(cartDetails.messageBars.orEmpty())
            priceAdapter.setPricingList(cartDetails.orderSummary?.pricingData.orEmpty())

            // In the buy-now flow every bind goes straight on to checkout.
            if (viewModel.isFromBuyNow) {
                refreshCart()
            }

            // Broadcasts the full cart as JSON to other listeners.
            EventHub.eventBus.sendEvent(
                lifecycleScope,
                CartResponseEvent(
                    gson.toJson(cartDetails)
                )
            )

            // A side's label is kept only when its deeplink host equals proceedToCheckoutDeeplink
            // and the label is non-empty; otherwise it becomes "". For example, a left action with
            // that host and the label "Continue", paired with a right action on another host,
            // gives the labels "Continue" and "". The dialog appears if either label is non-empty
            // and the activity is alive.
            cartDetails.dialog?.let { dialog ->
                val leftUri = AppUtils.parseUri(dialog.leftAction?.action)
                val rightUri = AppUtils.parseUri(dialog.rightAction?.action)
                // A button label is only used when its deeplink leads to checkout
                val leftLabel = leftUri?.takeIf { it.host == getString(R.string.proceedToCheckoutDeeplink) }
                    ?.let { dialog.leftAction?.label?.takeIf { label -> label.isNotEmpty() } }
                    ?: ""
                val rightLabel = rightUri?.takeIf { it.host == getString(R.string.proceedToCheckoutDeeplink) }
                    ?.let { dialog.rightAction?.label?.takeIf { label -> label.isNotEmpty() } }
                    ?: ""
                if (activity != null && !activity.isFinishing &&
                    (leftLabel.isNotEmpty() || rightLabel.isNotEmpty())
                ) {
                    EventHub.commonEvents.showTwoButtonDialog(
                        lifecycleScope, activity,
                        leftLabel, rightLabel, dialog.description.toString(),
                        DialogDismissHandler(this), DialogCancelHandler(this)
                    )
                }
            }
        }
    }

    /**
     * Does nothing when no cart is loaded. Missing shipping or pay amounts are sent as 0.0, while
     * totalAmount is passed as it stands, possibly null.
     */
    private fun openPromoPage() {
        viewModel.cart.value?.let {
            EventHub.eventBus.sendEvent(
                lifecycleScope,
                OpenPromoPageEvent(
                    context,
                    promoLauncher,
                    it.orderDetails?.totalAmount,
                    it.orderDetails?.shipping?.toDouble() ?: 0.0,
                    it.orderDetails?.payAmount?.toDouble() ?: 0.0,
                    gson.toJson(it),
                    "Cart".lowercase(),
                    null
                )
            )
        }
    }

    /**
     * While loading, the button shows its icon state; otherwise it shows the plain state.
     */
    internal fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.btnProceedToCheckout.showWithIcons()
        } else {
            binding.btnProceedToCheckout.showWithoutIcons()
        }
    }

    /**
     * Both launchers are registered during property initialization, before the fragment is
     * created, which registerForActivityResult requires.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleLoginResult(it)
    }

    /**
     * Promo page results are routed to an ActivityResultDispatcher built with this fragment and 4.
     * This launcher is handed to OpenPromoPageEvent.
     */
    private val promoLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultDispatcher(this, 4)::onActivityResult
    )

    /**
     * A buy-now cancel closes the flow through onCancelled. RESULT_OK with a non-empty
     * REDIRECT_ACTION resumes that action and clears the pending position, even for an unknown
     * action. RESULT_OK with no action leaves the position pending. Any other result marks the
     * pending product with loadingState 3 and redraws it.
     */
    private fun handleLoginResult(result: ActivityResult) {
        if (viewModel.isFromBuyNow && result.resultCode == Activity.RESULT_CANCELED) {
            onCancelled()
        } else {
            result.let {
                if (it.resultCode == Activity.RESULT_OK) {
                    val data = it.data
                    val action = data?.getStringExtra("REDIRECT_ACTION")
                    if (action != null && action.isNotEmpty()) {
                        when (action) {
                            "REDIRECT_ADD_TO_WISHLIST" -> {
                                // The handler captures positionToProcessAfterLogin before the
                                // field is reset to -1 below.
                                EventHub.commonEvents.requestUserStatus(
                                    lifecycleScope,
                                    WishlistToggleHandler(
                                        this,
                                        positionToProcessAfterLogin
                                    )
                                )
                            }

                            "REDIRECT_GO_TO_WISHLIST" -> {
                                EventHub.commonEvents.requestUserStatus(
                                    lifecycleScope,
                                    WishlistIconHandler(this)
                                )
                            }

                            "REDIRECT_CHECKOUT_SHEET" -> refreshCart()
                        }
                        positionToProcessAfterLogin = -1

                    }
                } else {
                    if (positionToProcessAfterLogin != -1) {
                        // getOrNull skips positions that are outside the current product list.
                        viewModel.products.value?.getOrNull(positionToProcessAfterLogin)?.let { product ->
                            product.loadingState = 3
                            cartProductsAdapter.notifyItemChanged(positionToProcessAfterLogin)
                        }
                        positionToProcessAfterLogin = -1
                    }
                }
            }

        }
    }


    /**
     * First notifies an item state change with -1 and a CloseAllItemsHandler, then requests
     * checkout with a BuyNowResponseHandler that has no second argument.
     */
    internal fun refreshCart() {
        viewModel.notifyItemStateChanged(-1, CloseAllItemsHandler(this))
        viewModel.proceedToCheckout(BuyNowResponseHandler(this, null))
    }

    /**
     * Null or empty actions are ignored, and dismiss is matched ignoring case. If parsing fails,
     * host stays null, matches none of the resource strings, and the action falls through to
     * sendTileAction.
     */
    internal fun handleDeeplink(messageBar: MessageBar2?, action: String?) {
        if (action != null && action.isNotEmpty()) {
            if (action.equals(getString(R.string.deeplinkDismiss), true)) {
                viewModel.dismissCart()
                messageBarAdapter.removeMessageBar(messageBar)
            } else {
                var host: String? = null
                try {
                    host = Uri.parse(action).host
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (host == getString(R.string.deeplinkCartMerge)) {
                    viewModel.mergeCart(showLoading = true)
                } else if (host == getString(R.string.reviewCartDeeplink)) {
                    viewModel.reloadCart(source = "Dialog action")
                } else if (host == getString(R.string.reviewCartBackDeeplink)) {
                    // Closing the host activity here is how the review-back deeplink leaves the
                    // cart.
                    if (activity != null) requireActivity().finish()
                } else {
                    EventHub.commonEvents.sendTileAction(
                        lifecycleScope, context, action, "", "Cart", "Cart", null
                    )
                }
            }
        }
    }

    /**
     * Null txnId and source are sent as empty strings. The login result returns through
     * loginLauncher to handleLoginResult.
     */
    fun launchLogin(txnId: String?, source: String?, requestType: Boolean) {
        EventHub.commonEvents.openLogin(
            lifecycleScope, context, this.loginLauncher,
            "Cart",
            txnId.orEmpty(),
            source.orEmpty(),
            requestType
        )
    }

    /**
     * Posting to the product list defers the adapter update until after the current call on the UI
     * thread has returned.
     */
    fun postCartItemChanged(position: Int) {
        binding.rvCartProducts.post { notifyItemChanged(position) }
    }


    private fun notifyItemChanged(position: Int) {
        cartProductsAdapter.notifyItemChanged(position)
    }
}
