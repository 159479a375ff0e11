package `in`.zennobex.android.activity

import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Vibrator
import android.view.GestureDetector
import android.view.View
import android.widget.AbsListView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.base.ProductDetailBaseActivity
import `in`.zennobex.android.adapter.ProductDetailAdapter
import `in`.zennobex.android.api.factory.ProductApiFactory
import `in`.zennobex.android.attribution.AttributionData
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.common.helper.FlowTracker
import `in`.zennobex.android.common.helper.ScrollTrackingHelper
import `in`.zennobex.android.common.util.ScreenIdGenerator
import `in`.zennobex.android.components.carousel.AutoScrollPager
import `in`.zennobex.android.core.util.CtrStore
import `in`.zennobex.android.databinding.ExpandableListBinding
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.interfaces.SortMarkerCallback
import `in`.zennobex.android.listener.ItemScrollListener
import `in`.zennobex.android.model.CrashAnalyticsInfo
import `in`.zennobex.android.network.widget.NetworkImageView
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.MemoryMonitor
import `in`.zennobex.android.util.ui.CarouselUtil

/**
 * Product detail screen. The activity is its own click, gesture, memory and scroll listener, so
 * the views and detectors set up in onCreate all report back here.
 */
open class ProductDetailPageActivityNew : ProductDetailBaseActivity(),
    View.OnClickListener,
    MemoryMonitor.MemoryListener, SortMarkerCallback, ItemScrollListener.ScrollTagTarget, ScrollTrackingHelper.DepthCalculator,
    GestureDetector.OnGestureListener, RecyclerView.r {

    private var mProductId = 0
    private var pdpTitle: String? = null
    private var mBoutiqueNameForReminder: String? = null
    private var canWishListFromIntent: Int = 0
    private var quantity = 0
    private lateinit var addToWishListIcon: ImageView
    private var localAddFrom: String? = null
    private var localAttributionData: AttributionData? = null
    private var localAddFromDetails: String? = null
    private var fromPlp: String? = null
    private lateinit var myVib: Vibrator
    private var isFromUpcoming = false
    private var boutiqueRestTime: Long = 0
    private var bottomButtonText: String? = null
    private lateinit var mAdapter: ProductDetailAdapter
    private var pdpTrace: Trace? = null
    private lateinit var header: View
    private lateinit var autoScrollPager: AutoScrollPager
    private var rlVisualClues: RelativeLayout? = null
    private var productName: TextView? = null
    private lateinit var hsBrandLabel: TextView
    private lateinit var preOrderInfo: ImageView
    private var regularPrice: TextView? = null
    private var retailPrice: TextView? = null
    private lateinit var mPoints: RadioGroup

    private lateinit var soldOutPrompt: TextView
    private var similarTag: RelativeLayout? = null
    private lateinit var seeSimilarTextView: TextView
    private var remainingTime: CardView? = null
    private var restTime: TextView? = null
    private var wishlistTextView: TextView? = null
    private var wishListIcon: ImageView? = null
    private var wishListIconLayout: LinearLayout? = null
    private var seeDetails: TextView? = null
    private var detailsDescription: TextView? = null
    private var addToCart: Button? = null
    private var buyNow: Button? = null
    private var addToWishList: LinearLayout? = null
    private var shareTheProduct: LinearLayout? = null
    private var promoLayout: RelativeLayout? = null
    private var checkPincode: TextView? = null
    private var eddCardView: CardView? = null
    private lateinit var eddSuggestionMessage: TextView
    private var eddInfoTV: TextView? = null
    private var deliveryMessageCardLayout: LinearLayoutCompat? = null
    private var deliveryMessageWrongInfoLayout: LinearLayoutCompat? = null
    private var eddPrefixMsgTV: TextView? = null
    private var eddMsgNotDeliverableText: TextView? = null
    private var editPincodeLayout: RelativeLayout? = null

    private var pincodeValueText: TextView? = null

    private var buttonPanelGroup: LinearLayout? = null
    private var addToCartDivider: View? = null
    private var deliveryEstimatesParentLL: ConstraintLayout? = null

    private var returnParentLayout: LinearLayout? = null
    private var exchangeParentLayout: LinearLayout? = null
    private var returnExchangeParentLL: LinearLayout? = null
    private var codParentLayout: LinearLayout? = null

    private var ageSizePickerView: RecyclerView? = null

    private var textInfoCOD: TextView? = null
    private var textInfoReturns: TextView? = null
    private var textInfoExchange: TextView? = null

    private var iconReturns: NetworkImageView? = null
    private var iconExchange: NetworkImageView? = null
    private var iconDelivery: NetworkImageView? = null

    private var returnDivider: View? = null
    private var exchangeDivider: View? = null
    private var deliveryDivider: View? = null
    private var detailsDivider: View? = null
    private var returnExchangeDivider: View? = null
    private var sizeChartTextAgePicker: TextView? = null
    private var ageSizePickerLayout: ConstraintLayout? = null
    lateinit var binding: ExpandableListBinding
    private var boutiqueId: String? = null
    private lateinit var gestureDetectorCompat: GestureDetectorCompat
    private var sourceTileType: String? = null
    private var plpNameForScrollEvent: String? = null
    private var localAttributionDataForScroll: Map<String, Any?>? = null

    private var screenId: String? = null

    /**
     * Marked final so subclasses of this open class can't replace this setup order. They still get
     * it through super.
     */
    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The trace starts before any intent parsing or inflation, so it measures the whole screen
        // setup. The product id attribute is added later, once the id has been read.
        pdpTrace = FirebasePerformance.startTrace("pdp_trace")
        screenId = ScreenIdGenerator.generate()
        // The session is keyed by the id generated on the line above. Each new screen instance
        // gets a fresh one.
        CtrStore.createSession(screenId)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.p(ColorDrawable(this.resources.getColor(R.color.white)))
        }
        // An explicit source from a product-reco screen wins. Otherwise the last screen recorded
        // by FlowTracker is used.
        if (intent.getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM") != null) {
            localAddFrom = intent.getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM")
        } else {
            localAddFrom = FlowTracker.lastScreenName
        }

        localAttributionData = OrderAttributionHelper.getInstance().currentAttributionData
        // Fetch localAddFromDetails for Product Reco PDP
        if (intent.getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS") != null) {
            localAddFromDetails =
                intent.getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS")
        } else {
            localAddFromDetails = FlowTracker.resolveNavigationSource()
        }
        bottomButtonText = resources.getString(R.string.add_to_bag_txt)
        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", javaClass.name)
        // The id is -1 when the extra is missing. That value still flows into the trace attribute,
        // the adapter, the crash identifiers and both product API calls.
        mProductId = intent.getIntExtra("INTENT_EXTRA_ID", -1)
        pdpTitle = intent.getStringExtra("INTENT_EXTRA_TITLE")
        mBoutiqueNameForReminder = intent.getStringExtra("BOUTIQUE_NAME_FOR_REMINDER")

        //Fetch the flag to check whether user can wishlist or not.
        canWishListFromIntent = intent.getIntExtra("canWishlist", 0)
        // Defaults to 1 when the caller passes no quantity.
        quantity = intent.getIntExtra("quantity", 1)
        boutiqueId = intent.getStringExtra("boutiqueId")
        fromPlp = intent.getStringExtra("fromPLP")
        // Stored as a string. A missing extra gives "0", and 42 gives "42".
        categoryId = "" + intent.getIntExtra(
            "CATEGORY_ID",
            0
        )
        // Holds the sub-category id as a string, not a SKU. Together with categoryId it is the key
        // for the size-availability lookup further down.
        productSku = "" + intent.getIntExtra("SUB_CATEGORY_ID", 0) //subCategoryId
        // hasExtra is true even when the extra was put as null, so sourceTileType can end up null.
        // "Other" is used only when the key is absent.
        if (intent.hasExtra("IS_XL_TILE")) {
            sourceTileType =
                intent.getStringExtra("IS_XL_TILE")
        } else {
            sourceTileType = "Other"
        }

        // The field is assigned only when a value is present, so it otherwise keeps its previous
        // value, null on a fresh instance.
        if (intent.getStringExtra("plp_name_for_scroll_event") != null) {
            plpNameForScrollEvent =
                intent.getStringExtra("plp_name_for_scroll_event")
        }
        pdpTrace?.putAttribute("PRODUCT_ID", mProductId.toString())
        // Only navigation that didn't come from a carousel bumps the carousel refresh counter.
        if (!intent.getBooleanExtra("FROM_CAROUSEL", false)) {
            CarouselUtil.getInstance().incrementRefreshCounter()
        }

        // Attached to mainLayout right away (attachToParent = true), so the binding's views are
        // already in the hierarchy when mainLayout is shown below.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_pdp_new, mainLayout, true,
            DataBindingUtil.getDefaultComponent()
        )
        this@ProductDetailPageActivityNew.mainLayout.setVisibility(View.VISIBLE)
        emptyLayout!!.visibility = View.GONE
        binding.expandableList.isEnabled = false
        val listView: ListView = binding.expandableList

        // Passing the list as parent with attach = false gives the header the list's layout
        // params. The header is attached only through addHeaderView further down.
        header = layoutInflater.inflate(
            R.layout.pdp_header_layout_new,
            binding.expandableList,
            false
        )
        buttonPanelGroup = header.findViewById(R.id.ll_add_to_cart)
        addToCartDivider = header.findViewById(R.id.addToCartDivider)
        autoScrollPager = header.findViewById(R.id.pdp_header_view_pager)
        hsBrandLabel = header.findViewById(R.id.hsBrandLabel)
        productName = header.findViewById(R.id.productName)
        regularPrice = header.findViewById(R.id.regularPrice)
        retailPrice = header.findViewById(R.id.retailPrice)
        mPoints = header.findViewById(R.id.radioGroup)

        remainingTime = header.findViewById(R.id.timerPdp)
        restTime = header.findViewById(R.id.rest_time)
        wishlistTextView = header.findViewById(R.id.itemWishlist)
        ageSizePickerLayout = header.findViewById(R.id.age_size_pick_layout)
        sizeChartTextAgePicker = header.findViewById(R.id.size_chart)
        // The picker list is looked up inside its own container, not the header. The !! throws if
        // the container id is missing from the header layout.
        ageSizePickerView = ageSizePickerLayout!!.findViewById(R.id.age_size_picker_list)
        promoLayout = header.findViewById(R.id.pdp_promo_layout)
        rlVisualClues = header.findViewById(R.id.rl_visual_clues)
        soldOutPrompt = header.findViewById(R.id.sold_out_prompt)
        val priceLayout: LinearLayout = header.findViewById(R.id.minPriceContainer)
        deliveryLayout = header.findViewById(R.id.maxPriceContainer)
        mrpText = header.findViewById(R.id.minPrice)
        discountText = header.findViewById(R.id.maxPrice)
        regularPriceContainer = header.findViewById(R.id.regularPriceContainer)
        promoText = header.findViewById(R.id.minPriceSymbol)
        val maxPriceSymbol: TextView = header.findViewById(R.id.maxPriceSymbol)
        codeText = header.findViewById(R.id.regularPriceSymbol)
        deliveryText = header.findViewById(R.id.regularPriceText)
        priceContainer = header.findViewById(R.id.priceContainer)
        offerText = header.findViewById(R.id.productDiscount)
        stockText = header.findViewById(R.id.inclusiveTaxesView)
        similarTag = header.findViewById(R.id.see_similar_tag)
        wishListIcon = header.findViewById(R.id.wish_list_icon)
        wishListIconLayout = header.findViewById(R.id.wish_list_icon_layout)
        seeDetails = header.findViewById(R.id.see_all_details)
        detailsDescription = header.findViewById(R.id.details_description)
        addToCart = header.findViewById(R.id.addToCart)
        buyNow = header.findViewById(R.id.buyNow)
        addToWishList = header.findViewById(R.id.wishlist_icon_layout)

        shareTheProduct = header.findViewById(R.id.share_icon_layout)
        addToWishListIcon = header.findViewById(R.id.wishlist_icon)
        checkPincode = header.findViewById(R.id.checkPinCodeNew)
        eddCardView = header.findViewById(R.id.edd_card_view)
        eddInfoTV = header.findViewById(R.id.tv_edd_info)
        deliveryMessageCardLayout = header.findViewById(R.id.ll_delivery_message)
        deliveryMessageWrongInfoLayout = header.findViewById(R.id.ll_wrong_delivery_message_item)
        eddPrefixMsgTV = header.findViewById(R.id.tv_edd_prefix_msg)
        eddMsgNotDeliverableText = header.findViewById(R.id.tv_wrong_del_msg)
        eddSuggestionMessage = header.findViewById(R.id.tv_edd_message)
        editPincodeLayout = header.findViewById(R.id.ll_show_edit_pincode)
        pincodeValueText = header.findViewById(R.id.tv_pin_code_value)
        preOrderInfo = header.findViewById(R.id.tv_pre_order_info)
        returnParentLayout = header.findViewById(R.id.rl_returns)
        exchangeParentLayout = header.findViewById(R.id.rl_exchange)
        returnExchangeParentLL = header.findViewById(R.id.ll_return_exchange)
        deliveryEstimatesParentLL = header.findViewById(R.id.delivery_estimates_layout)
        codParentLayout = header.findViewById(R.id.rl_delivery)
        textInfoCOD = header.findViewById(R.id.tv_subText_delivery)
        textInfoReturns = header.findViewById(R.id.tv_subText_returns)
        textInfoExchange = header.findViewById(R.id.tv_subText_exchange)
        iconReturns = header.findViewById(R.id.iv_icon_view)
        iconExchange = header.findViewById(R.id.iv_icon_view_exchange)
        iconDelivery = header.findViewById(R.id.iv_icon_view_delivery)
        returnDivider = header.findViewById(R.id.returnDivider)
        exchangeDivider = header.findViewById(R.id.exchangeDivider)
        deliveryDivider = header.findViewById(R.id.deliveryItemDivider)
        detailsDivider = header.findViewById(R.id.detailsDivider)
        returnExchangeDivider = header.findViewById(R.id.returnExchangeDivider)

        // post queues the runnable until after onCreate returns. By then the header has been added
        // to the list and all listeners below are set.
        header.post(ProductDetailRunnable(this, 0))

        // Every header view wired here must exist in pdp_header_layout_new. The !! calls fail on
        // the first missing id.
        similarTag!!.setOnClickListener(this)
        seeDetails!!.setOnClickListener(this)
        addToCart!!.setOnClickListener(this)
        buyNow!!.setOnClickListener(this)
        addToWishList!!.setOnClickListener(this)
        shareTheProduct!!.setOnClickListener(this)
        checkPincode!!.setOnClickListener(this)
        editPincodeLayout!!.setOnClickListener(this)
        wishListIconLayout!!.setOnClickListener(this)
        wishListIconLayout!!.visibility = View.VISIBLE
        seeSimilarTextView = header.findViewById(R.id.see_similar_text)
        // The header is inserted as the first list row. All header fields above were resolved
        // before this, so later code can touch them without the list.
        listView.addHeaderView(header)

        binding.expandableList.setSmoothScrollbarEnabled(true)

        binding.toolbarBinding.primaryAction.visibility = View.GONE
        binding.toolbarBinding.secondaryAction.visibility = View.GONE
        binding.toolbarBinding.tertiaryAction.visibility = View.GONE

        // The adapter receives the product id read from the intent, -1 if absent. Its size picker
        // is enabled before any data arrives.
        mAdapter = ProductDetailAdapter(this, this, mProductId).apply {
            setShowSizePicker(true)
        }
        binding.headerBinding.headerButton.setOnClickListener(
            androidx.media3.ui.l(
                this,
                8
            )
        )


        // On the first touch scroll, set up the carousels that are not shown yet
        binding.expandableList.setOnScrollListener(object : AbsListView.OnScrollListener {

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // Only a finger-driven scroll triggers this. Flings and idle transitions are
                // ignored, so carousels stay unloaded until the user actually drags.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    val pdpan = this@ProductDetailPageActivityNew
                    // The started flag is checked and then set, so the recommended carousel is set
                    // up once per activity, not on every drag.
                    if (!ProductDetailPageActivityNew.isScrollEventStarted(pdpan)) {
                        ProductDetailPageActivityNew.setupRecommendedCarousel(pdpan)
                        ProductDetailPageActivityNew.markScrollEventStarted(pdpan)
                    }
                    // People-also-like needs both conditions: not yet started, and the carousel
                    // enabled for this product. Its flag is set only when setup ran, so a later
                    // drag can still set it up if the enable check turns true.
                    if (!ProductDetailPageActivityNew.isPeopleAlsoLikeScrollEventStarted(pdpan) &&
                        ProductDetailPageActivityNew.isShowPeopleAlsoLikeCarousel(pdpan)
                    ) {
                        ProductDetailPageActivityNew.setupPeopleAlsoLikeCarousel(pdpan)
                        ProductDetailPageActivityNew.markPeopleAlsoLikeScrollStarted(pdpan)
                    }
                }

            }
        })

        binding.expandableList.apply {
            setOnGroupClickListener(ProductDetailGroupClickListener(this@ProductDetailPageActivityNew))
        }

        binding.contentFrame.setOnScrollChangeListener(
            androidx.media3.exoplayer.c0(
                this,
                12
            )
        )
        isFromUpcoming = intent.getBooleanExtra("isUpcoming", false)
        boutiqueRestTime = intent.getLongExtra("BOUTIQUE_REST_TIME", 0)
        // The lookup uses the string forms built above, for example ("42", "7").
        val isSizeAvailable =
            AppPreferences.isSizeAvailable(categoryId, productSku)
        // When sizes are available, both the regular and retail price views are hidden. Otherwise
        // their visibility is left as the layout defines it.
        if (isSizeAvailable) {
            regularPrice!!.visibility = View.GONE
            retailPrice!!.visibility = View.GONE
        }

        try {
            // INVISIBLE keeps the container's space in the layout while hiding it.
            binding.sectionBinding.sizeSelectContainer.visibility = View.INVISIBLE
            initSizeSelectViews(binding.sectionBinding.sizeSelectContainer)
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }

       // Promos and product detail are requested separately, with promos first. Both are
       // asynchronous, and their callbacks can arrive in either order.
       ProductApiFactory.getInstance().getProductPromos(mProductId, PromoDetailCallback(this))
        // The loading view is shown after the requests go out. It is shown here and not hidden
        // anywhere in onCreate.
        binding.loadingView.visibility = View.VISIBLE
        // Crash reports for this screen carry the product id, for example "ProductId" = "123", or
        // "-1" when the extra was missing.
        val crashAnalyticsInfo =
            CrashAnalyticsInfo(javaClass.name, "ProductId", "" + mProductId)
        CrashLogger.logResponseIdentifiers(crashAnalyticsInfo)

        ProductApiFactory.getInstance().getProductDetail(mProductId, ProductDetailCallback(this))

        drawerToggle.c()

        val size = Point()
        windowManager.defaultDisplay.getSize(size)

        // Toolbar actions get this activity as their click listener, even though all three were
        // hidden earlier in this method.
        with(binding) {
            setScreenName(getString(R.string.segment_product_details))
            toolbarBinding.primaryAction.setOnClickListener(this@ProductDetailPageActivityNew)
            toolbarBinding.secondaryAction.setOnClickListener(this@ProductDetailPageActivityNew)
            toolbarBinding.tertiaryAction.setOnClickListener(this@ProductDetailPageActivityNew)
        }

        // The activity is both the context and the gesture listener, so touch events fed to this
        // detector land in its OnGestureListener methods.
        gestureDetectorCompat = GestureDetectorCompat(this, this)

        // A snapshot taken at creation time for scroll events. Later changes in the helper are not
        // seen here.
        this.localAttributionDataForScroll =
                OrderAttributionHelper.getInstance().orderAttributionSegmentParams

        myVib = getSystemService(VIBRATOR_SERVICE) as Vibrator
        binding.footerBinding.carouselBinding.pageCarousel.setPageCarouselClickListener(
            androidx.media3.exoplayer.t(
                this,
                20
            )
        )
    }
}
