/*
 * Hosts the product listing screen. onCreate inflates the binding and reads the intent into the
 * view model's page type, id and search data. It then wires the toolbar, the three adapters and
 * the scroll listener, subscribes to cart quantity broadcasts, launches the state collectors and
 * asks for the first page. Listing state lives in the view models so that it survives recreation.
 * Helper classes built with this activity call back into its public update methods to redraw the
 * loader, header, count and badge. The result launchers are fields, so they are registered before
 * the activity starts.
 */
package `in`.zennobex.android.hsplp.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.common.util.GsonProvider
import `in`.zennobex.android.components.observers.CommonEvents
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.core.util.gone
import `in`.zennobex.android.core.util.hide
import `in`.zennobex.android.core.util.show
import `in`.zennobex.android.core.util.visible
import `in`.zennobex.android.domain.model.search.SearchParameters
import `in`.zennobex.android.domain.model.search.SearchSuggestionItem
import `in`.zennobex.android.fragment.ActivityResultDispatcher
import `in`.zennobex.android.hsplp.databinding.ListingViewActivityBinding
import `in`.zennobex.android.hsplp.domain.model.main.ListItemProduct
import `in`.zennobex.android.hsplp.domain.model.main.ListingData
import `in`.zennobex.android.hsplp.ui.adapter.FilterAdapter
import `in`.zennobex.android.hsplp.ui.adapter.MainContentAdapter
import `in`.zennobex.android.hsplp.ui.adapter.StickyFilterAdapter
import `in`.zennobex.android.hsplp.ui.enums.ApplyMode
import `in`.zennobex.android.hsplp.ui.enums.ListingSource
import `in`.zennobex.android.hsplp.ui.fragments.GenieBottomSheetFragment
import `in`.zennobex.android.hsplp.ui.helpers.PlpUiHelpers
import `in`.zennobex.android.hsplp.ui.listeners.ProductListScrollListener
import `in`.zennobex.android.hsplp.ui.uistates.ProductListUiState
import `in`.zennobex.android.hsplp.ui.viewmodel.PLPGenieViewModel
import `in`.zennobex.android.hsplp.ui.viewmodel.ProductListViewModel
import `in`.zennobex.android.hsplp.ui.viewmodel.genieMetadata
import `in`.zennobex.android.hsplp.ui.viewmodel.loadDoorways
import `in`.zennobex.android.hsplp.ui.viewmodel.unWishList
import `in`.zennobex.android.hsplp.ui.viewmodel.wishlistAdd
import `in`.zennobex.android.plpfilters.ui.activity.FiltersActivity
import `in`.zennobex.android.plpfilters.ui.enums.FilterMode

import kotlinx.coroutines.launch

/**
 * Unified product listing (category, brand, boutique and search results). The intent extras pick
 * the listing source; pages load through ProductListViewModel and its listing repository, and
 * the sticky top filters, applied-filter chips, Genie card and filter screen act on the view
 * model's filter manager.
 */
class ProductListActivity : BaseInjectActivity() {

    companion object {
        /**
         * Scrolls the list back to the first row and expands the header again.
         */
        @JvmStatic
        fun resetListScroll(activity: ProductListActivity) {
            activity.binding.mainContentRV.scrollToPosition(0)
            // setExpanded(true) opens the collapsed app bar so the header shows again along with
            // the first row.
            activity.binding.appBar.setExpanded(true)
        }
    }

    /**
     * Set in onCreate before readIntent and setUpViews, which both write to it; any access before
     * that throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ListingViewActivityBinding
    /**
     * viewModels() creates both view models lazily on first access and scopes them to this
     * activity, so they outlive configuration changes.
     */
    internal val viewModel: ProductListViewModel by viewModels()
    internal val plpGenieViewModel: PLPGenieViewModel by viewModels()

    /**
     * These getters read through to the view model on every access, so they always reflect its
     * current analytics object, filter manager, listing data and page type.
     */
    internal val analyticsTracker get() = viewModel.plpAnalytics
    internal val listingManager get() = viewModel.filterManager
    internal val listingData: ListingData? get() = viewModel.listingData
    val screenType: ListingSource get() = viewModel.pageType

    /**
     * The adapters and scroll listener are created in setUpViews and are only valid after onCreate
     * has run.
     */
    lateinit var mainContentAdapter: MainContentAdapter
    internal lateinit var mainContentScrollManager: ProductListScrollListener
    lateinit var appliedFiltersAdapter: FilterAdapter
    lateinit var filterSectionAdapter: StickyFilterAdapter

