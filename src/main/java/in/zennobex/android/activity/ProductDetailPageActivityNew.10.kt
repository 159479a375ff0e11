package `in`.zennobex.android.activity

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.appindexing.internal.zzc
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.base.ProductDetailBaseActivity
import `in`.zennobex.android.adapter.ProductImageCarouselAdapter
import `in`.zennobex.android.adapter.RecommendationAdapter
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.attribution.AttributionData
import `in`.zennobex.android.attribution.DoorwayAttributionHelper
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.common.helper.ScrollTrackingHelper
import `in`.zennobex.android.common.model.ScrollEventDataModel
import `in`.zennobex.android.components.carousel.AutoScrollPager
import `in`.zennobex.android.components.util.SearchResourcesManager
import `in`.zennobex.android.core.util.CtrStore
import `in`.zennobex.android.databinding.ExpandableListBinding
import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel
import `in`.zennobex.android.helper.ActivityHelper
import `in`.zennobex.android.interfaces.SortMarkerCallback
import `in`.zennobex.android.listener.ItemScrollListener
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.ui.autocomplete.SearchAutocompleteActivity
import `in`.zennobex.android.util.MemoryMonitor
import `in`.zennobex.android.fragment.PinCodeBottomSheet2

class ProductDetailPageActivityNew : ProductDetailBaseActivity(),
        View.OnClickListener, MemoryMonitor.MemoryListener, SortMarkerCallback,
        ItemScrollListener.ScrollTagTarget, ScrollTrackingHelper.DepthCalculator,
        GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {

    private var productName: TextView? = null
    private var wishlistTextView: TextView? = null
    private var soldOutPrompt: TextView? = null
    private var seeAllPromo: TextView? = null
    private var shareTheProduct: LinearLayout? = null
    private var addToCart: Button? = null
    private var buyNow: Button? = null
    private var similarTag: RelativeLayout? = null
    private var recommendedBoutiqueContainer: CardView? = null
    private var soldOutSizeMessageContainer: LinearLayout? = null

    private var mHorizontalScrollRecyclerView: RecyclerView? = null
    private var mHorizontalScrollData: ScrollEventDataModel? = null
    private var mScrollHelper: ScrollTrackingHelper? = null
    private var recyclerItemScrollListener: ItemScrollListener? = null

    /*PEople Also like related variables*/
    private var peopleAlsoLikeHorizontalScrollView: RecyclerView? = null
    private var peopleAlsoLikeRecommendedProductsAdapter: RecommendationAdapter? = null
    private var peopleAlsoLikeRecyclerItemScrollListener: ItemScrollListener? = null
    private var peopleAlsoLikeScrollData: ScrollEventDataModel? = null
    private var peopleAlsoLikeScrollHelper: ScrollTrackingHelper? = null
    private var showPeopleAlsoLikeCarousel: Boolean = false

    private var mProductId: Int = 0

    private var doorwaysCarousel: PageCarousel? = null
    private var carouselScrollDepth: HashMap<Int, Int>? = null

    private var screenId: String? = null
    private var enterPinCodeFragment: PinCodeBottomSheet2? = null
    private var fromLogin: Boolean = false
    private var loggedInFromCart: Boolean = false
    private var fromLoginForReminder: Boolean = false
    private var shouldATCBottomVisible: Boolean = false

    private var pdpImageHeaderLoopingAdapter: ProductImageCarouselAdapter? = null // header image

    private var mRecommendedProductsAdapter: RecommendationAdapter? = null

    private var localAttributionData: AttributionData? = null
    private var autoScrollPager: AutoScrollPager? = null
    private var isFromBuyNowBtn: Boolean = false

    var binding: ExpandableListBinding? = null

    override fun onDestroy() {
        CtrStore.removeFlag(screenId)
        MemoryMonitor.getInstance().stop()
        if (SearchResourcesManager.getInstance() != null)
            SearchResourcesManager.resetInstance()
        recommendedBoutiqueContainer?.setOnClickListener(null)
        pdpImageHeaderLoopingAdapter?.setSeeSimilarClickListener(null)
        similarTag?.setOnClickListener(null)
        mHorizontalScrollRecyclerView?.setAdapter(null)
        autoScrollPager?.setAdapter(null)
        carouselScrollDepth?.clear()
        // The binding is assumed to be set by this point; a null binding throws here, before the
        // pin-code listeners and scroll listeners below are released.
        binding!!.expandableList?.setOnGroupClickListener(null)
        enterPinCodeFragment?.let {
            it.clearDeliveryPinCodeResponseListener(null)
            it.setPinCodeResponseListener(null)
            enterPinCodeFragment = null
        }
        // Scroll listeners are removed only when both the RecyclerView and its listener exist.
        mHorizontalScrollRecyclerView?.let { recyclerView ->
            recyclerItemScrollListener?.let { it1 ->
                recyclerView.removeOnScrollListener(it1)
            }
        }
        peopleAlsoLikeHorizontalScrollView?.let { recyclerView ->
            peopleAlsoLikeRecyclerItemScrollListener?.let { it1 -> recyclerView.removeOnScrollListener(it1) }
        }
        seeAllPromo?.setOnClickListener(null)

        pdpImageHeaderLoopingAdapter = null
        mRecommendedProductsAdapter = null
        peopleAlsoLikeRecommendedProductsAdapter = null
        // The base class is destroyed last, after this class has dropped its own listeners and
        // adapters.
        super.onDestroy()
    }

    /**
     * Tracking stops when the window detaches, which may happen before onDestroy.
     */
    override fun onDetachedFromWindow() {
        mScrollHelper?.stopTracking()
        peopleAlsoLikeScrollHelper?.stopTracking()
        super.onDetachedFromWindow()
    }

    /**
     * The first parameter of <code>onFling</code> is the touch-down event (the down motion that
     * started the fling) and second parameter is the current move event (the current location of the underlying down event).
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent?,
                         velocityX: Float, velocityY: Float): Boolean {
        // Returning false leaves the gesture unconsumed; the request only stops the parent views
        // from stealing horizontal swipes from either carousel.
        mHorizontalScrollRecyclerView?.parent?.requestDisallowInterceptTouchEvent(true)
        peopleAlsoLikeHorizontalScrollView?.parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only intents that carry either action flag replace the current intent and rebuild the
        // screen; any other intent is ignored after the base handling.
        if (intent?.getBooleanExtra("EXTERNAL_ACTION", false) == true || intent?.getBooleanExtra("INTERNAL_ACTION", false) == true) {
            setIntent(intent)
            recreate()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionbar_wishlist -> {
                ActivityHelper.redirectToScreen(this, "Product details", "REDIRECT_WISHLIST_SCREEN", 2059)
            }
            R.id.actionbar_search -> {
                trackProductShareClicked("Search icon")
                val searchIntent = SearchAutocompleteActivity.createIntent(this, 0, "Product details", "Search icon", "Search")
                AnalyticsHelper.getInstance().trackSearchClicked("Product details", "Search icon")
                OrderAttributionHelper.getInstance().addAttributionData("Search", null, 0, null, null, null, null, null, null, null)
                startActivity(searchIntent)
            }
        }
        // Both handled items still fall through to the base handler, so its result decides whether
        // the event counts as consumed.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        MemoryMonitor.getInstance().stop()
        super.onPause()
        // Scroll data is sent only while the activity stays alive; a finishing activity skips it.
        // The people-also-like carousel reports only when it is shown.
        mHorizontalScrollData?.let { scrollData ->
            mScrollHelper?.let { scrollHelper ->
                if (!isFinishing) {
                    addScrollEventData(scrollHelper, scrollData, false)
                }
            }
        }
        peopleAlsoLikeScrollData?.let { scrollData ->
            peopleAlsoLikeScrollHelper?.let { scrollHelper ->
                if (!isFinishing && showPeopleAlsoLikeCarousel) {
                    addScrollEventData(scrollHelper, scrollData, true)
                }
            }
        }
        // Each doorway depth is logged once with a second value of 0, then the map is cleared so a
        // later pause does not log the same depths again.
        carouselScrollDepth?.let { scrollDepth ->
            for (entry in scrollDepth.entries) {
                DoorwayAttributionHelper.logDoorwaysScrollEvent(doorwaysCarousel, entry.value, 0, mProductId, selectedSku.productName)
            }
            scrollDepth.clear()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            val shareMenuItem = menu.findItem(R.id.actionbar_share)
            val searchMenuItem = menu.findItem(R.id.actionbar_search)
            // Share stays hidden and search visible whenever the menu is prepared; a missing item
            // is skipped.
            shareMenuItem?.isVisible = false
            searchMenuItem?.isVisible = true
        }
        return true
    }

    override fun onResume() {
        MemoryMonitor.getInstance().setMemoryListener(this)
        MemoryMonitor.getInstance().start()
        // Resuming after a login finishes the action that asked for it; cart wins over reminder,
        // and wishlist is the fallback when neither flag is set.
        if (fromLogin && UserStatus.getInstance().loginStatus) {
            when {
                loggedInFromCart -> {
                    addProductToCart(false)
                }
                fromLoginForReminder -> {
                    addProductReminder()
                }
                else -> {
                    addProductToWishlist()
                }
            }
        }
        // The saved attribution is restored on every resume so orders placed from here are tied to
        // this product page.
        OrderAttributionHelper.getInstance().setCurrentOrderAttributionData(localAttributionData)
        super.onResume()
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?,
                          distanceX: Float, distanceY: Float): Boolean {
        // This is the same parent intercept request as in onFling, so a slow drag behaves like a
        // fling.
        mHorizontalScrollRecyclerView?.parent?.requestDisallowInterceptTouchEvent(true)
        peopleAlsoLikeHorizontalScrollView?.parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }

    override fun onStart() {
        super.onStart()
        // Starting here and ending in onStop with the same action brackets the visible period of
        // the page.
        com.google.firebase.appindexing.c.b(this).c(getAppIndexAction())
    }

    override fun onStop() {
        com.google.firebase.appindexing.c.b(this).a(getAppIndexAction())
        super.onStop()
    }

    /**
     * Builds a action App Indexing
     * Returns an Action
     */
    fun getAppIndexAction(): zzc {
        val action = com.google.firebase.appindexing.a("CommentAction")
        // The product name view must already be inflated, or this throws; the URL ends with the
        // numeric product id, e.g. 42 gives /product/42.
        action.c(productName!!.text.toString().trim(), "https://www.shop.example/product/$mProductId")
        val builder = com.google.firebase.appindexing.b()
        builder.a()
        action.b(builder)
        return action.a()
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    /**
     * Collects the distinct non-empty values of the given attribute for the items in [from, to)
     */
    fun collectDistinctValues(from: Int, to: Int, type: String, adapter: RecommendationAdapter): HashSet<String> {
        val set = HashSet<String>()
        for (i in from until to) {
            when (type) {
                "productId" -> if (adapter.items[i].id != 0) set.add(adapter.items[i].id.toString())
                "productTypeName" -> if (!TextUtils.isEmpty(productDetailResponse.productTypeName)) set.add(productDetailResponse.productTypeName)
                "subCategoryName" -> if (!TextUtils.isEmpty(productDetailResponse.subcategoryName)) set.add(productDetailResponse.subcategoryName)
                "categoryName" -> if (!TextUtils.isEmpty(productDetailResponse.categoryName)) set.add(productDetailResponse.categoryName)
                "subProductTypeName" -> if (!TextUtils.isEmpty(productDetailResponse.subProductTypeName)) set.add(productDetailResponse.subProductTypeName)
                "brandNames" -> adapter.items[i].brandName?.let {
                    if (!TextUtils.isEmpty(adapter.items[i].brandName)) set.add(adapter.items[i].brandName)
                }
            }
        }
        return set
    }

    /**
     * Initialize base views for size select
     */
    fun initSizeSelectViews(inflatedLayout: LinearLayout) {
        actionContainer = inflatedLayout.findViewById(R.id.blank_frame)
        actionContainer.setOnClickListener(ClickListener(this, 1))
        skuSelectorLayout = inflatedLayout.findViewById(R.id.sizeSelectContainer)
        priceText = findViewById(R.id.cuebar_for_notifyme)
        soldOutSizeMessageContainer = findViewById(R.id.soldOutSizeMessageContainer)
        // The sold-out size message starts hidden; clicks on it go to ClickListener with code 0.
        soldOutSizeMessageContainer!!.visibility = View.GONE
        sizeSelectList = findViewById(R.id.select_list)
        val layoutManager = LinearLayoutManager(this)
        sizeSelectList.layoutManager = layoutManager
        sizeValueText = findViewById(R.id.sizeText)
        val similarTagRedirectText = findViewById<TextView>(R.id.seeSimilarProductsText)
        // The string resource holds HTML markup and is rendered as formatted text.
        similarTagRedirectText.text = Html.fromHtml(getString(R.string.see_similar_products))
        colorText = findViewById(R.id.viewSizeChart)
        quantityText = findViewById(R.id.selectSizeText)
        colorText.setOnClickListener { view ->
            AppUtils.openSizeGuide(null, view.context as Activity, mProductId, selectedSku.skuId, false)
            listViewAdapter?.logPDP(ProductDetailEventLoggerModel("size_guide_view_clicked").apply {
                clickedFrom = "see_size_guide"
                skuId = selectedSku.sId
            })
        }
        addToCartLayout = findViewById(R.id.size_select_layout)
        // The size selector row is hidden when the size is locked.
        addToCartLayout.visibility = if (sizeLocked) View.GONE else View.VISIBLE
        soldOutSizeMessageContainer!!.setOnClickListener(ClickListener(this, 0))
        deliveryMessage = findViewById(R.id.preOrderDeliveryText)
    }

    override fun onSkuChanged() {
        populateProductInfo()
        // With the size locked, none of the button states change on a SKU switch; only the product
        // info is refreshed.
        if (!sizeLocked) {
            when {
                // A quantity of zero or below counts as sold out; wishlist availability is passed
                // on only when canWishList equals 1.
                selectedSku.availableQuantity < 1 -> {
                    updateBottomButtons(selectedSku.canWishList == 1)
                }
                else -> {
                    wishlistTextView!!.visibility = View.GONE
                    binding!!.toolbarBinding.bottomActionView.isEnabled = true
                    binding!!.toolbarBinding.addToBagButton.isEnabled = true
                    binding!!.toolbarBinding.buyNowButton.isEnabled = true
                    shareTheProduct!!.isEnabled = true
                    addToCart!!.isEnabled = true
                    buyNow!!.isEnabled = true
                    soldOutPrompt!!.visibility = View.GONE
                    // The "bottom_sheet" size value, compared ignoring case, shows only the
                    // buy-now button and hides both the add-to-bag button and the bottom action
                    // view.
                    if(selectedSizeValue.equals("bottom_sheet",true)){
                        binding!!.toolbarBinding.buyNowButton.visibility = View.VISIBLE
                        binding!!.toolbarBinding.addToBagButton.visibility = View.GONE
                        binding!!.toolbarBinding.bottomActionView.visibility = View.GONE
                    } else if(shouldATCBottomVisible){
                        binding!!.toolbarBinding.buyNowButton.visibility = View.VISIBLE
                    } else {
                        binding!!.toolbarBinding.buyNowButton.visibility = View.GONE
                    }
                    shareTheProduct!!.visibility = View.VISIBLE
                    addToCart!!.visibility = View.VISIBLE
                    buyNow!!.visibility = View.VISIBLE
                    // "Go to bag" when the selected SKU is already in the saved list or no SKU is selected
                    val isPinCodeLocallySaved = selectedSku.isSelected && selectedSku != null && selectedSku.skuId != null && recentPinCodes != null && !recentPinCodes!!.isEmpty() && recentPinCodes!!.contains(selectedSku.skuId)
                    // An unselected SKU also takes the "Go to bag" branch, so both bars show
                    // go_to_bag and buy_now labels whenever no size has been picked.
                    if (isPinCodeLocallySaved || !selectedSku.isSelected) {
                        binding!!.toolbarBinding.addToBagButton.setText(getString(R.string.go_to_bag))
                        binding!!.toolbarBinding.buyNowButton.setText(getString(R.string.buy_now))
                        addToCart!!.setText(getString(R.string.go_to_bag))
                        buyNow!!.setText(getString(R.string.buy_now))
                    } else {
                        // When the flow started from the buy-now button, its label stays buy_now
                        // regardless of whether the add-to-bag button is shown.
                        if(isFromBuyNowBtn){
                            binding!!.toolbarBinding.buyNowButton.text = getString(R.string.buy_now)
                            buyNow!!.text = getString(R.string.buy_now)
                        }else if(binding!!.toolbarBinding.addToBagButton.visibility != View.VISIBLE){
                            binding!!.toolbarBinding.buyNowButton.text = getString(R.string.add_to_bag_txt)
                        }else{
                            binding!!.toolbarBinding.buyNowButton.text = getString(R.string.buy_now)
                        }
                        binding!!.toolbarBinding.addToBagButton.text = getString(R.string.add_to_bag_txt)
                        addToCart!!.text = getString(R.string.add_to_bag_txt)
                    }
                }
            }
        }
    }
}
