/*
 * Shows one product's detail screen. It reads the product id and analytics context from the launch
 * intent, builds a grid RecyclerView around a ConcatAdapter, wires the header and bottom buttons,
 * and asks the view model to load the product. setObservers then collects the view model's flows
 * and binds each one to its part of the UI. When pdpData first arrives, the recommendation, footer
 * and doorway adapters are appended, and the scroll listeners and the add-to-bag animation handler
 * are created. Cart counts arrive both from a local broadcast and from a GetCartQuantity event,
 * and both feed updateCartBadge; login results come back through loginLauncher and can replay a
 * wishlist action.
 */
package `in`.zennobex.android.hspdp.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.common.helper.setTextColorHex
import `in`.zennobex.android.common.helper.setTextOrHide
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.common.media.TransformMode
import `in`.zennobex.android.common.model.carousel.ProductItem
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.components.carousel2.CarouselConfigBuilder2
import `in`.zennobex.android.components.observers.CommonEvents
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.core.util.dpToPx
import `in`.zennobex.android.core.util.makeGone
import `in`.zennobex.android.core.util.makeVisible
import `in`.zennobex.android.hspdp.DimenResources
import `in`.zennobex.android.hspdp.DrawableIds
import `in`.zennobex.android.hspdp.StringResourceIds
import `in`.zennobex.android.hspdp.databinding.ProductDetailBinding
import `in`.zennobex.android.hspdp.domain.model.productdetail.Banner
import `in`.zennobex.android.hspdp.domain.model.productdetail.Product
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku
import `in`.zennobex.android.hspdp.domain.model.recommendation.Recommendation
import `in`.zennobex.android.hspdp.helper.AddToBagAnimationHandler
import `in`.zennobex.android.hspdp.helper.ColorWaysHelper
import `in`.zennobex.android.hspdp.helper.DoorWaysTracker
import `in`.zennobex.android.hspdp.helper.GoToTopAnimationHandler
import `in`.zennobex.android.hspdp.helper.SheetAnimationHandler
import `in`.zennobex.android.hspdp.ui.adapter.CarouselAdapter
import `in`.zennobex.android.hspdp.ui.adapter.LoadingFooterAdapter
import `in`.zennobex.android.hspdp.ui.adapter.RecommendationAdapter
import `in`.zennobex.android.hspdp.ui.adapter.TitleAdapter
import `in`.zennobex.android.hspdp.ui.adapter.ViewModelAdapter
import `in`.zennobex.android.hspdp.ui.adapter.decorations.GridSpacingDecoration
import `in`.zennobex.android.hspdp.ui.dialog.SizeSelectionDialog
import `in`.zennobex.android.hspdp.ui.enums.PdpEvent
import `in`.zennobex.android.hspdp.ui.listeners.GoToTopScrollListener
import `in`.zennobex.android.hspdp.ui.listeners.LoadMoreScrollListener
import `in`.zennobex.android.hspdp.ui.listeners.PdpImpressionTracker
import `in`.zennobex.android.hspdp.ui.model.PdpDataResult
import `in`.zennobex.android.hspdp.ui.states.ProductDetailUiState
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProductDetailActivity : InjectableActivity() {
    /**
     * Scoped to this activity by viewModels(). It is internal, like binding, concatAdapter and the
     * helpers below, so the handler classes built with this activity can reach it.
     */
    internal val viewModel: ProductDetailViewModel by viewModels<ProductDetailViewModel>()
    internal lateinit var binding: ProductDetailBinding
    /**
     * Holds only productDetailsAdapter at first. Later adapters are appended in call order: title,
     * recommendation list, optional loading footer, then doorways.
     */
    internal lateinit var concatAdapter: ConcatAdapter
    private lateinit var addToBagAnimationHandler: AddToBagAnimationHandler
    private lateinit var doorWaysAdapter: CarouselAdapter
    private lateinit var productDetailsAdapter: ViewModelAdapter
    /**
     * These three adapters stay null when the first pdpData has no recommendation data, so every
     * ?. call on them does nothing in that case.
     */
    private var titleAdapter: TitleAdapter? = null
    internal var productListAdapter: RecommendationAdapter? = null
    private var ctaButtonAdapter: LoadingFooterAdapter? = null
    internal var colorWaysHelper: ColorWaysHelper? = null
    internal lateinit var sheetAnimationHandler: SheetAnimationHandler
    /**
     * Listens for local "cart_quantity" broadcasts. A missing "quantity" extra reads as 0, which
     * hides the badge. It is registered in onCreate and unregistered in onDestroy.
     */
    private val cartQuantityObserver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent?,
            ) {
                if (intent?.action == "cart_quantity") {
                    val cartQuantity = intent.getIntExtra("quantity", 0)
                    updateCartBadge(cartQuantity)
                }
            }
        }

    /**
     * Registered as a field because an activity-result launcher must be registered before the
     * activity reaches STARTED. On RESULT_OK, the REDIRECT_ACTION extra picks which wishlist
     * action to resume; a missing or unknown value does nothing.
     */
    private val loginLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // REDIRECT_WISHLIST replays a click on the header wishlist button, which runs
                // toggleWishList again, now with the user logged in.
                result.data?.getStringExtra("REDIRECT_ACTION")?.let { redirectActionType ->
                    when (redirectActionType) {
                        "REDIRECT_WISHLIST_ITEM" -> productListAdapter?.invokeSavedWishListAction()
                        "REDIRECT_WISHLIST" -> binding.wishlist.performClick()
                        "REDIRECT_WISHLIST_SCREEN" ->
                            EventHub.commonEvents
                                .openWishList(
                                    lifecycleScope,
                                    this@ProductDetailActivity,
                                    "Product details",
                                    "Wishlist button",
                                )
                    }
                }
            } else {
                // On any result other than OK, the saved item action is dropped so a later login
                // cannot replay it.
                productListAdapter?.clearSavedWishListAction()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated first because every later setup step touches its views.
        binding = ProductDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.pdpAnalytics.readFromBundle(intent.extras)
        // If there is no PRODUCT_ID extra, toString() on the null result gives the text "null",
        // and that text becomes the id passed to getProduct.
        viewModel.productId = intent?.getStringExtra(PRODUCT_ID).toString()
        // Must exist before ViewModelAdapter, ColorWaysHelper and GoToTopAnimationHandler, which
        // all take it.
        sheetAnimationHandler = SheetAnimationHandler(binding, this@ProductDetailActivity, viewModel)

        onBackPressedDispatcher.addCallback(BackPressCallback(this))

        productDetailsAdapter =
            ViewModelAdapter(
                viewModel,
                sheetAnimationHandler,
            )
        concatAdapter = ConcatAdapter(productDetailsAdapter)

        binding.pdpContentRv.apply {
            addItemDecoration(
                GridSpacingDecoration(
                    rowSpacing = dpToPx(4),
                    columnSpacing = dpToPx(12),
                ),
            )
            (layoutManager as GridLayoutManager).spanSizeLookup =
                ProductSpanSizeLookup(this@ProductDetailActivity)
            adapter = concatAdapter
        }

        // The back arrow goes through the dispatcher, so the registered BackPressCallback handles
        // it just like the system back gesture.
        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.shoppingBag.setOnClickListener { openCart("Cart button", false) }
        binding.wishlist.setOnClickListener {
            toggleWishList()
        }
        binding.imageCarousel.setOnItemClickListener(OpenFullScreenLambda(this))
        binding.exploreCollections.setOnClickListener {
            sheetAnimationHandler.setSheetState(BottomSheetBehavior.STATE_EXPANDED)
        }
        binding.addToBagBtn.setOnClickListener {
            addToCart()
        }
        // Buy now shares the add-to-bag path and passes fromBuyNow = true through the dialog, the
        // add call and the animation.
        binding.buyNowBtn.setOnClickListener {
            addToCart(true)
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(
            cartQuantityObserver,
            IntentFilter().apply {
                addAction("cart_quantity")
            },
        )
        // Asks once for the current cart count. A null quantity is unboxed to 0, which hides the
        // badge.
        EventHub.commonEvents.sendEvent(
            lifecycleScope,
            CommonEvents.CommonEvent.GetCartQuantity { quantity -> updateCartBadge(quantity.unboxOrZero()) },
        )

        // setObservers suspends inside coroutineScope until every collector ends, so collection
        // lasts for the life of lifecycleScope.
        lifecycleScope.launch { setObservers() }

        viewModel.getProduct(viewModel.productId)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cartQuantityObserver)
        super.onDestroy()
    }

    override fun onStop() {
        // Runs on each stop, so the scrolled-image count can be reported more than once during a
        // single visit.
        viewModel.pdpAnalytics.trackImagesScrolled(binding.imageCarousel.uniqueImagesScrolled)
        super.onStop()
    }

    /**
     * Shows the first banner whose position is "TOP", ignoring case. For example, positions
     * ["bottom", "Top"] pick the second banner. A null or empty list, or a list with no TOP
     * banner, hides the view. A null actionUri is sent as an empty string.
     */
    private fun bindTopBanner(banners: List<Banner>?) {
        if (banners.isNullOrEmpty()) {
            binding.topBanner.visibility = View.GONE
            return
        }

        val banner =
            banners.firstOrNull {
                "TOP".equals(it.position, ignoreCase = true)
            } ?: run {
                binding.topBanner.visibility = View.GONE
                // This return leaves bindTopBanner itself, not just the run block.
                return
            }

        sheetAnimationHandler.setTopBannerAvailable()
        binding.topBanner.setOnClickListener {
            EventHub.commonEvents.sendTileAction(lifecycleScope, this, banner.actionUri ?: "", "", "Product details", null)
        }
        binding.topBanner.setImageResource(banner.media?.url)
        binding.topBanner.visibility = View.VISIBLE
    }

    private fun bindMediaCarousel(product: Product) {
        val carouselConfiguration =
            CarouselConfigBuilder2.build {
                arTransformation = TransformMode.APP_CONFIG
                setImages(product.media)
                placeHolder = ContextCompat.getDrawable(this@ProductDetailActivity, DrawableIds.default_icon)
            }
        binding.imageCarousel.setConfiguration(carouselConfiguration)
    }

    /**
     * The sold-out flag comes from the view model, not from product, and only the first visual cue
     * is used. If the product is sold out but has no cues, the view keeps whatever visibility it
     * had. bgColor must be a string Color.parseColor accepts, such as #RRGGBB, or it throws.
     */
    private fun updateSoldOutCue(product: Product) {
        val isSoldOut = viewModel.isSoldOut()
        if (isSoldOut) {
            product.visualCues?.elementAtOrNull(0)?.let { visualCue ->
                val backgroundDrawable =
                    GradientDrawable().apply {
                        setColor(Color.parseColor(visualCue.bgColor))
                        cornerRadius = resources.getDimension(DimenResources.dp4)
                    }
                binding.soldOutCue.setTextColorHex(visualCue.textColor)
                binding.soldOutCue.background = backgroundDrawable
                binding.soldOutCue.visibility = View.VISIBLE
            }
        } else {
            binding.soldOutCue.visibility = View.GONE
        }
    }

    /**
     * Runs on every productDetail emission, including null ones. Tracking meta is set even when
     * there are no variants, and a new ColorWaysHelper replaces the old one on each emission that
     * has variants.
     */
    private fun bindColorVariants(product: Product?) {
        if (product == null) return
        val colorVariants = product.colorVariants
        viewModel.pdpAnalytics.setColorVariantsTrackingMeta(product.trackingMeta)
        if (colorVariants?.variants.isNullOrEmpty()) {
            binding.colorsWaysLayout.container.makeGone()
        } else {
            binding.colorsWaysLayout.container.makeVisible()
            colorWaysHelper =
                ColorWaysHelper(
                    this@ProductDetailActivity,
                    colorVariants,
                    viewModel,
                    sheetAnimationHandler,
                    binding,
                    ColorVariantClickHandler(this),
                )
        }
    }

    /**
     * Appends each recommendation page to the list and stops the footer spinner. The "see more"
     * footer stays visible only while another page exists and getPdpInfo() is non-null.
     */
    private fun bindRecommendations(recommendation: Recommendation?) {
        if (recommendation == null) return
        titleAdapter?.setTitle(recommendation.heading)
        productListAdapter?.appendProducts(
            recommendation.data,
            recommendation.feature,
        )
        ctaButtonAdapter?.hideLoading()
        if (viewModel.productRecommendation.value
                ?.nextPageAvailable == true &&
            viewModel.getPdpInfo() != null
        ) {
            ctaButtonAdapter?.setVisible(true)
        } else {
            ctaButtonAdapter?.setVisible(false)
        }
    }

    /**
     * With no active sku, only the size dialog opens. Its choice comes back as
     * OnSkuSelectedFromDialog in setObservers, which sets the sku and calls this method again with
     * the same fromBuyNow. On success, the sku is marked added, the animation runs with the first
     * media url, and the cart count is pushed out.
     */
    private fun addToCart(fromBuyNow: Boolean = false) {
        if (!viewModel.isActiveSkuSelected()) {
            SizeSelectionDialog
                .newInstance(fromBuyNow)
                .show(supportFragmentManager, SizeSelectionDialog::class.simpleName)
            return
        }
        viewModel.addToBag(fromBuyNow) { response ->
            viewModel.markSkuAddedToBag()
            val imageUrl = viewModel.productDetail.value?.media?.elementAtOrNull(0)?.url
            // addToBagAnimationHandler is lateinit and is assigned in setupScrollListeners, which
            // runs only after a non-null pdpData has been collected.
            addToBagAnimationHandler.performAddToCartAnimation(imageUrl, fromBuyNow)
            val pdpAnalytics = viewModel.pdpAnalytics
            // Reads the USP entry as a list; as? yields null if it is absent or is not a List.
            val uspList = pdpAnalytics.getPdpProperties()["aplus_usp_list"] as? List<*>
            val attributes = LinkedHashMap<String, Any>()
            attributes.putAll(pdpAnalytics.getPdpProperties())
            // The properties are copied, and aplus_usp_list is written as comma-joined text
            // through putIfNotEmpty. For example, ["a", "b"] becomes "a,b". The copy then becomes
            // the new pdpProperties for this and later events.
            attributes.putIfNotEmpty("aplus_usp_list", uspList?.joinToString(","))
            pdpAnalytics.pdpProperties = attributes
            pdpAnalytics.trackEvent("product_added_to_cart", attributes)
            EventHub.commonEvents.sendEvent(lifecycleScope, CommonEvents.CommonEvent.SetCartQuantity(this, response.cartItemQty))
        }
    }

    private fun bindDoorways(pdpData: PdpDataResult) {
        // Skips the doorways when the carousel has no items. The adapter's lambda reads
        // productDetail at call time, so it sees the product as it is then.
        if (pdpData.doorWays?.carousel?.items.isNullOrEmpty()) return
        val doorWays = pdpData.doorWays ?: return
        doorWaysAdapter =
            CarouselAdapter(doorWays) { viewModel.productDetail.value }
        concatAdapter.addAdapter(doorWaysAdapter)
        val product = viewModel.productDetail.value
        DoorWaysTracker.sendDoorwaysEvent(false, product?.id, product?.productName, doorWays)
    }

    /**
     * A null sku leaves the button text as it was.
     */
    private fun updateAddToBagText(sku: Sku?) {
        sku?.let {
            if (it.isAddedToBag) {
                binding.addToBagBtn.text = getString(StringResourceIds.go_to_bag_txt)
            } else {
                binding.addToBagBtn.text = getString(StringResourceIds.add_to_bag_txt)
            }
        }
    }

    /**
     * Builds the recommendation section only when the first page has data, then gives that page to
     * the view model. It also fills the product name and image views whose ids start with stt.
     */
    private fun bindProductList(pdpData: PdpDataResult) {
        val recommendation = pdpData.recommendations ?: return
        if (recommendation.data.isNullOrEmpty()) return
        titleAdapter = TitleAdapter()
        productListAdapter =
            RecommendationAdapter(
                layoutInflater,
                viewModel.recommendedProducts,
                viewModel.pdpAnalytics,
                WishListClickLambda(this),
            )
        titleAdapter?.let {
            concatAdapter.addAdapter(it)
        }
        productListAdapter?.let {
            concatAdapter.addAdapter(it)
        }
        if (recommendation.nextPageAvailable == true) {
            // When doorways follow the list, more pages load through a "see more" footer button.
            // Otherwise they load by scrolling, and the listener loads only while not loading and
            // while another page exists.
            if (!pdpData.doorWays?.carousel?.items.isNullOrEmpty()) {
                ctaButtonAdapter =
                    LoadingFooterAdapter(SeeMoreClickLambda(this))
                ctaButtonAdapter?.let { concatAdapter.addAdapter(it) }
            } else {
                binding.pdpContentRv.addOnScrollListener(
                    LoadMoreScrollListener(
                        onLoadMore = LoadMoreRecommendationsLambda(this),
                        isLoading = { viewModel.uiState.value.loading },
                        hasMore = { viewModel.productRecommendation.value?.nextPageAvailable == true },
                    ),
                )
            }
        }
        viewModel.handleProductRecommendations(recommendation)
        pdpData.productDetail?.product?.let { product ->
            binding.sttProductName.setTextOrHide(product.productName)
            binding.sttProductImage.apply {
                setPlaceHolder(ContextCompat.getDrawable(this@ProductDetailActivity, DrawableIds.default_icon))
                setImageResource(product.media?.elementAtOrNull(0)?.url)
            }
        }
    }

    private fun iconForConnection(state: Boolean) {
        val isFavorited = state
        if (isFavorited) {
            binding.wishlist.setImageResource(DrawableIds.wishlisted)
        } else {
            binding.wishlist.setImageResource(DrawableIds.unwishlisted)
        }
    }

    /**
     * A logged-out user is sent to login with REDIRECT_WISHLIST. A logged-in user toggles the
     * wishlist for the loaded product, using the absolute price (null gives 0), the current
     * wishlist flag and the active sku id. Nothing happens before productDetail has loaded.
     */
    private fun toggleWishList() {
        if (AppPreferences.isLogin) {
            viewModel.productDetail.value?.let { product ->
                viewModel.toggleWishList(product.id, product.price?.absoluteValue.unboxOrZero(), product.wishList, viewModel.activeSku.value?.skuId, WishListStatusHandler(product, this))
            }
        } else {
            openLogin("REDIRECT_WISHLIST")
        }
    }

    /**
     * Handles the wishlist heart on a recommendation item at the given adapter position. No sku id
     * is sent, and WishListItemUpdater is given the position and item for the result.
     */
    internal fun onWishListItemClicked(
        position: Int,
        item: ProductItem,
    ) {
        if (AppPreferences.isLogin) {
            viewModel.toggleWishList(
                item.id,
                item.price?.absoluteValue.unboxOrZero(),
                item.wishList,
                null,
                WishListItemUpdater(this, position, item),
            )
        } else {
            // Remember the item so the action can be replayed after login
            productListAdapter?.saveWishListAction(position, item)
            openLogin("REDIRECT_WISHLIST_ITEM")
        }
    }

    /**
     * Passing loginLauncher makes the login result return to the callback above with
     * redirectAction in REDIRECT_ACTION.
     */
    private fun openLogin(redirectAction: String) {
        EventHub.commonEvents.openLogin(
            lifecycleScope,
            this,
            loginLauncher,
            "Product details",
            "Wishlist button",
            redirectAction,
            false,
        )
    }

    /**
     * buyNow picks the buy-now cart entry; both branches report "Product details" as the source
     * screen.
     */
    internal fun openCart(
        fromLocation: String,
        buyNow: Boolean,
    ) {
        if (buyNow) {
            EventHub.commonEvents.openCartForBuyNow(
                lifecycleScope,
                this@ProductDetailActivity,
                "Product details",
                fromLocation,
            )
        } else {
            EventHub.commonEvents.openCart(
                lifecycleScope,
                this@ProductDetailActivity,
                "Product details",
                fromLocation,
            )
        }
    }

    /**
     * Each flow gets its own child coroutine, so a suspended collector never blocks the others.
     * pdpData has two collectors: one binds the banner even for null, and one handles non-null
     * data only.
     */
    private suspend fun setObservers() {
        coroutineScope {
            launch {
                viewModel.productDetail.collect { product ->
                    bindColorVariants(product)
                    if (product != null) {
                        bindMediaCarousel(product)
                        updateSoldOutCue(product)
                    }
                }
            }
            launch { viewModel.pdpData.collect { bindTopBanner(it?.productDetail?.banners) } }
            launch { viewModel.uiState.collect { updateLoadingState(it) } }
            launch {
                viewModel.pdpData.filterNotNull().collect { pdpData ->
                    onPdpDataLoaded(pdpData)
                    setupScrollListeners(pdpData)
                }
            }
            launch { viewModel.productRecommendation.collect { bindRecommendations(it) } }
            launch { viewModel.activeSku.collect { updateAddToBagText(it) } }
            launch { viewModel.wishListed.collect { iconForConnection(it) } }
            launch {
                // A size picked in the size dialog becomes the active sku, then the add that
                // opened the dialog goes on.
                viewModel.uiEvent.collect { event ->
                    if (event is PdpEvent.OnSkuSelectedFromDialog) {
                        viewModel.updateActiveSku(event.sku, skipSelection = false)
                        addToCart(event.fromBuyNow)
                    }
                }
            }
        }
    }

    /**
     * Shows at most one digit plus a plus sign. For example, 12 shows "9+" and 3 shows "3". Zero
     * or a negative count hides the badge.
     */
    private fun updateCartBadge(cartQuantity: Int) {
        if (cartQuantity > 0) {
            if (cartQuantity > 9) {
                binding.cartQuantity.text = "9+"
            } else {
                binding.cartQuantity.text = cartQuantity.toString()
            }
            binding.cartQuantity.visibility = View.VISIBLE
        } else {
            binding.cartQuantity.visibility = View.GONE
        }
    }

    private fun updateLoadingState(uiState: ProductDetailUiState) {
        if (uiState.loading) {
            binding.loader.visibility = View.VISIBLE
        } else {
            // Hiding is posted to the RecyclerView's message queue, so it runs after work already
            // queued on the main thread rather than right away.
            binding.pdpContentRv.post { hideLoader() }
        }
        // The error layout is driven separately from loading, so both can be visible at once.
        if (uiState.error) {
            binding.errorLayout.visibility = View.VISIBLE
        } else {
            binding.errorLayout.visibility = View.GONE
        }
    }

    private fun hideLoader() {
        binding.loader.visibility = View.GONE
    }

    /**
     * Runs on each non-null pdpData emission, tracking a product view and then appending the list
     * adapters before the doorway adapter.
     */
    private fun onPdpDataLoaded(pdpData: PdpDataResult) {
        viewModel.pdpAnalytics.trackProductViewed()
        bindProductList(pdpData)
        bindDoorways(pdpData)
    }

    /**
     * The go-to-top handler exists only when the first recommendation page has data. The scroll
     * listener is always added so impressions are tracked either way.
     */
    private fun setupScrollListeners(pdpData: PdpDataResult) {
        addToBagAnimationHandler = AddToBagAnimationHandler(binding, this, BuyNowPromptHandler(this))
        val pdpImpressionTracker =
            PdpImpressionTracker(
                pdpAnalytics = viewModel.pdpAnalytics,
                getProductDetails = ProductSupplier(this),
                getDoorwaysCarousel = DoorWaysCarouselSupplier(this),
            )
        val data = pdpData.recommendations?.data
        val goTopAnimationHandler =
            if (data.isNullOrEmpty()) {
                null
            } else {
                GoToTopAnimationHandler(
                    this,
                    binding,
                    sheetAnimationHandler,
                    productListAdapter,
                    concatAdapter,
                )
            }
        binding.pdpContentRv.addOnScrollListener(
            GoToTopScrollListener(pdpImpressionTracker, goTopAnimationHandler),
        )
    }

    /**
     * createIntent puts the product id first and then merges the caller's extras with putExtras.
     * An extras bundle that holds the same key therefore replaces the id.
     */
    companion object Launcher {
        private const val PRODUCT_ID = "INTENT_EXTRA_ID"

        fun createIntent(
            context: Context,
            productId: String,
            extras: Bundle?,
        ): Intent =
            Intent(context, ProductDetailActivity::class.java).apply {
                putExtra(PRODUCT_ID, productId)
                extras?.let(::putExtras)
            }
    }
}