    /**
     * The filter screen answers with result code 1005; ActivityResultDispatcher applies or clears
     * the returned filters and reloads the first page.
     */
    private val filtersLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback<ActivityResult> { result -> ActivityResultDispatcher(this, 2).onActivityResult(result) }
    )

    /**
     * After a successful login the saved wishlist tap is replayed on the same product.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK &&
            result.data?.getStringExtra("REDIRECT_ACTION") == "REDIRECT_WISHLIST_ITEM"
        ) {
            // The position saved before the login screen opened is looked up again. If it was
            // cleared, or the row at that index is gone or is no longer a product, the replay is
            // dropped without a message.
            val position = viewModel.wishlistProductPosition ?: return@registerForActivityResult
            val product = viewModel.currentItemsList.getOrNull(position) as? ListItemProduct
                ?: return@registerForActivityResult
            // toggleWishlist checks the product's current state, so a product that is still not
            // wishlisted is added.
            toggleWishlist(product, position)
        }
    }

    /**
     * Receives local broadcasts only; it is registered in onCreate and unregistered in onDestroy,
     * so it lives exactly as long as the activity.
     */
    private val cartQuantityObserver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "cart_quantity") {
                // A broadcast without the quantity extra reads as 0, which hides the badge.
                CartBadgeUpdater(this@ProductListActivity)(intent.getIntExtra("quantity", 0))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist and be set as content before readIntent writes the title and
        // setUpViews attaches listeners.
        binding = ListingViewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registering with this activity as the lifecycle owner means the callback is only active
        // while the activity is started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, ExitBackPressCallback(this))

        // readIntent runs before the page-type and id checks below, because it is what sets
        // pageType and plpId.
        readIntent(intent)
        setUpViews()

        LocalBroadcastManager.getInstance(this).registerReceiver(
            cartQuantityObserver,
            IntentFilter().apply { addAction("cart_quantity") }
        )
        // This asks for the current quantity once at start; later changes arrive through the
        // broadcast receiver.
        EventHub.commonEvents.sendEvent(
            lifecycleScope,
            CommonEvents.CommonEvent.GetCartQuantity { quantity -> updateCartBadge(quantity.unboxOrZero()) }
        )

        // The collectors run in their own coroutine; the first page is requested after they are
        // launched.
        lifecycleScope.launch { SetObserversCoroutine(this@ProductListActivity)(this) }

        // After recreation the view model still holds listingData, so the first page is only
        // requested when there is none.
        if (viewModel.listingData == null) {
            viewModel.getListingData(false)
        }
        // Doorways and Genie metadata are loaded only for a PLP with a non-zero id. Boutique and
        // search pages, and a PLP whose id is 0, hide the Genie view instead.
        if (viewModel.pageType == ListingSource.PLP && viewModel.plpId != 0) {
            lifecycleScope.launch { viewModel.loadDoorways() }
            // The metadata observer is bound to this activity's lifecycle, so it stops delivering
            // once the activity is destroyed.
            plpGenieViewModel.genieMetadata(viewModel.plpId).observe(this) { GenieVisibilityObserver(this)(it) }
        } else {
            binding.genie.gone()
        }
    }

    override fun onDestroy() {
        // The receiver is unregistered before super.onDestroy so that no broadcast reaches an
        // activity being torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cartQuantityObserver)
        super.onDestroy()
    }

    /**
     * A positive PRODUCTS_LINK_ID opens a product listing, an INTENT_EXTRA_ID a boutique, and
     * IS_FROM_SEARCH a search result page built from SEARCH_PARAM.
     */
    private fun readIntent(intent: Intent) {
        val extras = intent.extras
        analyticsTracker.readArguments(extras)
        // An absent extra reads as 0, which fails the listId > 0 check and falls through to the
        // next branch.
        val listId = intent.getIntExtra("PRODUCTS_LINK_ID", 0)
        val boutiqueId = intent.getStringExtra("INTENT_EXTRA_ID")
        // The branches are tried in order. An intent with both a positive PRODUCTS_LINK_ID and a
        // boutique id is treated as a PLP, and one matching no branch leaves pageType and plpId as
        // the view model already had them.
        when {
            listId > 0 -> {
                viewModel.pageType = ListingSource.PLP
                viewModel.plpId = listId
            }
            !boutiqueId.isNullOrEmpty() -> {
                viewModel.pageType = ListingSource.BOUTIQUE
                // A non-numeric boutique id such as "abc" leaves plpId at 0.
                viewModel.plpId = boutiqueId.toIntOrNull() ?: 0
            }
            intent.getBooleanExtra("IS_FROM_SEARCH", false) -> {
                viewModel.pageType = ListingSource.SEARCH
                // From API 33 the typed getter is used; older versions use the deprecated one with
                // a safe cast, so an extra of another type gives null.
                val parameters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("SEARCH_PARAM", SearchParameters::class.java)
                } else {
                    @Suppress("DEPRECATION") intent.getSerializableExtra("SEARCH_PARAM") as? SearchParameters
                }
                viewModel.searchPageData.searchParameters = parameters
                viewModel.searchPageData.isFromNewAutoComplete =
                    intent.getBooleanExtra("IS_FROM_NEW_AUTO_COMPLETE", false)
                viewModel.searchPageData.suggestionItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("searchSuggestionData", SearchSuggestionItem::class.java)
                } else {
                    @Suppress("DEPRECATION") intent.getParcelableExtra("searchSuggestionData")
                }
                // The title falls back in order: the explicit search title, then the parameters'
                // displayName, then their name, then an empty string.
                viewModel.searchPageData.searchTitle = intent.getStringExtra("PLP_ON_SEARCH_TITLE")
                    ?: parameters?.displayName ?: parameters?.name ?: ""
                // Search-page links (DeepLinkHelper) carry their query pairs in INTENT_EXTRA_PARAM; an APP_LINK
                // search sends them as its parameters.
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val linkParams = intent.getSerializableExtra("INTENT_EXTRA_PARAM") as? Map<String, Any?>
                // copy replaces searchPageData with a new instance that keeps the fields set
                // above. Each link value is turned into text, so a null value becomes the string
                // "null".
                viewModel.searchPageData = viewModel.searchPageData.copy(
                    extraCategoryParams = linkParams?.mapValues { it.value.toString() }
                )
                // This runs after the copy, so the filter manager sees extraCategoryParams.
                listingManager.buildSearchPageParams(viewModel.searchPageData)
            }
        }
        // The initial title prefers PLP_ON_SEARCH_TITLE over INTENT_EXTRA_TITLE; updateTitleBar
        // may replace it once listing data arrives.
        binding.title.text = intent.getStringExtra("PLP_ON_SEARCH_TITLE")
            ?: intent.getStringExtra("INTENT_EXTRA_TITLE") ?: ""
    }

    private fun setUpViews() {
        setSupportActionBar(binding.toolbar)
        // The toolbar's own title is hidden because binding.title carries the screen title.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The toolbar back button resets analytics and finishes directly, without going through
        // the registered back-press callback.
        binding.backButton.setOnClickListener { clearSessionAndExit() }
        binding.searchIcon.setOnClickListener(HeaderClickListener(this, HeaderClickListener.ACTION_SEARCH))
        binding.noResultLayout.root.setOnClickListener(HeaderClickListener(this, 1))
        binding.shoppingBagIcon.setOnClickListener {
            EventHub.commonEvents.sendEvent(
                lifecycleScope,
                CommonEvents.CommonEvent.OpenCart(this, analyticsTracker.plpType, "Cart Icon Button")
            )
        }
        binding.wishListIcon.setOnClickListener {
            EventHub.commonEvents.openWishList(lifecycleScope, this, analyticsTracker.plpType, "Wishlist icon")
        }
        binding.productCountTickerContainer.setOnClickListener(ClickDispatcher(this, 0))
        binding.genie.setOnClickListener { showFilterFragment(ApplyMode.MANUAL) }

        // Row actions from every view holder come back to this activity through UiEventHandler.
        mainContentAdapter = MainContentAdapter(layoutInflater, UiEventHandler(this))
        // The grid has two spans per row; FullWidthSpanLookup decides how many spans each row
        // takes.
        val gridLayoutManager = GridLayoutManager(this, 2)
        gridLayoutManager.spanSizeLookup = FullWidthSpanLookup(this)
        binding.mainContentRV.layoutManager = gridLayoutManager
        binding.mainContentRV.adapter = mainContentAdapter
        // The tracking helper is passed as a lambda, so it is fetched from the analytics tracker
        // each time the listener needs it.
        mainContentScrollManager = ProductListScrollListener(
            binding,
            viewModel,
            mainContentAdapter,
            { analyticsTracker.getScrollTrackingHelper() },
            AutoLayoutAction(this)
        )
        binding.mainContentRV.addOnScrollListener(mainContentScrollManager)

        appliedFiltersAdapter = FilterAdapter(layoutInflater, FilterSelectionHandler(this))
        // Both filter strips scroll sideways and are not reversed.
        binding.appliedFiltersRV.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.appliedFiltersRV.adapter = appliedFiltersAdapter

        filterSectionAdapter = StickyFilterAdapter(layoutInflater, TopFilterHandler(this))
        binding.stickyFilterRV.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.stickyFilterRV.adapter = filterSectionAdapter
    }

    /**
     * Full-page loader for a first page, error toast, and the no-result layout for an empty page.
     */
    fun applyUiState(state: ProductListUiState) {
        // The full-page loader and the next-page loader are driven by separate flags, so both can
        // change in one state update.
        if (state.loading) binding.loader.show() else binding.loader.hide()
        // The adapter ignores a repeated value, so calling this on every state does not add a
        // second loader row.
        mainContentAdapter.showLoader(state.loadingNextPage)
        if (state.empty) binding.noResultLayout.root.show() else binding.noResultLayout.root.hide()
        // A null or empty message shows no toast.
        state.errorMessage?.takeIf { it.isNotEmpty() }?.let {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * With a banner the header image and its gradient show; without one only the plain title bar.
     */
    fun updateTitleBar(hasBanner: Boolean) {
        // The banner image and its gradient always change visibility together.
        if (hasBanner) {
            binding.headerImage.visible()
            binding.gradientOverlay.visible()
        } else {
            binding.headerImage.gone()
            binding.gradientOverlay.gone()
        }
        // The title prefers the listing's screenName and then the search title. If both are empty,
        // title is null and the text set in readIntent stays.
        val title = viewModel.listingData?.screenName?.takeIf { it.isNotEmpty() }
            ?: viewModel.searchPageData.searchTitle.takeIf { it.isNotEmpty() }
        if (title != null) binding.title.text = title
    }

    /**
     * The header's product count, refreshed with each list the listing shows (a filter or sort
     * changes it while the banner stays the same).
     */
    fun updateProductCount() {
        // With no listing data the total reads as zero.
        val total = viewModel.listingData?.totalRecords.unboxOrZero()
        // Examples: a total of 250 gives "250 products", 1 gives "1 product", and 0 clears the
        // subtitle.
        binding.subtitle.text = if (total > 1) "$total products" else if (total == 1) "1 product" else ""
    }

    fun loadBannerImage(url: String) {
        // Whatever the url, the method ends with updateTitleBar(true), so the header image and
        // gradient become visible.
        binding.headerImage.setImageResource(url)
        binding.headerImage.loadImage()
        updateTitleBar(true)
    }

    /**
     * Counts above 9 show as "9+"; zero hides the badge.
     */
    fun updateCartBadge(cartQuantity: Int) {
        if (cartQuantity > 0) {
            // Examples: 5 shows "5", 12 shows "9+", and 0 or any negative value hides the badge.
            binding.cartQuantity.text = if (cartQuantity > 9) "9+" else cartQuantity.toString()
            binding.cartQuantity.visibility = View.VISIBLE
        } else {
            binding.cartQuantity.visibility = View.GONE
        }
    }

    fun openSort() {
        // Before the first page arrives, sortingOptions is passed as null.
        PlpUiHelpers.showSortFilterBottomSheet(
            listingData?.sortingOptions,
            supportFragmentManager,
            FilterMode.SORT,
            listingManager.filterBottomSheetClickListener
        )
    }

    fun openFilters() {
        analyticsTracker.sendFilterClicked("standard_filters")
        filtersLauncher.launch(
            FiltersActivity.createIntent(this, listingData?.plpFilter, HashMap(viewModel.buildRequestParams()))
        )
    }

    /**
     * Opens the Genie sheet for this listing with the filters applied so far.
     */
    fun showFilterFragment(mode: ApplyMode) {
        // With no listing data or no selected filters, the sheet receives the JSON "[]".
        GenieBottomSheetFragment.show(
            supportFragmentManager,
            viewModel.plpId,
            GsonProvider.getInstance().gson.toJson(listingData?.plpFilter?.selectedFilters ?: emptyList<Any>()),
            mode
        )
    }

    /**
     * Adds a product that is not wishlisted yet, otherwise removes it; the row is rebound on
     * success.
     */
    internal fun toggleWishlist(product: ListItemProduct, position: Int) {
        // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            // A null isWishlisted counts as not wishlisted and leads to an add.
            if (product.isWishlisted == true) {
                viewModel.unWishList(product) { isSuccessful ->
                    if (isSuccessful) {
                        product.isWishlisted = false
                        product.wishlistId = null
                        // position is the index captured when the toggle began; the product object
                        // itself is updated in place.
                        mainContentAdapter.notifyItemChanged(position)
                    }
                }
            } else {
                viewModel.wishlistAdd(product) { isSuccess, wishlistItemId ->
                    if (isSuccess) {
                        product.isWishlisted = true
                        product.wishlistId = wishlistItemId
                        mainContentAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    fun showWishlistLogin(redirectAction: String) {
        // Login goes through loginLauncher, so its result returns to the callback above. That
        // callback replays the wishlist tap only when redirectAction is REDIRECT_WISHLIST_ITEM.
        EventHub.commonEvents.openLogin(
            lifecycleScope,
            this,
            loginLauncher,
            analyticsTracker.plpType,
            "Wishlist button",
            redirectAction,
            false
        )
    }

    /**
     * Sends the pending scroll event and closes the listing.
     */
    fun clearSessionAndExit() {
        // Analytics are reset before finish so that the pending event is handled while the
        // activity still exists.
        analyticsTracker.reset()
        finish()
    }
}
