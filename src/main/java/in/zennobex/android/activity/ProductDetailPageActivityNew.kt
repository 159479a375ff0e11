/*
 * Runs the product detail screen, an Android activity whose list header holds an image carousel, a
 * price block, a size picker and delivery estimates, followed by an A+ content list, attribute
 * tabs and recommendation carousels. onCreate binds the views and requests promos and the product
 * detail. The callbacks reach the activity's private state through the companion helpers, which
 * take the activity as a parameter. The promo path and the attribute-tab path each report to
 * onComponentLoaded, and the list is revealed on the second report. selectedSku drives the prices,
 * delivery text, bottom-bar buttons and analytics maps, and cart, wishlist and reminder requests
 * that first need a login are replayed from onResume through flags.
 */
package `in`.zennobex.android.activity

import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.activity.parent.BottombarNavigationActivity
import `in`.zennobex.android.fragment.ProductAttributeListFragment
import android.animation.TimeInterpolator
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.util.Range
import android.view.GestureDetector
import android.view.TouchDelegate
import android.view.View
import android.widget.ExpandableListView
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.perf.metrics.Trace
import `in`.zennobex.android.R
import `in`.zennobex.android.abtest.AbTestHelper
import `in`.zennobex.android.activity.base.ProductDetailBaseActivity
import `in`.zennobex.android.adapter.ContentImageAdapter
import `in`.zennobex.android.adapter.ProductAttributeAdapter
import `in`.zennobex.android.adapter.ProductDetailAdapter
import `in`.zennobex.android.adapter.ProductImageCarouselAdapter
import `in`.zennobex.android.adapter.RecommendationAdapter
import `in`.zennobex.android.adapter.SkuSelectAdapter
import `in`.zennobex.android.analytics.facebook.FacebookEventLogger
import `in`.zennobex.android.api.response.ProductAttributesListResponse
import `in`.zennobex.android.api.response.ProductDetailResponse
import `in`.zennobex.android.api.response.ProductRecommendationResponse
import `in`.zennobex.android.api.response.RecommendationSectionResponse
import `in`.zennobex.android.application.HsApplication
import `in`.zennobex.android.attribution.AttributionData
import `in`.zennobex.android.attribution.DoorwayAttributionHelper
import `in`.zennobex.android.common.helper.ScrollTrackingHelper
import `in`.zennobex.android.common.model.ScrollEventDataModel
import `in`.zennobex.android.components.carousel.AutoScrollPager
import `in`.zennobex.android.databinding.ExpandableListBinding
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel
import `in`.zennobex.android.fragment.PinCodeBottomSheet2
import `in`.zennobex.android.fragment.ProductDetailsBottomSheet
import `in`.zennobex.android.interfaces.SortMarkerCallback
import `in`.zennobex.android.listener.ItemScrollListener
import `in`.zennobex.android.model.DeliveryMessage
import `in`.zennobex.android.network.widget.NetworkImageView
import `in`.zennobex.android.util.MemoryMonitor
import `in`.zennobex.android.util.ui.DisplayScaleUtil
import android.os.Bundle
import android.widget.RadioButton
import `in`.zennobex.android.api.factory.ProductApiFactory
import `in`.zennobex.android.api.response.AddToCartResponse
import `in`.zennobex.android.api.response.ProductAttributes
import `in`.zennobex.android.application.CartQuantityManager
import `in`.zennobex.android.common.helper.ScrollTrackerStack
import `in`.zennobex.android.components.util.WishlistCounter
import `in`.zennobex.android.domain.model.tile.PageCarouselTile
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.DeepLinkHelper
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.zennobex.android.animhelper.ViewAnimations
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.util.applyMargins
import java.util.Locale
import `in`.zennobex.android.analytics.CommonPropertiesHelper
import `in`.zennobex.android.api.response.ProductDetailResponse.SimpleSku
import `in`.zennobex.android.api.response.PromoDetailResponse
import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.core.util.CtrStore
import `in`.zennobex.android.domain.model.search.SearchSuggestionItem
import java.text.SimpleDateFormat
import android.graphics.Color
import androidx.appcompat.widget.LinearLayoutCompat
import `in`.zennobex.android.activity.customerinfo.LoginActivity
import `in`.zennobex.android.util.DialogUtil
import java.util.ArrayList
import java.util.HashMap
import android.content.Intent
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import `in`.zennobex.android.common.model.VisualCues
import `in`.zennobex.android.components.util.ViewFactory
import `in`.zennobex.android.util.loadImageOrFallback
import java.util.concurrent.TimeUnit
import android.animation.Animator
import `in`.zennobex.android.api.factory.BoutiquePLPApiFactory
import `in`.zennobex.android.api.factory.ShoppingCartApiFactory
import `in`.zennobex.android.api.model.AContentType
import `in`.zennobex.android.api.response.ActionResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.common.helper.FlowTracker
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.hscheckout.ui.DialogClickListener
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.service.applaunch.CustomerInfoWorker
import `in`.zennobex.android.util.DialogDismissListener
import retrofit2.Response
import java.util.HashSet
import `in`.zennobex.android.api.RetrofitApiBuilder
import `in`.zennobex.android.application.IntentRouter
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.db.PreferenceHelper
import `in`.zennobex.android.domain.model.search.SearchParameters
import `in`.zennobex.android.helper.ActivityHelper
import `in`.zennobex.android.model.ProductDes
import `in`.zennobex.android.ui.promos.ui.PromosActivity
import android.graphics.Point
import android.widget.AbsListView
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import `in`.zennobex.android.common.util.ScreenIdGenerator
import `in`.zennobex.android.model.CrashAnalyticsInfo
import `in`.zennobex.android.util.ui.CarouselUtil
import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import com.google.firebase.appindexing.internal.zzc
import `in`.zennobex.android.components.util.SearchResourcesManager
import `in`.zennobex.android.ui.autocomplete.SearchAutocompleteActivity
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import `in`.zennobex.android.api.factory.WishListApiFactory
import `in`.zennobex.android.api.model.PinCodeCheckResponse
import `in`.zennobex.android.common.util.StringHelpers

/**
 * Acts as its own click listener for header and toolbar buttons. It is also a gesture listener
 * whose scroll and fling callbacks stop the recommendation carousels' parents from intercepting
 * touches, and an item-touch listener that only feeds events to gestureDetectorCompat. Most screen
 * state lives in the fields below and is shared with the companion helpers and the nested listener
 * and callback classes at the end.
 */
class ProductDetailPageActivityNew : ProductDetailBaseActivity(), View.OnClickListener,
    MemoryMonitor.MemoryListener, SortMarkerCallback, ItemScrollListener.ScrollTagTarget,
    ScrollTrackingHelper.DepthCalculator, GestureDetector.OnGestureListener,
    RecyclerView.OnItemTouchListener {
    /**
     * Recreated on every showPinCodeSheet call. onDestroy clears both of its listeners and drops
     * the reference, so the sheet no longer points back at this activity once it is destroyed.
     */
    private var enterPinCodeFragment: PinCodeBottomSheet2? = null

    //RecyclerView Adapters
    private lateinit var contentAdapter: ContentImageAdapter

    private lateinit var recommendedCategoryLayout: LinearLayout
    private lateinit var productRecommendationsContainerLayout:LinearLayout

    private val PAGE_TOTAL_COMPONENTS = 2
    /**
     * Scroll depths of the doorways carousel, keyed by an integer; other classes fill it through
     * getCarouselScrollDepth. onPause logs one doorways scroll event per entry and then empties
     * the map, so each depth is reported once per pause. onDestroy clears it as well.
     */
    private var carouselScrollDepth = HashMap<Int, Int>()
    /**
     * fromLogin is set when a cart, wishlist or reminder action had to launch login first. Once
     * the user is logged in, onResume replays add-to-cart while loggedInFromCart is still true,
     * otherwise the reminder when fromLoginForReminder is set, otherwise add-to-wishlist. Each of
     * those request methods resets fromLogin to false before sending, so a completed login
     * triggers the replay only once.
     */
    private var fromLogin = false
    private var loggedInFromCart = true
    /**
     * Product title from the INTENT_EXTRA_TITLE extra. It is the fallback name in the upcoming
     * sold-out prompt and is returned as PRODUCT_ADDED_FOR_NOTIFICATION when a reminder request
     * succeeds.
     */
    private var pdpTitle: String? = ""
    /**
     * Set on the first touch scroll of the list, when the people-also-like carousel is set up.
     * onBackPressed reports that carousel's scroll event only while this is true.
     */
    private var peopleAlsoLikeScrollEventStarted = false
    /**
     * Reused by updateDeliveryInfo: it is created on first use, then cleared and refilled from the
     * product's delivery messages on each call, so entries do not pile up across pincode changes.
     */
    private var deliveryMessages: MutableList<DeliveryMessage>? = null

    /**
     * Delivery-estimate card views, all looked up inside the list header in onCreate.
     * updateDeliveryInfo writes them: the eddCardView colour, eddPrefixMsgTV and eddInfoTV for the
     * estimate text, and eddSuggestionMessage for the hint about entering a pincode or picking a
     * size.
     */
    private lateinit var eddInfoTV: TextView
    private lateinit var eddPrefixMsgTV: TextView
    private lateinit var eddTitle: TextView
    private lateinit var eddCardView: CardView
    private lateinit var eddCardViewSubInfo: TextView
    /**
     * Icons of the three message rows. updateDeliveryInfo loads message 0 into iconReturns,
     * message 1 into iconExchange and message 2 into iconDelivery, each with a box drawable as the
     * default image while the URL loads.
     */
    private lateinit var iconDelivery: NetworkImageView
    private lateinit var iconReturns: NetworkImageView
    private lateinit var iconExchange: NetworkImageView
    private lateinit var eddSuggestionMessage: TextView
    private lateinit var subTextInfoCOD: TextView
    private lateinit var subTextInfoReturns: TextView
    private lateinit var subTextInfoExchange: TextView
    private lateinit var textInfoReturns: TextView
    private lateinit var textInfoCOD: TextView
    private lateinit var textInfoExchange: TextView
    /**
     * Rows and dividers of the return, exchange and delivery block. The enclosing
     * returnExchangeParentLL is revealed only when there are at least two messages and the first
     * has text; the individual rows are switched on by message index.
     */
    private lateinit var codParentLayout: LinearLayout
    private lateinit var returnParentLayout: LinearLayout
    private lateinit var exchangeParentLayout: LinearLayout
    private lateinit var exchangeDivider: View
    private lateinit var returnDivider: View
    private lateinit var returnExchangeParentLL: LinearLayout
    private lateinit var returnExchangeDivider: View
    /**
     * Serviceable and non-serviceable versions of the delivery card. Outside the pinCodeEntered
     * branch, updateDeliveryInfo shows one of the two and hides the other, depending on
     * detail.serviceable.
     */
    private lateinit var deliveryMessageCardLayout: androidx.appcompat.widget.LinearLayoutCompat
    private lateinit var deliveryMessageWrongInfoLayout: androidx.appcompat.widget.LinearLayoutCompat
    /**
     * Pincode row shown when the product detail carries a pincode. Its click, like the
     * checkPincode button's, opens the pincode bottom sheet through onClick.
     */
    private lateinit var editPincodeLayout: RelativeLayout
    private lateinit var pincodeValueText: TextView
    private lateinit var checkPincode: TextView
    private lateinit var detailsDivider: View
    private lateinit var seeDetails: TextView
    private lateinit var eddMsgNotDeliverableText: TextView
    private lateinit var detailsDescription: TextView
    private lateinit var deliveryDivider: View
    private lateinit var deliveryEstimatesParentLL: ConstraintLayout
    private lateinit var preOrderInfo: ImageView
    /**
     * Price fields are bound in onCreate by view id: mrpText to minPrice, discountText to
     * maxPrice, promoText to minPriceSymbol, codeText to regularPriceSymbol, deliveryText to
     * regularPriceText, stockText to inclusiveTaxesView, priceLayout to minPriceContainer and
     * deliveryLayout to maxPriceContainer. populateProductInfo sets all of them from the selected
     * SKU and the product-level prices.
     */
    private lateinit var mrpText: TextView
    private lateinit var promoText: TextView
    private lateinit var codeText: TextView
    private lateinit var deliveryText: TextView
    private lateinit var priceText: TextView
    /**
     * sizeGuideView, priceText and quantityText belong to the size-select section, not the header,
     * and are found in initSizeSelectViews. They are lateinit, so nothing may read them before
     * that method has run.
     */
    private lateinit var sizeGuideView: TextView
    private lateinit var actionContainer: View
    private lateinit var priceLayout: LinearLayout
    private lateinit var deliveryLayout: View
    private lateinit var discountText: TextView
    private lateinit var regularPriceContainer: View
    private lateinit var priceContainer: View
    private lateinit var stockText: TextView
    private lateinit var quantityText: TextView
    /**
     * Nullable because it is found in initSizeSelectViews. It is hidden there, and again in
     * refreshSelectedSku, whenever the size is locked.
     */
    private var addToCartLayout: View? = null
    /**
     * Computed on each read from isOutOfStock; nothing is stored. When true, updateDeliveryInfo
     * hides the delivery and return blocks, countdown timers stay hidden, refreshSelectedSku
     * switches the bottom bar through updateBottomButtons, and product_viewed reports
     * low_inventory as Sold out.
     */
    private val pinCodeEntered: Boolean get() = isOutOfStock // set from the product response (quantity == 0)
    /**
     * Wishlist-only mode. When true, updateBottomButtons(true) labels the buttons add-to-wishlist,
     * slideOutBottomBar keeps those labels instead of restoring add-to-bag, and on a size-locked
     * page handleBuyNowClick adds the product to the wishlist instead of the cart.
     */
    private var showSizeOnly = false
    /**
     * Set to 1 by populateProductInfo when the selected SKU is in stock. It is sent as the cart
     * quantity and as the analytics quantity, so the analytics subtotal equals one unit's price. A
     * value of -1 makes handleBuyNowClick show the no-size dialog, and a value above 1 makes the
     * first load select group 0.
     */
    private var selectedIndex = 0
    /**
     * Empty means no size has been chosen. populateProductInfo then shows the product-level price,
     * and the min–max range when retailPriceMax is positive, instead of the SKU price. The value
     * bottom_sheet makes onSkuChanged show only the main toolbar button.
     */
    private var selectedSizeValue: String? = null
    /**
     * Holds SKU ids. onAddToCartSuccess appends the added SKU, and handleBuyNowClick and
     * onSkuChanged treat a SKU found here as already in the bag, switching it to the go-to-bag
     * path.
     */
    private val recentPinCodes = ArrayList<String>()

    /**
     * Adapter of the header image pager, built in setupImageIndicators. onDestroy clears its
     * see-similar listener and then the reference.
     */
    private var pdpImageHeaderLoopingAdapter: ProductImageCarouselAdapter? = null // header image
    private lateinit var autoScrollPager: AutoScrollPager

    /**
     * Data-binding root inflated in onCreate into mainLayout. The toolbar, sticky header card,
     * banner tabs, footer, size section, list and scroll view are all reached through it, so
     * nothing that touches binding may run before onCreate has inflated it.
     */
    lateinit var binding: ExpandableListBinding
    /**
     * List header inflated from pdp_header_layout_new. onCreate finds most of the view fields
     * above inside it, and handlePageScroll locates the header add-to-cart button through it.
     */
    private lateinit var header: View

    /**
     * Scroll tracker of the recommended carousel, created in setupRecommendedCarousel.
     * onBackPressed reports through it and then clears it, and onDetachedFromWindow releases its
     * depth calculator.
     */
    private var mScrollHelper: ScrollTrackingHelper? = null
    /**
     * Created in onCreate with this activity as its listener. onInterceptTouchEvent feeds it the
     * RecyclerView touches, and the resulting scroll and fling callbacks block parent
     * interception.
     */
    private lateinit var gestureDetectorCompat: GestureDetectorCompat
    private lateinit var recommendationsTitleContainer: LinearLayout
    private lateinit var peopleAlsoLikeRecommendationContainer:LinearLayout
    /**
     * Radio group of image-indicator dots, one dot per image page. selectPagerIndicator checks the
     * dot at a given page index.
     */
    private lateinit var mPoints: RadioGroup
    private var productName: TextView? = null
    private lateinit var hsBrandLabel: TextView
    private lateinit var recommendationTitle: TextView
    private lateinit var recommendedBoutiqueName: TextView
    private lateinit var regularPrice: TextView
    private lateinit var retailPrice: TextView
    /**
     * Assigned through setSkus. populateProductInfo and clearOutOfStockSelection iterate it, so
     * setSkus has to be called before either of them runs.
     */
    private lateinit var mSkus: List<ProductDetailResponse.SimpleSku>

    /**
     * Adapters and responses of the recommendation sections. startPDP and the boutique and
     * category click branches read the responses to build the next screen's intent.
     */
    private var mRecommendedProductsAdapter: RecommendationAdapter? = null

    private var peopleAlsoLikeRecommendedProductsAdapter: RecommendationAdapter? = null
    private var listItemsRecommendationResponse: ProductRecommendationResponse? = null
    private var mProductRecommendationResponse: ProductRecommendationResponse? = null
    private var peopleAlsoLikeProductRecommendationResponse: ProductRecommendationResponse? = null
    private var recommendationSectionResponse: RecommendationSectionResponse? = null
    private var mProductAttributesResponse: ProductAttributesListResponse? = null
    /**
     * Taken from INTENT_EXTRA_ID, or -1 when the extra is absent. It is used in every request and
     * analytics map of this screen.
     */
    private var mProductId = 0
    /**
     * Starts from the quantity extra (default 1) and can be replaced through setQuantity. When it
     * is 0 and canWishListFromIntent is 0, populateProductInfo disables share, add-to-cart,
     * buy-now and all toolbar buttons.
     */
    private var quantity = 0

    // The carousel is shown only for users in the collaborative visibility variant
    private var showPeopleAlsoLikeCarousel = run {
        AbTestHelper.getInstance().javaClass
        val experimentStore = AppPreferences.getAbTestStore()
        // Decides whether to hide the carousel from the stored experiment map. With no store or an
        // empty map it is hidden, and a map containing collaborativevisibility_baseline also hides
        // it. Otherwise it is shown only when collaborativevisibility_collabvisibility is present.
        // Example: a map with just the collabvisibility key shows the carousel, while a map with
        // both keys hides it. The value is computed once, when the activity is constructed.
        val hideCarousel = if (experimentStore != null && experimentStore.experimentMap != null &&
            experimentStore.experimentMap.size > 0
        ) {
            val experiments = experimentStore.experimentMap
            if (experiments != null && experiments.size > 0 &&
                !experiments.containsKey("collaborativevisibility_baseline")
            ) {
                !experiments.containsKey("collaborativevisibility_collabvisibility")
            } else {
                true
            }
        } else {
            true
        }
        !hideCarousel
    }

    private var fromPlp: String? = null
    private var recoFilter: String? = ""
    private var similarRecoType: String? = null
    /**
     * Random id made in onCreate and registered in CtrStore with a false flag. It is passed as
     * screenId to product pages opened from the carousels, so only the first of them reports its
     * click type in product_viewed. onDestroy removes the flag.
     */
    private var screenId: String? = null

    /**
     * Add-to-cart attribution captured in onCreate from the reco extras or from FlowTracker.
     * addProductToCart sends localAddFrom and localAddFromDetails, and onResume restores
     * localAttributionData as the current order attribution.
     */
    private var localAddFrom: String? = null
    private var localAddFromDetails: String? = null
    private var localAttributionData: AttributionData? = null

    /**
     * Read from the isUpcoming extra. Upcoming pages show notify-me buttons and route button
     * clicks to addProductReminder. They also hide the delivery layout and skip both the
     * product_viewed event and the attribute-tab request.
     */
    private var isFromUpcoming = false
    private var fromLoginForReminder = false
    /**
     * Guards select_size_clicked from the picker bar. The first picker animation to finish sets it
     * and sends the event; later openings do not send it again.
     */
    private var hasSelectedSizeFilter = false

    /**
     * Decide where see-similar clicks, and a picker close with notifyPicker, scroll to:
     * recommendations first, attribute tabs second. showingProductAttributes becomes true when
     * populateAttributeTabs adds at least one tab.
     */
    private var showingProductRecommendation = false
    private var showingProductAttributes = false

    private lateinit var recyclerItemScrollListener: ItemScrollListener
    /**
     * Heights of the scroll view's list child and footer child, measured again on every page
     * scroll. trackImageSwipe measures listViewHeight itself when no scroll has happened yet.
     */
    private var listViewHeight = 0
    private var footerViewHeight = 0

    /**
     * Number of page components reported to onComponentLoaded. The list is revealed when the count
     * reaches 2.
     */
    private var pageComponentsCount = 0
    private var imageCount = 0
    private var totalRecosRequired = 0
    private var recoCounter = 0
    /**
     * A preset add-to-cart user type that, when non-empty, is used instead of the derived one.
     * clearAddToCartUserType empties it after every add-to-cart response or failure.
     */
    private var getAddToCartUserType: String? = null
    /**
     * Order-attribution segment parameters taken in onCreate. addScrollEventData merges them into
     * every carousel scroll payload.
     */
    private var localAttributionDataForScroll: Map<String, Any?> = HashMap()
    private var plpNameForScrollEvent: String = ""
    /**
     * Set on the first touch scroll, once the recommended carousel is set up. onBackPressed sends
     * that carousel's scroll event only when this is true.
     */
    private var scrollEventStarted = false
    /**
     * Scroll events pushed onto ScrollTrackerStack by the carousel setup methods. onPause adds
     * fresh data to them, and onBackPressed sends them, pops the stack and sets these fields to
     * null.
     */
    private var mHorizontalScrollData: ScrollEventDataModel? = null
    private var peopleAlsoLikeScrollData: ScrollEventDataModel? = null
    private var mScreenName = "PDP"

    private lateinit var shopAlikeProductsCarsousel: RecyclerView
    /**
     * trackProductViewed adds every SKU's available quantity to it on each call. A total from 1 to
     * 3 is reported as low inventory.
     */
    private var qtyCounter = 0

    private lateinit var peopleAlsoLikeRecyclerItemScrollListener: ItemScrollListener
    private lateinit var peopleAlsoLikeHorizontalScrollView: RecyclerView

    // new UI looping carousel
    private lateinit var mHorizontalScrollRecyclerView: RecyclerView
    private lateinit var shopAlikeProductsAdapter: RecommendationAdapter
    /**
     * App-event logger taken from the application when the activity is constructed. Calls on it
     * use ?., so with a null logger the events are simply skipped.
     */
    private var facebookAppEventsHelper: FacebookEventLogger? = HsApplication.getInstance().facebookAnalytics
    private var peopleAlsoLikeRecommendationsLayout: LinearLayout? = null
    private var peopleAlsoLikeScrollHelper: ScrollTrackingHelper? = null
    private var peopleAlsoLikeRecommendationsTitle: TextView? = null

    /**
     * Shipping text set through setProductShippingInfo. onSelectionUpdated passes it to the
     * adapter when the product has showShippingInfo set.
     */
    private var productShippingInfo: String? = null

    private lateinit var promoLayout: RelativeLayout
    private lateinit var seeSimilarTextView: TextView
    private lateinit var similarTag: RelativeLayout
    /**
     * One-shot guards for product_reco_viewed, aplus_content_viewed and the doorways viewed event.
     * handlePageScroll sets each one after its first send.
     */
    private var productRecoViewed = false
    private var aPlusContentViewed = false
    private var doorwaysViewed = false
    /**
     * aPlusContentHeight is the A+ summary's measured height plus its vertical margins.
     * heightTillProductAttributes adds the list height to that, giving the scroll offset used both
     * for the sticky-header switch and for scrolling to the tabs.
     */
    private var aPlusContentHeight = 0
    private var heightTillProductAttributes = 0

    /**
     * Records which button started the current add flow. showPickerBar labels its main button by
     * it, and the toolbar buttons repeat that choice while the picker is open.
     */
    private var isFromBuyNowBtn = false
    /**
     * True while the picker bar opened by showPickerBar is up. updateBottomButtons(true) then
     * keeps the toolbar button visible even when shouldATCBottomVisible is false.
     */
    private var fromPicker = false
    /**
     * Set by markNotify. Once true, the companion updateBottomButtons hides the toolbar buttons
     * regardless of the selected SKU.
     */
    private var isNotify = false
    /**
     * Built from the CATEGORY_ID and SUB_CATEGORY_ID extras as strings, "0" when absent. They are
     * the key for saved and looked-up sizes in AppPreferences.
     */
    private var categoryId: String? = null
    private var productSku: String? = null

    private var restTime: TextView? = null
    private var remainingTime: CardView? = null
    private var bottomButtonText: String? = null
    private var mBoutiqueNameForReminder: String? = null
    /**
     * Boutique of the product, from the boutiqueId extra. It is sent with reminder and wishlist
     * requests, and dropped from the wishlist request when null.
     */
    private var boutiqueId: String? = null
    private var boutiqueRestTime: Long = 0

    /**
     * Flags keyed by tab text. AttributeTabSelectionListener uses them to decide whether a tab
     * selection is logged.
     */
    val pageFlags = HashMap<String, Boolean>()

    private lateinit var addToCart: Button
    private lateinit var buyNow: Button
    private lateinit var buttonPanelGroup: LinearLayout
    /**
     * Set to false while the header add-to-cart button is on screen or the sticky card shows.
     * handlePageScroll maintains it, and most bottom-bar updates check it before showing the
     * toolbar buttons.
     */
    private var shouldATCBottomVisible = true
    private lateinit var addToCartDivider: View
    private lateinit var sizeChartTextAgePicker: TextView
    private lateinit var wishListIcon: ImageView
    private lateinit var wishListIconLayout: LinearLayout

    private lateinit var addToWishListIcon: ImageView
    private lateinit var addToWishList: LinearLayout
    private lateinit var wishlistTextView: TextView
    /**
     * Built once, by populateAgeSizePicker. It is null until then, so all updates to it go through
     * ?. .
     */
    private var ageSizePickerAdapter: SkuSelectAdapter? = null
    private lateinit var ageSizePickerLayout: ConstraintLayout
    private lateinit var ageSizePickerView: RecyclerView
    /**
     * List adapter created in onCreate. onComponentLoaded expands all of its groups, and the
     * scrolling helpers use its section count to find target positions.
     */
    private lateinit var mAdapter: ProductDetailAdapter
    /**
     * Doorways carousel set through setDoorwaysCarousel. handlePageScroll logs its view once,
     * onPause logs its scroll depths, and hasDoorwaysTiles checks that it has tiles.
     */
    private var doorwaysCarousel: PageCarousel? = null
    private lateinit var myVib: Vibrator
    /**
     * The canWishlist extra, 0 when absent. A value of 1 suppresses the countdown timers, keeps
     * the buttons enabled when quantity is 0, and selects the wishlist wording of the no-size
     * dialog.
     */
    private var canWishListFromIntent = 0
    /**
     * Created in refreshSelectedSku right after the attributes request is enqueued.
     * populateAttributeTabs and the tab listeners read it when the response arrives.
     */
    private lateinit var attributeListPagerAdapter: ProductAttributeAdapter
    private var productDetailsFragment: ProductDetailsBottomSheet? = null
    /**
     * Read from the IS_XL_TILE extra, Other when absent. It is added as source_tile_type to
     * product_viewed, to add-to-cart requests and to the cart events.
     */
    private var sourceTileType = "Other"
    private lateinit var rlVisualClues: RelativeLayout
    private lateinit var seeAllPromo: TextView

    /**
     * Position of the last selected attribute tab. handlePageScroll finds that tab's fragment by
     * the tag "f" plus this position.
     */
    private var selectedTabPosition = 0
    private lateinit var shareTheProduct: LinearLayout
    private lateinit var soldOutSizeMessageContainer: LinearLayout
    private lateinit var soldOutBadge: TextView
    private lateinit var soldOutPrompt: TextView
    /**
     * Performance trace started in onCreate, with the product id as an attribute; other classes
     * reach it through getPdpTrace.
     */
    private lateinit var pdpTrace: Trace
    /**
     * Backdrop of the add-to-cart overlay, created in onAddToCartSuccess. animateShrinkOut fades
     * its alpha, so it has to run after that assignment.
     */
    private lateinit var transitionWrapperBackground: ColorDrawable
    private lateinit var recommendedBoutiqueImage: NetworkImageView
    private lateinit var recommendedBoutiqueContainer: CardView
    private lateinit var shopCollection: TextView

    /**
     * Builds a new list on every read, skipping null SKUs and SKUs with blank ids. Example: SKUs
     * with ids A, an empty string and null give [A]; a product without SKUs gives an empty list.
     */
    val simpleSkuIds: ArrayList<String>
        get() {
            val skuIds = ArrayList<String>()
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
            for (i in productDetail.simpleSkus.indices) {
                val skuPrice = productDetail.simpleSkus[i].retailPrice
                val skuQuantity = productDetail.simpleSkus[i].availableQuantity
                // The first SKU seen is taken regardless of stock, so the result is non-null
                // whenever the list is non-empty; later in-stock SKUs replace it when it is sold
                // out or dearer. Example: prices 500 (stock 0), 300 (stock 2), 200 (stock 0) give
                // the 300 SKU, while a single out-of-stock SKU is still returned.
                if ((compareValue == -1f) || (skuQuantity > 0 && (cheapestSku!!.availableQuantity <= 0 || compareValue > skuPrice))) {
                    cheapestSku = productDetail.simpleSkus[i]
                    compareValue = skuPrice
                }
            }
            return cheapestSku
        }


    companion object {
        const val ZERO_INDEX = 0
        private const val TAG = "ProductDetailPageActivityNew"
        private const val SELECT_SIZE_LOCATION = "Select Size"
        private const val RECO_CAROUSEL = "RecoCarousel"
        private const val PEOPLE_ALSO_LIKE_CAROUSEL = "peopleAlsoLikeCarousel"
        /**
         * One interpolator instance shared by the picker-bar animation and by
         * animateForegroundImage.
         */
        private val sDecelerator: TimeInterpolator = DecelerateInterpolator()
        private const val ANIM_DURATION = 350

        /**
         * Handles vertical scrolling of the page: logs A+ content and product reco views,
         * toggles the sticky header and the bottom add-to-cart bar, and notifies the selected
         * tab fragment when the footer is reached.
         */
        @JvmStatic
        fun handlePageScroll(activity: ProductDetailPageActivityNew, view: NestedScrollView, scrollY: Int, oldScrollY: Int) {
            // The scroll view's only child is a LinearLayout whose child 0 is the list and child 1
            // is the footer. Both heights are measured again on every scroll.
            activity.listViewHeight = (view.getChildAt(0) as LinearLayout).getChildAt(0).measuredHeight
            activity.footerViewHeight = (view.getChildAt(0) as LinearLayout).getChildAt(1).measuredHeight
            // aplus_content_viewed is sent once per screen, on the first scroll where
            // getLocalVisibleRect reports that part of the A+ list is visible.
            if (!activity.aPlusContentViewed) {
                val productDetailResponse = activity.productDetail
                if (productDetailResponse != null && productDetailResponse.content != null) {
                    val aPlusContentContainer = activity.binding.footerBinding.summaryBinding.listLayout
                    val rect = Rect()
                    view.getHitRect(rect)
                    if (aPlusContentContainer.getLocalVisibleRect(rect)) {
                        val map = HashMap<String, Any?>()
                        map["product_id"] = activity.mProductId
                        map.putAll(activity.getAPlusAnalytics(false))
                        map["sku"] = activity.simpleSkuIds
                        val sku = activity.selectedSku
                        // The product fields are added only when a SKU is selected; otherwise the
                        // event carries only the product id, the A+ data and the SKU ids.
                        if (sku != null && activity.productDetail != null) {
                            val productName = sku.productName
                            if (productName != null) {
                                map["name"] = productName
                            }
                            val brandName = activity.productDetail.brandName
                            if (brandName != null) {
                                map["brand"] = brandName
                            }
                            map["price"] = activity.selectedSku.retailPrice
                            map["mrp"] = activity.selectedSku.regularPrice
                            map["discount_percentage"] = "${activity.selectedSku.discount}%"
                            if (!TextUtils.isEmpty(activity.productDetail.categoryName)) {
                                map["category"] = activity.productDetail.categoryName
                            }
                            if (!TextUtils.isEmpty(activity.productDetail.subcategoryName)) {
                                map["subcategory"] = activity.productDetail.subcategoryName
                            }
                            if (!TextUtils.isEmpty(activity.productDetail.productTypeName)) {
                                map["product_type"] = activity.productDetail.productTypeName
                            }
                            if (!TextUtils.isEmpty(activity.productDetail.subProductTypeName)) {
                                map["subproduct_type"] = activity.productDetail.subProductTypeName
                            }
                            if (activity.selectedSku.isPresale == 1) {
                                map["preorder"] = "Yes"
                            }
                            if (activity.selectedSku.onSale == 1) {
                                map["sale"] = "Yes"
                            }
                            if (!TextUtils.isEmpty(activity.selectedSku.gender)) {
                                map["gender"] = activity.selectedSku.gender
                            }
                            if (!TextUtils.isEmpty(activity.getAttributeValue("colour"))) {
                                map["colour"] = activity.getAttributeValue("colour")
                            }
                            map["delivery_days"] = activity.selectedSku.maxDeliveryDays
                            map["from_age"] = activity.selectedSku.fromAge
                            map["to_age"] = activity.selectedSku.toAge
                            map["add_from_details"] = activity.localAddFromDetails
                        }
                        AnalyticsHelper.trackEvent("aplus_content_viewed", map, true, true)
                        activity.aPlusContentViewed = true
                    }
                }
            }
            // Example: a list of 1800px and an A+ summary of 600px with 16px top and bottom
            // margins give aPlusContentHeight 632 and heightTillProductAttributes 2432.
            val layoutParams = activity.binding.footerBinding.summaryBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            activity.aPlusContentHeight = activity.binding.footerBinding.summaryBinding.root.measuredHeight +
                    layoutParams.topMargin + layoutParams.bottomMargin
            val aPlusContentHeight = activity.aPlusContentHeight
            activity.heightTillProductAttributes = activity.listViewHeight + aPlusContentHeight
            // Past that offset, and only when attribute tabs exist, the sticky card (title and
            // first thumbnail) and the banner copy of the tabs are shown. Above it, both are
            // hidden.
            if (scrollY >= activity.heightTillProductAttributes && activity.showingProductAttributes) {
                val stickyProductName = activity.binding.headerBinding.title
                val productName = activity.productName
                stickyProductName.text =
                    if (productName != null && !TextUtils.isEmpty(productName.text)) productName.text else ""
                val productDetailResponse = activity.productDetail
                if (productDetailResponse != null) {
                    val imgurls = productDetailResponse.imgurls
                    if (imgurls != null && !imgurls.isEmpty() && activity.productDetail.imgurls[0] != null &&
                        !TextUtils.isEmpty(activity.productDetail.imgurls[0].imgUrlThumbnail)
                    ) {
                        activity.binding.headerBinding.image.setImageUrl(
                            activity.productDetail.imgurls[0].imgUrlThumbnail, true, false
                        )
                    }
                }
                // product_reco_viewed is sent once. It carries the number of product attributes (0
                // and false when the response or its list is missing) and reco_filter, or none
                // when the filter is empty.
                if (!activity.productRecoViewed) {
                    val map = HashMap<String, Any?>()
                    map["product_id"] = activity.mProductId
                    val mProductAttributesResponse = activity.mProductAttributesResponse
                    if (mProductAttributesResponse != null &&
                        mProductAttributesResponse.productRecommendAttributeList != null &&
                        !mProductAttributesResponse.productRecommendAttributeList.isEmpty()
                    ) {
                        map["product_attribute_available"] = true
                        map["total_product_attributes"] =
                            mProductAttributesResponse.productRecommendAttributeList.size
                    } else {
                        map["product_attribute_available"] = false
                        map["total_product_attributes"] = 0
                    }
                    map["reco_filter"] = if (!TextUtils.isEmpty(activity.recoFilter)) activity.recoFilter else "none"
                    AnalyticsHelper.getInstance().javaClass
                    AnalyticsHelper.trackEvent("product_reco_viewed", map, true, true)
                    activity.productRecoViewed = true
                }
                activity.binding.bannerBinding.container.visibility = View.VISIBLE
                activity.binding.headerBinding.card.visibility = View.VISIBLE
                // The doorways viewed event is logged once, and only after a carousel has been
                // set; until then the check repeats on every scroll past the offset.
                if (!activity.doorwaysViewed) {
                    val doorwaysCarousel = activity.doorwaysCarousel
                    if (doorwaysCarousel != null) {
                        DoorwayAttributionHelper.logDoorwaysEvent(
                            doorwaysCarousel, true, 0, activity.mProductId,
                            activity.selectedSku.productName
                        )
                        activity.doorwaysViewed = true
                    }
                }
            } else {
                activity.binding.bannerBinding.container.visibility = View.GONE
                activity.binding.headerBinding.card.visibility = View.GONE
            }
            // Labelled block, so the downward-scroll case can leave early with return@bottomBar
            // and skip the upward-scroll logic.
            run bottomBar@{
                // Scrolling down past the header's add-to-cart button hides the bottom bar
                if (scrollY > oldScrollY) {
                    var addToCartView: View = activity.header.findViewById(R.id.addToCart)
                    val rect = Rect()
                    view.getDrawingRect(rect)
                    var addToCartTop = 0.0f
                    // Adds each ancestor's y until the scroll view is reached, which gives the
                    // button's top in scroll-content coordinates; getDrawingRect gives the visible
                    // window in the same coordinates. Example: with a window of 1000–2800 and a
                    // button top of 2500, the button is on screen, so the bar hides.
                    while (addToCartView !is NestedScrollView) {
                        addToCartTop += addToCartView.y
                        addToCartView = addToCartView.parent as View
                    }
                    if (rect.bottom > addToCartTop) {
                        activity.shouldATCBottomVisible = false
                        activity.binding.toolbarBinding.container.visibility = View.GONE
                        activity.binding.toolbarBinding.bottomButton.visibility = View.GONE
                        activity.binding.toolbarBinding.container.visibility = View.GONE
                        return@bottomBar
                    }
                }
                // Whenever the sticky card is visible, the bottom bar stays hidden, whichever way
                // the page scrolls.
                if (activity.binding.headerBinding.card.visibility == View.VISIBLE) {
                    activity.shouldATCBottomVisible = false
                    activity.binding.toolbarBinding.container.visibility = View.GONE
                    activity.binding.toolbarBinding.bottomButton.visibility = View.GONE
                    activity.binding.toolbarBinding.container.visibility = View.GONE
                } else if (scrollY - oldScrollY < 0) {
                    val addToCartView: View = activity.header.findViewById(R.id.addToCart)
                    val rect = Rect()
                    view.getDrawingRect(rect)
                    var addToCartTop = 0.0f
                    var current: View = addToCartView
                    while (current !is NestedScrollView) {
                        addToCartTop += current.y
                        current = current.parent as View
                    }
                    val addToCartBottom = addToCartTop + addToCartView.height
                    if (rect.bottom < addToCartBottom) {
                        activity.shouldATCBottomVisible = true
                        // Posted with no delay, and shouldATCBottomVisible is checked again when
                        // the runnable executes, so a hide decided between the post and its
                        // execution still wins.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (activity.shouldATCBottomVisible) {
                                activity.binding.toolbarBinding.container.visibility = View.VISIBLE
                                activity.binding.toolbarBinding.bottomButton.visibility = View.VISIBLE
                                activity.binding.toolbarBinding.container.visibility = View.VISIBLE
                            }
                        }, 0L)
                    }
                }
            }
            // android.util.Range includes both of its ends. Example: footerViewHeight 3000 and
            // scrollY 2850 fall within 2800–3000, so if a tab other than the first is selected,
            // its fragment loads its next page.
            if (
                Range(activity.footerViewHeight - 200, activity.footerViewHeight).contains(scrollY) &&
                activity.selectedTabPosition > 0
            ) {
                val fragment = activity.supportFragmentManager
                    .findFragmentByTag("f" + activity.selectedTabPosition) as ProductAttributeListFragment?
                fragment?.loadNextPage()
            }
        }

        @JvmStatic
        fun markPeopleAlsoLikeScrollStarted(activity: ProductDetailPageActivityNew) {
            activity.peopleAlsoLikeScrollEventStarted = true
        }

        @JvmStatic
        fun fadeOutSeeSimilar(activity: ProductDetailPageActivityNew) {
            // A 250 ms decelerating fade. fillAfter keeps the text transparent once it ends, and
            // ProductDetailAnimationListener receives the animation events.
            val fadeOut = AlphaAnimation(1.0f, 0.0f)
            fadeOut.duration = 250L
            fadeOut.interpolator = DecelerateInterpolator()
            fadeOut.fillAfter = true
            fadeOut.setAnimationListener(ProductDetailAnimationListener(activity, fadeOut))
            activity.seeSimilarTextView.startAnimation(fadeOut)
        }

        @JvmStatic
        fun setProductShippingInfo(activity: ProductDetailPageActivityNew, productShippingInfo: String?) {
            activity.productShippingInfo = productShippingInfo
        }

        @JvmStatic
        fun scrollToProductAttributes(activity: ProductDetailPageActivityNew) {
            // Uses the offset last computed by handlePageScroll. Before the first scroll that
            // offset is still 0, which scrolls to the top.
            activity.binding.scrollView.smoothScrollTo(0, activity.heightTillProductAttributes, 750)
        }

        @JvmStatic
        fun setQuantity(activity: ProductDetailPageActivityNew, quantity: Int) {
            activity.quantity = quantity
        }

        @JvmStatic
        fun fadeInSimilarTag(activity: ProductDetailPageActivityNew) {
            activity.similarTag.alpha = 0f
            activity.similarTag.visibility = View.VISIBLE
            // A 250 ms fade-in with fillAfter; ProductDetailFadeListener receives the animation
            // events.
            val fadeIn = AlphaAnimation(0.0f, 1.0f)
            fadeIn.duration = 250L
            fadeIn.interpolator = DecelerateInterpolator()
            fadeIn.fillAfter = true
            fadeIn.setAnimationListener(ProductDetailFadeListener(activity, fadeIn))
            activity.similarTag.startAnimation(fadeIn)
        }

        @JvmStatic
        fun setRecoFilter(activity: ProductDetailPageActivityNew, recoFilter: String?) {
            activity.recoFilter = recoFilter
        }

        @JvmStatic
        fun expandSimilarTagTouchArea(activity: ProductDetailPageActivityNew) {
            val delegateArea = (ScreenMetrics.density * 24.0).toInt()
            val bounds = Rect()
            bounds.left -= delegateArea
            bounds.right += delegateArea
            bounds.top -= delegateArea
            bounds.bottom += delegateArea
            val touchDelegate = TouchDelegate(bounds, activity.similarTag)
            activity.header.touchDelegate = touchDelegate
        }

        @JvmStatic
        fun markScrollEventStarted(activity: ProductDetailPageActivityNew) {
            activity.scrollEventStarted = true
        }

        @JvmStatic
        fun setupImageIndicators(activity: ProductDetailPageActivityNew, imgList: MutableList<ProductDetailResponse.ImgUrl>) {
            if (imgList.size == 1) {// a lone image gets a placeholder entry flagged as similar
                val dummy = ProductDetailResponse.ImgUrl()
                dummy.isSimilar = true
                imgList.add(1, dummy)
            }

            // Old dots are removed first, so calling this again with a new image list does not
            // append extra dots. The list passed in is modified, so after padding a single image
            // the caller's list holds two entries.
            if (activity.mPoints.childCount > 0) {
                activity.mPoints.removeAllViews()
            }
            activity.mPoints.visibility = View.VISIBLE
            //one indicator dot per image
            for (i in 0 until imgList.size) {
                // Dots are 6dp squares with a 14dp top margin and a 6dp gap before every dot
                // except the first. Example: three images at dpScale 2 give 12px dots, 28px top
                // margins and 12px gaps. An empty list adds no dots and checks none.
                if (imgList.size > 1) {
                    val size = (6 * DisplayScaleUtil.dpScale).toInt()
                    val indicatorLayoutParams = RadioGroup.LayoutParams(size, size)
                    indicatorLayoutParams.topMargin = (14 * DisplayScaleUtil.dpScale).toInt()
                    if (i > 0) indicatorLayoutParams.leftMargin = (6 * DisplayScaleUtil.dpScale).toInt()
                    val rb = RadioButton(activity)
                    rb.isFocusable = false
                    rb.isClickable = false
                    rb.setButtonDrawable(activity.resources.getDrawable(R.drawable.point_selector_new))
                    activity.mPoints.addView(rb, indicatorLayoutParams)
                }
            }
            if (imgList.size > 1) {
                (activity.mPoints.getChildAt(0) as RadioButton).isChecked = true
            }
            // The adapter gets this activity as its see-similar click listener. The pager starts
            // at page 0 and reports indicator progress to ProductDetailIndexCallback.
            activity.pdpImageHeaderLoopingAdapter = ProductImageCarouselAdapter(activity, imgList, true)
                    .apply {
                        setSeeSimilarClickListener(activity)
                    }
            activity.autoScrollPager.currentItem = 0
            activity.autoScrollPager.setAdapter(activity.pdpImageHeaderLoopingAdapter)
            activity.autoScrollPager.setOnIndicatorProgress(ProductDetailIndexCallback(activity))
        }

        @JvmStatic
        fun populateAttributeTabs(activity: ProductDetailPageActivityNew) {
            // Every path, including a null response and an exception thrown before the end, calls
            // onComponentLoaded, so this component counts toward revealing the list even when the
            // tabs fail.
            try {
                if (activity.mProductAttributesResponse == null) {
                    activity.binding.footerBinding.container.visibility = View.GONE
                    activity.onComponentLoaded()
                } else {
                    val recommendationWidgets = ArrayList<ProductAttributes>()
                    if (activity.mProductAttributesResponse != null) {
                        // A non-empty header titles both tab bars; without one, both headings and
                        // the footer frame are hidden.
                        if (!activity.mProductAttributesResponse!!.header.isNullOrEmpty()) {
                            activity.binding.footerBinding.footerBinding.heading.text = activity.mProductAttributesResponse!!.header
                            activity.binding.bannerBinding.heading.text = activity.mProductAttributesResponse!!.header
                        } else {
                            activity.binding.footerBinding.footerBinding.heading.visibility = View.GONE
                            activity.binding.bannerBinding.heading.visibility = View.GONE
                            activity.binding.footerBinding.footerBinding.frame.visibility = View.GONE
                        }

                        // When the response carries a recommendation title, that title becomes tab
                        // 0 and the adapter receives the recommendation. Product attributes follow
                        // it, so attribute i sits at tab i + 1.
                        if (activity.mProductAttributesResponse!!.recommendationAttribute != null) {
                            if (activity.mProductAttributesResponse!!.recommendationAttribute!!.recommendationTitle != null) {
                                recommendationWidgets.add(ProductAttributes(null, activity.mProductAttributesResponse!!.recommendationAttribute!!.recommendationTitle, null))
                                activity.attributeListPagerAdapter.setRecommendation(activity.mProductAttributesResponse!!.recommendationAttribute)
                            }
                        }
                        // With attributes, the frames show and the headings get no bottom margin.
                        // Without them, the frames hide and the headings get 14sp of bottom
                        // margin, converted to pixels.
                        if (activity.mProductAttributesResponse!!.productRecommendAttributeList != null && !activity.mProductAttributesResponse!!.productRecommendAttributeList!!.isEmpty()) {
                            activity.binding.bannerBinding.frame.visibility = View.VISIBLE
                            activity.binding.footerBinding.footerBinding.frame.visibility = View.VISIBLE
                            activity.binding.footerBinding.footerBinding.frame.visibility = View.VISIBLE
                            recommendationWidgets.addAll(activity.mProductAttributesResponse!!.productRecommendAttributeList!!)
                            val mLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            mLayoutParams.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 0f, activity.resources.displayMetrics).toInt()
                            activity.binding.bannerBinding.heading.layoutParams = mLayoutParams
                            activity.binding.footerBinding.footerBinding.heading.layoutParams = mLayoutParams
                        } else {
                            activity.binding.bannerBinding.frame.visibility = View.GONE
                            activity.binding.footerBinding.footerBinding.frame.visibility = View.GONE
                            val mLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            mLayoutParams.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, activity.resources.displayMetrics).toInt()
                            activity.binding.bannerBinding.heading.layoutParams = mLayoutParams
                            activity.binding.footerBinding.footerBinding.heading.layoutParams = mLayoutParams
                        }
                    }

                    // Each widget becomes one tab in the banner bar and one in the footer bar,
                    // with its attributeValue as both text and tag, so the two bars have the same
                    // tab order.
                    if (!recommendationWidgets.isEmpty()) {
                        for (mProductAttribute in recommendationWidgets) {
                            run {
                                val newTab = activity.binding.bannerBinding.tabs.newTab()
                                newTab.setText(mProductAttribute.attributeValue)
                                newTab.setTag(mProductAttribute.attributeValue)
                                activity.binding.bannerBinding.tabs.addTab(newTab)
                            }
                            run {
                                val newTab = activity.binding.footerBinding.footerBinding.tabs.newTab()
                                newTab.setText(mProductAttribute.attributeValue)
                                newTab.setTag(mProductAttribute.attributeValue)
                                activity.binding.footerBinding.footerBinding.tabs.addTab(newTab)
                            }
                        }

                        // Each bar gets its own AttributeTabSelectionListener; both listeners
                        // share one pager adapter and the same response.
                        activity.binding.bannerBinding.tabs.addOnTabSelectedListener(AttributeTabSelectionListener(activity, activity.attributeListPagerAdapter, activity.mProductAttributesResponse))
                        activity.binding.footerBinding.footerBinding.tabs.addOnTabSelectedListener(AttributeTabSelectionListener(activity, activity.attributeListPagerAdapter, activity.mProductAttributesResponse))
                        activity.attributeListPagerAdapter.setProductAttributes(recommendationWidgets)
                        run {
                            val tab = activity.binding.footerBinding.footerBinding.tabs.getTabAt(0)
                            activity.binding.footerBinding.footerBinding.tabs.selectTab(tab, true)
                        }
                        run {
                            val tab = activity.binding.bannerBinding.tabs.getTabAt(0)
                            activity.binding.bannerBinding.tabs.selectTab(tab, true)
                        }
                        run {
                            val tab = activity.binding.footerBinding.footerBinding.tabs.getTabAt(0)
                            activity.binding.footerBinding.footerBinding.tabs.selectTab(tab, true)
                        }
                        run {
                            val tab = activity.binding.bannerBinding.tabs.getTabAt(0)
                            activity.binding.bannerBinding.tabs.selectTab(tab, true)
                        }
                        // Fragment 0 is added directly under the tag f0, the same tag scheme that
                        // handlePageScroll and the tab listener use. commitAllowingStateLoss lets
                        // this run even after the activity's state was saved.
                        val frag = activity.attributeListPagerAdapter.createFragment(0)
                        activity.supportFragmentManager.beginTransaction().add(R.id.pdp_product_attributes_container, frag, "f" + 0).commitAllowingStateLoss()
                    }
                    activity.binding.footerBinding.container.visibility = View.VISIBLE
                    // Attributes count as shown only when at least one tab was added; this
                    // switches see-similar taps to the tabs.
                    activity.showingProductAttributes = !recommendationWidgets.isEmpty()
                    activity.onComponentLoaded()
                }
            } catch (e: Exception) {
                // A failure logs the exception and hides the footer, but still counts the
                // component so the list gets revealed.
                CrashLogger.logException(e)
                activity.binding.footerBinding.container.visibility = View.GONE
                activity.onComponentLoaded()
            }
        }

        /**
         * Unless the size is locked, picks selectedSku: the SKU whose size matches the size saved
         * for this category, sub-category and product type wins when its quantity is not 0, and
         * cheapestAvailableSku is used otherwise. It then refreshes price texts, delivery text,
         * size controls and buttons, and outside upcoming mode requests the attribute tabs.
         */
        @JvmStatic
        fun refreshSelectedSku(activity: ProductDetailPageActivityNew) {
            if (!activity.isSizeLocked) {
                val fettleDetail = activity.productDetail
                val existingSize = AppPreferences.getSize(activity.categoryId, activity.productSku, fettleDetail.productTypeId.toString())
                var prefferedSku: ProductDetailResponse.SimpleSku? = null
                // The break leaves only the attribute loop, so when several SKUs share the saved
                // size, the last one in the list is taken. Example: saved size M with SKUs S, M, M
                // picks the third SKU.
                if (existingSize != null && existingSize.trim { it <= ' ' }.length > 0) {
                    for (i in 0 until fettleDetail.simpleSkus.size) {
                        val sku = fettleDetail.simpleSkus[i]
                        for (j in 0 until sku.attrs.size) {
                            val attribute = sku.attrs[j]
                            if (attribute.name.equals("size", ignoreCase = true) && existingSize.equals(attribute.value, ignoreCase = true)) {
                                //this is the prefferable SKU
                                prefferedSku = sku
                                break
                            }
                        }
                    }
                }
                if (prefferedSku != null) {
                    // A saved size that is sold out clears skuSelected and falls back to the
                    // cheapest SKU, so that size is not shown as pre-selected.
                    if (prefferedSku.availableQuantity != 0) {
                        activity.selectedSku = prefferedSku
                        activity.skuSelected = true
                        for (attri in prefferedSku.attrs) {
                            // The size label is written only when the upper-cased attribute name
                            // equals the R.string.size text.
                            if (attri.name.uppercase(Locale.US).equals(activity.getString(R.string.size))) {
                                activity.sizeValueText.text = attri.value
                                break
                            }
                        }
                    } else {
                        activity.skuSelected = false
                        activity.selectedSku = activity.cheapestAvailableSku
                    }
                } else {
                    activity.selectedSku = activity.cheapestAvailableSku
                }
            }
            activity.populateProductInfo()
            if (activity.deliveryMessage != null) {
                activity.deliveryMessage!!.visibility = View.GONE
            }
            //update delivery message
            val currSku = activity.selectedSku
            // Delivery text is refreshed only for an in-stock selected SKU, using the product's
            // pincode and the SKU's message and prefix.
            if (currSku!!.availableQuantity > 0) {
                val detail  = activity.productDetail
                if (detail != null) {
                    activity.updateDeliveryInfo(false, detail.pinCode,currSku
                            .deliveryMsg, currSku.eddPrefix)
                }
            }

            // With a locked size, the size chart link, the picker and the add-to-cart row are
            // hidden, and the bottom bar then depends only on pinCodeEntered and canWishList.
            if (activity.isSizeLocked) {
                //don't show size selection controls
                activity.sizeChartTextAgePicker.visibility = View.GONE
                activity.sizePickerContainer.visibility = View.GONE

                //hide the add to cart button
                if (activity.addToCartLayout != null) {
                    activity.addToCartLayout!!.visibility = View.GONE
                }

                if (activity.pinCodeEntered) {
                    activity.showSizeOnly = activity.selectedSku!!.canWishList == 1
                    activity.updateBottomButtons(activity.showSizeOnly)
                } else {
                    activity.soldOutPrompt.visibility = View.GONE
                }
            } else {
                // The size chart link follows hasSizeChart.
                if (!activity.hasSizeChart) {
                    activity.sizeChartTextAgePicker.visibility = View.GONE
                } else {
                    activity.sizeChartTextAgePicker.visibility = View.VISIBLE
                }

                if (activity.pinCodeEntered) {
                    // isNotifyEnabled forces the size-only mode but never clears it, so an earlier
                    // true value is kept.
                    if (activity.isNotifyEnabled) {
                        activity.showSizeOnly = true
                    }
                    activity.updateBottomButtons(activity.showSizeOnly)
                } else {
                    activity.soldOutPrompt.visibility = View.GONE
                }
            }
            // Upcoming pages turn both add buttons into enabled notify-me buttons and hide
            // buy-now; handleBuyNowClick then sends their clicks to addProductReminder. Button
            // visibility still follows shouldATCBottomVisible.
            if (activity.isFromUpcoming) {
                activity.binding.toolbarBinding.container.isEnabled = true
                activity.binding.toolbarBinding.bottomButton.isEnabled = true
                activity.binding.toolbarBinding.button.visibility = View.GONE
                activity.buyNow.visibility = View.GONE
                activity.shareTheProduct.isEnabled = true
                activity.addToCart.isEnabled = true
                activity.buyNow.isEnabled = true
                activity.adjustBottomPadding()
                activity.soldOutPrompt.visibility = View.GONE
                // The prompt names the boutique when BOUTIQUE_NAME_FOR_REMINDER was given,
                // otherwise the product title, trimmed; the prompt view itself stays hidden.
                activity.soldOutPrompt.text = Html.fromHtml(String.format(activity.getString(R.string.sold_out_prompt_text),
                        (if (!TextUtils.isEmpty(activity.mBoutiqueNameForReminder))
                        //use boutique name
                            activity.mBoutiqueNameForReminder
                        else
                        //use product name
                            activity.pdpTitle)!!.trim { it <= ' ' }))
                activity.binding.toolbarBinding.bottomButton.text = activity.getString(R.string.notify_me)
                activity.binding.toolbarBinding.bottomButton.setTextColor(activity.resources.getColor(R.color.white))
                activity.addToCart.text = activity.getString(R.string.notify_me)
                activity.addToCart.setTextColor(activity.resources.getColor(R.color.colorPrimary))
                if (activity.shouldATCBottomVisible) {
                    activity.binding.toolbarBinding.bottomButton.visibility = View.VISIBLE
                    activity.addToCart.visibility = View.VISIBLE
                } else {
                    activity.binding.toolbarBinding.bottomButton.visibility = View.GONE
                    activity.addToCart.visibility = View.GONE
                }
                activity.wishlistTextView.visibility = View.GONE
            } else {

                // Outside upcoming mode the attribute tabs are requested. Their callback calls
                // populateAttributeTabs, which reads the adapter created on the next line.
                ProductApiFactory.getInstance().getProductRecommendations(activity.mProductId, ProductAttributesCallback(activity))
                activity.attributeListPagerAdapter = ProductAttributeAdapter(activity).apply { setProductId(activity.mProductId) }
                // View.setOnScrollChangeListener exists from API 23 onward; older versions listen
                // through each tab bar's view tree observer instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.binding.footerBinding.footerBinding.tabs.setOnScrollChangeListener(ScrollChangeListener(activity))
                    activity.binding.bannerBinding.tabs.setOnScrollChangeListener(ProductDetailScrollListener(activity))
                } else {
                    activity.binding.footerBinding.footerBinding.tabs.viewTreeObserver.addOnScrollChangedListener(ProductDetailScrollSyncListener(activity))
                    activity.binding.bannerBinding.tabs.viewTreeObserver.addOnScrollChangedListener(ProductDetailReverseScrollListener(activity))
                }
            }
        }

        /**
         * Shows the A+ content list when the product has content items. The items go to a
         * ContentImageAdapter with the content's inner vertical margin (4 when margins are
         * missing) and a vertical LinearLayoutManager. Without items, the list hides and both tab
         * headings are centred vertically.
         */
        @JvmStatic
        fun bindAPlusContent(activity: ProductDetailPageActivityNew, productDetail: ProductDetailResponse) {
            val content = productDetail.content
            if (content != null && content.items != null) {
                activity.contentAdapter = ContentImageAdapter(if (content.margins != null) content.margins!!.innerVerticalMargin else 4, content.items)
                activity.binding.footerBinding.summaryBinding.listLayout.visibility = View.VISIBLE
                activity.binding.footerBinding.summaryBinding.emptyText.text = content.title
                activity.binding.footerBinding.summaryBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
                // Nested scrolling is turned off so the outer NestedScrollView handles all
                // vertical scrolling.
                activity.binding.footerBinding.summaryBinding.recyclerView.isNestedScrollingEnabled = false
                activity.binding.footerBinding.summaryBinding.recyclerView.adapter = activity.contentAdapter
                if(null != content.margins) {
                    activity.binding.footerBinding.summaryBinding.listLayout.applyMargins(content.margins!!)
                    val layoutParams = activity.binding.footerBinding.summaryBinding.listLayout.layoutParams as ViewGroup.MarginLayoutParams
                    // The container takes the content's horizontal and top margins with a fixed
                    // 16dp bottom. The list gets titleBottomMargin above it and the content's
                    // bottom margin below it, all converted from dp.
                    layoutParams.setMargins(AppUtils.dpToPx(content.margins!!.horizontal, activity), AppUtils.dpToPx(content.margins!!.top, activity), AppUtils.dpToPx(content.margins!!.horizontal, activity), AppUtils.dpToPx(16f, activity))
                    val titleLayoutParams = activity.binding.footerBinding.summaryBinding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                    titleLayoutParams.setMargins(0, AppUtils.dpToPx(content.margins!!.titleBottomMargin, activity), 0, AppUtils.dpToPx(content.margins!!.bottom, activity))
                    activity.binding.footerBinding.summaryBinding.recyclerView.layoutParams = titleLayoutParams
                }

            } else {
                activity.binding.footerBinding.summaryBinding.listLayout.visibility = View.GONE
                activity.binding.footerBinding.footerBinding.heading.gravity = Gravity.CENTER_VERTICAL
                activity.binding.bannerBinding.heading.gravity = Gravity.CENTER_VERTICAL
            }
        }

        @JvmStatic
        fun bindPromoLayout(activity: ProductDetailPageActivityNew) {
            // The promo block appears only when promoDetail exists and has at least one card;
            // otherwise the block keeps its layout visibility.
            if (activity.promoDetail != null && activity.promoDetail!!.cardCount > 0) {
                //title
                val mTitle = activity.promoLayout.findViewById<View>(R.id.row_title) as TextView
                val mPromoDescription = activity.promoLayout.findViewById<View>(R.id.promo_description) as TextView

                // seeAllPromo is assigned only here, which is why onDestroy checks isInitialized
                // before clearing its listener.
                activity.seeAllPromo = activity.promoLayout.findViewById<View>(R.id.see_all_promo) as TextView

                if (!TextUtils.isEmpty(activity.promoDetail!!.promoDetails)) {
                    mPromoDescription.visibility = View.VISIBLE
                    mPromoDescription.text = activity.promoDetail!!.promoDetails
                } else {
                    mPromoDescription.visibility = View.GONE
                }

                // The action text, when present, replaces the link label and is underlined. The
                // click goes to onClick, which opens the promos screen.
                if (!TextUtils.isEmpty(activity.promoDetail!!.actionText)) {
                    activity.seeAllPromo.text = activity.promoDetail!!.actionText
                    activity.seeAllPromo.paint.isUnderlineText = true
                }
                activity.seeAllPromo.setOnClickListener(activity)

                activity.promoLayout.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun isFromUpcoming(activity: ProductDetailPageActivityNew): Boolean {
            return activity.isFromUpcoming
        }

        @JvmStatic
        fun getRecoFilter(activity: ProductDetailPageActivityNew): String? {
            return activity.recoFilter
        }

        @JvmStatic
        fun clearAddToCartUserType(activity: ProductDetailPageActivityNew) {
            activity.getAddToCartUserType = null
        }

        /**
         * Accessors for listener and callback classes outside this class. They return the live
         * objects, so changes made through them affect this screen directly.
         */
        @JvmStatic
        fun getShareTheProduct(activity: ProductDetailPageActivityNew) = activity.shareTheProduct

        @JvmStatic
        fun getBuyNow(activity: ProductDetailPageActivityNew) = activity.buyNow

        @JvmStatic
        fun getAddToCart(activity: ProductDetailPageActivityNew) = activity.addToCart

        @JvmStatic
        fun getCanWishListFromIntent(activity: ProductDetailPageActivityNew) = activity.canWishListFromIntent

        @JvmStatic
        fun getPdpTitle(activity: ProductDetailPageActivityNew) = activity.pdpTitle

        @JvmStatic
        fun getQtyCounter(activity: ProductDetailPageActivityNew) = activity.qtyCounter

        @JvmStatic
        fun getQuantity(activity: ProductDetailPageActivityNew) = activity.quantity

        @JvmStatic
        fun getSeeSimilarTextView(activity: ProductDetailPageActivityNew) = activity.seeSimilarTextView

        @JvmStatic
        fun getPdpTrace(activity: ProductDetailPageActivityNew) = activity.pdpTrace

        @JvmStatic
        fun getRlVisualClues(activity: ProductDetailPageActivityNew) = activity.rlVisualClues

        @JvmStatic
        fun getBottomButtonText(activity: ProductDetailPageActivityNew) = activity.bottomButtonText

        @JvmStatic
        fun getAddToCartDivider(activity: ProductDetailPageActivityNew) = activity.addToCartDivider

        @JvmStatic
        fun getButtonPanelGroup(activity: ProductDetailPageActivityNew) = activity.buttonPanelGroup

        @JvmStatic
        fun getSimilarTag(activity: ProductDetailPageActivityNew) = activity.similarTag

        @JvmStatic
        fun getAttributeListPagerAdapter(activity: ProductDetailPageActivityNew) = activity.attributeListPagerAdapter

        /**
         * Returns the live map; entries added through it are logged and cleared in onPause.
         */
        @JvmStatic
        fun getCarouselScrollDepth(activity: ProductDetailPageActivityNew) = activity.carouselScrollDepth

        @JvmStatic
        fun getProductId(activity: ProductDetailPageActivityNew) = activity.mProductId

        @JvmStatic
        fun getSizeChartTextAgePicker(activity: ProductDetailPageActivityNew) = activity.sizeChartTextAgePicker

        @JvmStatic
        fun getWishlistTextView(activity: ProductDetailPageActivityNew) = activity.wishlistTextView

        /**
         * Setters for the same outside callers; the values are read later by populateProductInfo,
         * the reminder flow, doorway logging and analytics.
         */
        @JvmStatic
        fun setPdpTitle(activity: ProductDetailPageActivityNew, value: String?) {
            activity.pdpTitle = value
        }

        @JvmStatic
        fun setBottomButtonText(activity: ProductDetailPageActivityNew, value: String?) {
            activity.bottomButtonText = value
        }

        @JvmStatic
        fun setBoutiqueRestTime(activity: ProductDetailPageActivityNew, value: Long) {
            activity.boutiqueRestTime = value
        }

        @JvmStatic
        fun setDoorwaysCarousel(activity: ProductDetailPageActivityNew, value: PageCarousel?) {
            activity.doorwaysCarousel = value
        }

        @JvmStatic
        fun setImageCount(activity: ProductDetailPageActivityNew, value: Int) {
            activity.imageCount = value
        }

        @JvmStatic
        fun setSkus(activity: ProductDetailPageActivityNew, value: List<ProductDetailResponse.SimpleSku>) {
            activity.mSkus = value
        }

        @JvmStatic
        fun animateForegroundImage(activity: ProductDetailPageActivityNew, transitionType: Int, pagerView: View) {
            // The duration is 350 ms, tripled to 1050 ms when transitionType is -1.
            val duration = (350 * if (-1 == transitionType) 3 else 1).toLong()
            // The pager shrinks to 60% on both axes together. Meanwhile the foreground image,
            // sized to a square of screen width and loaded from the first product image, is shown.
            // ProductDetailFlyAnimListener receives the animation events.
            val scaleAnimY = ObjectAnimator.ofFloat(pagerView, "scaleY", 1F, 0.6F)
            val scaleAnimX = ObjectAnimator.ofFloat(pagerView, "scaleX", 1F, 0.6F)
            val animSet = AnimatorSet()
            animSet.playTogether(scaleAnimX, scaleAnimY)
            animSet.interpolator = sDecelerator
            animSet.duration = duration
            animSet.addListener(ProductDetailFlyAnimListener(activity, transitionType, pagerView))
            val foreGroundImageView = pagerView.findViewById<View>(R.id.plpForeGroundTransitionImage) as NetworkImageView
            foreGroundImageView.layoutParams.height = ScreenMetrics.screenWidth
            foreGroundImageView.layoutParams.width = ScreenMetrics.screenWidth
            foreGroundImageView.loadUrlDefault(activity.productDetail.imgurls!![0].imgUrl)
            animSet.start()
        }

        @JvmStatic
        fun setWishListState(activity: ProductDetailPageActivityNew, wishListed: Boolean) {
            // Nothing changes before the product detail is loaded. The filled or hollow icon and
            // isWishlisted are updated together, and onBackPressed returns isWishlisted to the
            // caller. Only the add case plays the heart-beat on the other wishlist icon.
            if (activity.productDetail != null) {
                if (wishListed) {
                    activity.wishListIcon.setImageDrawable(activity.resources.getDrawable(R.drawable.icon_wishlist_filled_new))
                    ViewAnimations.playHeartBeat(activity.addToWishListIcon) { }
                    activity.productDetail.isWishlisted = true
                } else {
                    activity.wishListIcon.setImageDrawable(activity.resources.getDrawable(R.drawable.icon_wishlist_hollow_new))
                    activity.productDetail.isWishlisted = false
                }
            }
        }

        @JvmStatic
        fun getDetailsDescription(activity:ProductDetailPageActivityNew): TextView {
            return activity.detailsDescription
        }


        /**
         * Puts the page in notify mode (set by ProductDetailCallback; updateBottomButtons reads it).
         */
        @JvmStatic
        fun markNotify(activity: ProductDetailPageActivityNew) {
            activity.isNotify = true
        }

        @JvmStatic
        fun getProductAdapter(activity: ProductDetailPageActivityNew): ProductDetailAdapter {
            return activity.mAdapter
        }

        @JvmStatic
        fun getImageCount(activity: ProductDetailPageActivityNew):Int{
            return activity.imageCount
        }

        @JvmStatic
        fun getLocalAddFromDetails(activity: ProductDetailPageActivityNew):String?{
            return activity.localAddFromDetails
        }

        @JvmStatic
        fun getSourceTileType(activity: ProductDetailPageActivityNew): String? {
            return activity.sourceTileType
        }

        @JvmStatic
        fun getSelectedIndex(activity: ProductDetailPageActivityNew): Int {
            return activity.selectedIndex
        }

        @JvmStatic
        fun isPinCodeEntered(activity: ProductDetailPageActivityNew): Boolean {
            return activity.pinCodeEntered
        }

        @JvmStatic
        fun getHeightTillProductAttributes(activity: ProductDetailPageActivityNew):Int{
            return activity.heightTillProductAttributes
        }

        @JvmStatic
        fun getHasSelectedSizeFilter(activity: ProductDetailPageActivityNew): Boolean {
            return activity.hasSelectedSizeFilter
        }

        @JvmStatic
        fun trackProductViewed(
            activity: ProductDetailPageActivityNew,
            mData: ProductDetailResponse,
            isPromoAppliedOnPdp: Boolean
        ) {
            // Builds product_viewed. The launch tracking runs every time, but the event is skipped
            // for upcoming pages and when the product or the selected SKU is missing. Any
            // exception is logged rather than thrown.
            val isPreOrder = !TextUtils.isEmpty(mData.preorderInfo)
            val isEddDifferentForSKUs = mData.isEddDifferentForSKUs
            val isReturnInfoDifferentForSKUs = mData.isReturnInfoDifferentForSKUs
            AnalyticsHelper.getInstance().trackAppLaunched("Product details")
            try {
                val product = activity.productDetail
                val simpleSku = activity.selectedSku
                if (!(product == null || simpleSku == null || activity.isFromUpcoming)) {
                    val data = HashMap<String, Any?>()
                    val intent = activity.intent
                    if (intent != null) {

                        val searchSuggestionItem: SearchSuggestionItem? =
                            intent.getParcelableExtra("searchSuggestionData")
                        // Search-suggestion tracking data goes in first, so later puts with the
                        // same key override it.
                        searchSuggestionItem?.let {
                            searchSuggestionItem.trackingData?.let { trackingData ->
                                data.putAll(trackingData)
                            }
                        }
                        if (!TextUtils.isEmpty(intent.getStringExtra("FROM_SECTION"))) {
                            data.put("from_section", intent.getStringExtra("FROM_SECTION"))
                        }
                        if (!TextUtils.isEmpty(intent.getStringExtra("FROM_SCREEN"))) {
                            data.put("from_screen", intent.getStringExtra("FROM_SCREEN"))
                        }
                        // photo_id, FROM_FEED_SIZE and position treat 0 as absent, so a real value
                        // of 0 is not reported.
                        if (intent.getIntExtra("photo_id", 0) != 0) {
                            data.put("photo_id", intent.getIntExtra("photo_id", 0))
                        }
                        if (intent.getBooleanExtra("fromCollection", false)) {
                            data.put(
                                "from_collection",
                                intent.getBooleanExtra("fromCollection", false)
                            )
                            if (!TextUtils.isEmpty(intent.getStringExtra("collection_name"))) {
                                data.put(
                                    "collection_name",
                                    intent.getStringExtra("collection_name")
                                )
                            }
                        }
                    }
                    val productId = product.id
                    if (productId != null) {
                        data.put("product_id", productId)
                    }
                    data.put("sku", activity.simpleSkuIds)
                    val name = simpleSku.productName
                    if (name != null) {
                        data.put("name", name)
                    }
                    val brand = product.brandName
                    if (brand != null) {
                        data.put("brand", brand)
                    }
                    data.put("price", simpleSku.retailPrice)
                    data.put("mrp", simpleSku.regularPrice)
                    val discount = simpleSku.discount
                    data.put("discount_percentage", "$discount%")
                    if (!TextUtils.isEmpty(product.categoryName)) {
                        data.put("category", product.categoryName)
                    }
                    if (!TextUtils.isEmpty(product.subcategoryName)) {
                        data.put("subcategory", product.subcategoryName)
                    }
                    if (!TextUtils.isEmpty(product.productTypeName)) {
                        data.put("product_type", product.productTypeName)
                    }
                    if (!TextUtils.isEmpty(product.subProductTypeName)) {
                        data.put("subproduct_type", product.subProductTypeName)
                    }
                    if (simpleSku.isPresale == 1) {
                        data.put("preorder", "Yes")
                    }
                    if (simpleSku.onSale == 1) {
                        data.put("sale", "Yes")
                    }
                    if (!TextUtils.isEmpty(simpleSku.gender)) {
                        data.put("gender", simpleSku.gender)
                    }
                    if (!TextUtils.isEmpty(activity.getAttributeValue("colour"))) {
                        data.put(
                            "colour",
                            activity.getAttributeValue("colour")
                        )
                    }
                    // Example: SKU quantities 1, 0 and 2 add 3, giving low_inventory Yes. The
                    // pinCodeEntered branch further down can still change it to Sold out.
                    for (sku in product.simpleSkus) {
                        activity.qtyCounter += sku.availableQuantity
                    }
                    if (activity.qtyCounter <= 3 && activity.qtyCounter > 0 && !activity.isFromUpcoming) {
                        data.put("low_inventory", "Yes")
                    }
                    if (simpleSku.deliveryDate != null) {
                        // The delivery date is formatted as yyyy-MM-dd hh:mm:ss in the English
                        // locale, the same pattern used by the other events on this screen.
                        data.put(
                            "delivery_date",
                            SimpleDateFormat(
                                "yyyy-MM-dd hh:mm:ss",
                                Locale.ENGLISH
                            ).format(simpleSku.deliveryDate)
                        )
                    }
                    data.put("delivery_days", simpleSku.maxDeliveryDays)
                    data.put("from_age", simpleSku.fromAge)
                    data.put("to_age", simpleSku.toAge)
                    data.put("add_from_details", activity.localAddFromDetails)
                    if (isPreOrder) {
                        data.put("preorder_info", "Yes")
                    }
                    if (product.simpleSkus != null) {
                        data.put("sizes", product.simpleSkus.size)
                    }
                    if (intent.getIntExtra("FROM_FEED_SIZE", 0) != 0) {
                        data.put("from_feed_size", intent.getIntExtra("FROM_FEED_SIZE", 0))
                    }
                    if (intent.getIntExtra("position", 0) != 0) {
                        data.put("position", intent.getIntExtra("position", 0))
                    }
                    activity.addAttributeFilters(data)
                    if (!(simpleSku == null || TextUtils.isEmpty(simpleSku.merchType))) {
                        data.put("merch_type", simpleSku.merchType)
                    }
                    if (!TextUtils.isEmpty(product.country)) {
                        data.put("v_country", product.country)
                    }
                    // The first-screen common property is added when
                    // AppUtils.shouldTrackFirstScreen returns true.
                    if (AppUtils.shouldTrackFirstScreen()) {
                        CommonPropertiesHelper.getInstance()
                            .addCommonProperty("First screen")
                    }
                    // is_notifiable is Yes only for a sold-out SKU that can be wish-listed, and No
                    // otherwise.
                    if (simpleSku != null && simpleSku.availableQuantity <= 0 && simpleSku.canWishList == 1) {
                        data.put("is_notifiable", "Yes")
                    } else {
                        data.put("is_notifiable", "No")
                    }
                    if (activity.imageCount > 0) {
                        data.put("image_count", activity.imageCount)
                    }
                    data.put("default_edd", product.maxDeliveryDays)
                    // Overrides the earlier low_inventory value: Sold out when pinCodeEntered,
                    // otherwise Yes for a total stock of 1 to 3.
                    if (activity.pinCodeEntered) {
                        data.put("low_inventory", "Sold out")
                    } else if (activity.qtyCounter <= 3 && activity.qtyCounter > 0 && !activity.isFromUpcoming) {
                        data.put("low_inventory", "Yes")
                    }
                    // When EDD or return info differs between SKUs, the value is the
                    // diff_for_sizes text. Otherwise return falls back to the first SKU's delivery
                    // message when it has text.
                    if (isEddDifferentForSKUs) {
                        data.put(
                            "edd",
                            activity.getResources().getString(R.string.diff_for_sizes)
                        )
                    }
                    if (isReturnInfoDifferentForSKUs) {
                        data.put(
                            "return",
                            activity.getResources().getString(R.string.diff_for_sizes)
                        )
                    } else if (!(product.simpleSkus == null || product.simpleSkus.isEmpty() || product.simpleSkus[0].deliveryMessage == null || TextUtils.isEmpty(
                            product.simpleSkus[0].deliveryMessage.msg
                        ))
                    ) {
                        data.put("return", product.simpleSkus[0].deliveryMessage.msg)
                    }
                    // Promo fields are added only when the caller says a promo applies and
                    // promoDetail has cards.
                    if (isPromoAppliedOnPdp) {
                        val promoDetail: PromoDetailResponse? = activity.promoDetail
                        if (promoDetail != null && promoDetail.cardCount > 0) {
                            if (!TextUtils.isEmpty(promoDetail.bestPrice)) {
                                data.put("best_price", promoDetail.bestPrice)
                            }
                            if (!TextUtils.isEmpty(promoDetail.bestPricePromoCode)) {
                                data.put("promo_code", promoDetail.bestPricePromoCode)
                            }
                            data.put(
                                "merch_promo",
                                if (promoDetail.isMerchRule) "Yes" else "No"
                            )
                            data.put("offer_card_count", promoDetail.cardCount)
                        }
                    }

                    // The click type is reported only the first time a screen id is seen
                    var clickTypeProperty = "none"
                    if (activity.getIntent() != null) {
                        val screenId = activity.getIntent().getStringExtra("screenId")
                        val clickType = activity.getIntent().getStringExtra("clickType")
                        if (StringUtils2.isNotEmpty(screenId) && StringUtils2.isNotEmpty(clickType)) {
                            // The opening screen stored its screenId with a false flag in its
                            // onCreate. The first product page opened from it flips the flag and
                            // reports clickType; later pages from the same screen report none.
                            if (!CtrStore.getFlag(screenId)) {
                                CtrStore.setFlagTrue(screenId)
                                clickTypeProperty = clickType
                            }
                        }
                    }
                    data.put("click_type", clickTypeProperty)
                    data.put("source_tile_type", activity.sourceTileType)
                    if (activity.productDetail == null || TextUtils.isEmpty(
                            activity.productDetail.pinCode
                        )
                    ) {
                        data.put("from_pincode", "standard")
                    } else {
                        data.put("from_pincode", activity.productDetail.pinCode)
                    }
                    // A+ data is added with the raw USP list (false), followed by image_url and
                    // the doorway properties read from the intent.
                    data.putAll(activity.getAPlusAnalytics(false))
                    putImageUrl(product, data)
                    data.putAll(DoorwayAttributionHelper.addDoorwayProperties(activity.getIntent()))
                    AnalyticsHelper.getInstance()
                    AnalyticsHelper.trackEvent("product_viewed", data, true, true)
                }
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }
        }

        /**
         * Adds image_url from the first image's full-size URL. Nothing is added when the product,
         * its image list or that URL is missing.
         */
        @JvmStatic
        fun putImageUrl(
            productDetail: ProductDetailResponse?,
            properties: HashMap<String, Any?>
        ) {
            if (productDetail != null && productDetail.imgurls != null && !productDetail.imgurls.isEmpty()) {
                val imgUrls: ProductDetailResponse.ImgUrl? = productDetail.imgurls[0]
                imgUrls?.imgUrlFull?.let { properties.put("image_url", it) }
            }
        }

        @JvmStatic
        fun populateAgeSizePicker(
            activity: ProductDetailPageActivityNew,
            mData: ProductDetailResponse
        ) {
            // Built once: later calls do nothing because the adapter already exists. Nothing is
            // shown for a product without SKUs.
            if (activity.ageSizePickerAdapter == null) {
                val skus: List<SimpleSku>? = mData.simpleSkus
                if (skus != null && !skus.isEmpty()) {
                    activity.ageSizePickerLayout.setVisibility(View.VISIBLE)
                    activity.ageSizePickerView.setLayoutManager(
                        LinearLayoutManager(
                            activity,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    )
                    val ageSizePickerAdapter =
                        SkuSelectAdapter(activity, activity.skuSelectionListener)
                    ageSizePickerAdapter.setServiceable(mData.serviceable)
                    activity.ageSizePickerAdapter = ageSizePickerAdapter
                    skus?.let {
                        // In-stock sizes first, sold-out sizes at the end
                        val skusSorted: MutableList<SimpleSku> = java.util.ArrayList<SimpleSku>()
                        val skusOOS: MutableList<SimpleSku> = java.util.ArrayList<SimpleSku>()
                        // Both groups keep their original order. Example: S(0), M(3), L(1), XL(0)
                        // become M, L, S, XL.
                        for (i in skus.indices) {
                            if (skus.get(i).availableQuantity <= 0) {
                                skusOOS.add(skus.get(i))
                            } else {
                                skusSorted.add(skus.get(i))
                            }
                        }

                        skusSorted.addAll(skusOOS)
                        ageSizePickerAdapter.setItems(skusSorted)
                    }
                    activity.ageSizePickerView.setAdapter(ageSizePickerAdapter)
                }
            }
        }

        @JvmStatic
        fun animateShrinkOut(activity: ProductDetailPageActivityNew, direction: Int, view: View) {
            // Scales the view to zero and moves it right by a third of its width, or a fifth when
            // direction is -1. It also moves it up by its centre y so it ends near the top, while
            // the backdrop's alpha goes to 0. Example: top 400, height 200 and width 300 give
            // translationY -500 and translationX 100, or 60 when direction is -1. No duration is
            // set, so each animator uses its default. CartAnimationEndListener receives the end.
            val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.0f)
            val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.0f)
            val centerY = view.height / 2.0f + view.top
            var translateXAnimator = ObjectAnimator.ofFloat(view, "translationX", view.width / 3.0f)
            val targetY = -centerY
            var translateYAnimator = ObjectAnimator.ofFloat(view, "translationY", targetY)
            if (-1 == direction) {
                translateXAnimator = ObjectAnimator.ofFloat(view, "translationX", view.width / 5.0f)
                translateYAnimator = ObjectAnimator.ofFloat(view, "translationY", targetY)
            }
            val fadeAnimator = ObjectAnimator.ofInt(activity.transitionWrapperBackground, "alpha", 0)
            val set = AnimatorSet()
            set.playTogether(scaleXAnimator, scaleYAnimator, translateXAnimator, translateYAnimator, fadeAnimator)
            set.addListener(CartAnimationEndListener(activity, view, direction))
            set.start()
        }

        @JvmStatic
        fun copyMapValue(
            destMap: HashMap<String, Any?>,
            sourceMap: HashMap<*, *>,
            sourceKey: String,
            destKey: String
        ) {
            // Copies only when the key exists, but copies a null value as well; a missing key
            // leaves destMap unchanged.
            if (sourceMap.containsKey(sourceKey)) {
                destMap[destKey] = sourceMap[sourceKey]
            }
        }

        @JvmStatic
        fun isRegularGroup(activity: ProductDetailPageActivityNew, groupPosition: Int): Boolean {
            // Group type 1 returns false, so the list handles that click itself.
            return activity.mAdapter.getGroupType(groupPosition) != 1
        }

        @JvmStatic
        fun showProductList(activity: ProductDetailPageActivityNew) {
            // Fades the list to opaque over 50 ms. ProductDetailRunnable mode 1 is posted after
            // 250 ms, but only when recommendations or attribute tabs are showing.
            activity.binding.expandableList.animate().setDuration(50L)
                .setInterpolator(DecelerateInterpolator()).alpha(1.0f).start()
            if (activity.showingProductRecommendation || activity.showingProductAttributes) {
                activity.binding.expandableList.postDelayed(ProductDetailRunnable(activity, 1), 250L)
            }
            activity.binding.expandableList.setEnabled(true)
        }

        @JvmStatic
        fun fetchDoorways(activity: ProductDetailPageActivityNew) = activity.fetchDoorways()

        @JvmStatic
        fun logFacebookProductEvent(activity: ProductDetailPageActivityNew) = activity.logFacebookProductEvent()

        @JvmStatic
        fun selectPoint(activity: ProductDetailPageActivityNew, index: Int) = activity.selectPagerIndicator(index)

        @JvmStatic
        fun scrollPastFixedItems(activity: ProductDetailPageActivityNew) {
            // Targets flat position sectionCount + 2 over 100 ms, then posts DelayedRunnable mode
            // 1 after the same 100 ms.
            val position = activity.mAdapter.getSectionCount() + 2
            activity.binding.expandableList.smoothScrollToPositionFromTop(position, 0, 100)
            activity.binding.expandableList.postDelayed(DelayedRunnable(activity, 1), 100L)
        }

        @JvmStatic
        fun updateBottomButtons(activity: ProductDetailPageActivityNew) {
            // Resets the toolbar to a visible buy-now button, then hides all three toolbar views
            // in notify mode, or when notifying is enabled and the selected SKU is sold out and
            // wish-listable. Example: isNotifyEnabled true with a SKU of quantity 0 and
            // canWishList 1 hides them, while the same SKU with quantity 2 keeps them. Calls
            // passing a Boolean reach the instance updateBottomButtons instead.
            activity.binding.toolbarBinding.button.setText(activity.getString(R.string.buy_now))
            activity.binding.toolbarBinding.bottomButton.setVisibility(View.VISIBLE)
            activity.binding.toolbarBinding.container.setVisibility(View.VISIBLE)
            // Buttons are hidden when the selected size is out of stock but can be notified
            val sku = activity.selectedSku
            if ((!activity.isNotifyEnabled || sku == null || sku.availableQuantity >= 1 || sku.canWishList != 1)
                && !activity.isNotify
            ) {
                activity.binding.toolbarBinding.button.setVisibility(View.VISIBLE)
                return
            }
            activity.binding.toolbarBinding.button.setVisibility(View.GONE)
            activity.binding.toolbarBinding.container.setVisibility(View.GONE)
            activity.binding.toolbarBinding.bottomButton.setVisibility(View.GONE)
        }
    }

    private fun openDoorwayTile(carousel: PageCarousel, tile: PageCarouselTile, position: Int) {
        // Builds doorway attribution for the tapped tile and logs the click with the selected
        // SKU's name, or an empty name when none is selected. It then deep-links to the tile's URL
        // with the doorway data and recommendation as FROM_PAGE.
        val doorwayData = DoorwayAttributionHelper.generateDoorwayData(carousel, position, 0, mProductId)

        val sku = selectedSku
        DoorwayAttributionHelper.logDoorwaysClickedEvent(
            doorwayData, mProductId, if (sku != null) sku.productName else "", true
        )
        val extras = Bundle().apply {
            putSerializable("doorway_data", doorwayData)
            putString("FROM_PAGE", "recommendation")
        }

        DeepLinkHelper.startDeepLink(
            this, tile.actionUrl, "", null, null,
            "Product details", "", null,
            0, tile.id, extras
        )

    }

    private fun fetchDoorways() {
        // ProductCarouselCallback receives the doorways for this product on the PDP page.
        ProductApiFactory.getInstance().getDoorWays(mProductId, "PDP",
            ProductCarouselCallback(this))
    }

    fun openPreorder(response: ProductDetailResponse) {
        // The deep-link intent is asserted non-null. It carries the estimate text currently shown
        // in eddInfoTV, the response's pincode and the product id.
        val preOrderIntent = DeepLinkHelper.getDeepLinkIntent(this,
            response.preorderAction, "Preorder", null,
            null, getString(R.string.segment_product_details), null, null)!!
        preOrderIntent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details))
        preOrderIntent.putExtra("EDD", eddInfoTV!!.text)
        preOrderIntent.putExtra("FROM_PINCODE", response.pinCode)
        preOrderIntent.putExtra("PRODUCT_ID", mProductId)
        startActivity(preOrderIntent)
    }

    private fun selectPagerIndicator(position: Int) {
        // An index that has no dot is ignored.
        if (mPoints.getChildAt(position) != null) {
            (mPoints.getChildAt(position) as RadioButton).isChecked = true
        }
    }

    fun scheduleSimilarTag() {
        // After one second, the tag gets a 16dp left margin and its background, and becomes
        // visible. The cast requires the tag to sit inside a LinearLayout.
        similarTag.postDelayed({
            val layoutParams = similarTag.layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = (DisplayScaleUtil.dpScale * 16).toInt()
            similarTag.layoutParams = layoutParams
            similarTag.background = getDrawable(R.drawable.product_recommendation_similar_tag_background)
            similarTag.visibility = View.VISIBLE
        }, 1000)
    }

    private fun logFacebookProductEvent() {
        // Logs a content view with the selected SKU's id, price, gender and name plus the brand,
        // only when both SKU and product are present. Any exception is logged, not thrown.
        try {
            val simpleSku = selectedSku
            val productDetailResponse = productDetail
            if (simpleSku != null && productDetailResponse != null) {
                facebookAppEventsHelper?.logContentView(
                    simpleSku.skuId,
                    simpleSku.retailPrice,
                    productDetailResponse.brandName,
                    simpleSku.gender,
                    simpleSku.productName
                )
            }
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
    }

    private fun logProductAttributeTabClicked(attributes: ProductAttributes?) {
        // product_attribute_tab_clicked carries the product, its type, the selected SKU's gender
        // when present, and the tapped attribute's name and value when an attribute is given.
        val map = HashMap<String, Any?>()
        map["product_id"] = mProductId
        map["from_location"] = "Product Attribute"
        map["from_screen"] = "Product details"
        if (!TextUtils.isEmpty(productDetail.productTypeName)) {
            map["product_type"] = productDetail.productTypeName
        }
        val sku = selectedSku
        if (sku != null && !TextUtils.isEmpty(sku.gender)) {
            map["gender"] = selectedSku.gender
        }
        if (attributes != null) {
            map["product_attribute_name"] = attributes.attributeName
            map["product_attribute_value"] = attributes.attributeValue
        }
        AnalyticsHelper.trackEvent("product_attribute_tab_clicked", map, true, true)
    }

    private fun setupRecommendedCarousel() {
        // Product recommended carousel
        synchronized(this) {
            if (mProductRecommendationResponse != null) {
                val recommendProductDetailList = mProductRecommendationResponse!!.recommendProductDetailList
                if (recommendProductDetailList != null && !recommendProductDetailList.isEmpty()) {
                    mScrollHelper = ScrollTrackingHelper(this)
                    mHorizontalScrollData = ScrollEventDataModel(
                        "reco_products_carousel_scrolled",
                        mScrollHelper!!
                    )
                    ScrollTrackerStack.getInstance().push(mHorizontalScrollData)

                    if (mHorizontalScrollData != null && mRecommendedProductsAdapter != null) {
                        val events = HashMap<String, Any?>()
                        events["total_tiles"] = mRecommendedProductsAdapter!!.items.size
                        mHorizontalScrollData!!.addAllExtraEventData(events)
                    }
                    trackRecommendedProductsScroll(1)
                }
            }
        }
    }

    private fun setupPeopleAlsoLikeCarousel() {
        // Product people also like carousel
        synchronized(this) {
            if (peopleAlsoLikeProductRecommendationResponse != null) {
                val recommendProductDetailList = peopleAlsoLikeProductRecommendationResponse!!.recommendProductDetailList
                // Same steps as for the recommended carousel, but the carousel also has to pass
                // the experiment check in showPeopleAlsoLikeCarousel.
                if (recommendProductDetailList != null && !recommendProductDetailList.isEmpty() && showPeopleAlsoLikeCarousel) {
                    peopleAlsoLikeScrollHelper = ScrollTrackingHelper(this)
                    peopleAlsoLikeScrollData = ScrollEventDataModel(
                        "reco_collaborative_products_carousel_scrolled",
                        peopleAlsoLikeScrollHelper!!
                    )
                    ScrollTrackerStack.getInstance().push(peopleAlsoLikeScrollData)

                    if (peopleAlsoLikeScrollData != null && peopleAlsoLikeRecommendedProductsAdapter != null) {
                        val events = HashMap<String, Any?>()
                        events["total_tiles"] =
                            peopleAlsoLikeRecommendedProductsAdapter!!.items.size
                        peopleAlsoLikeScrollData!!.addAllExtraEventData(events)
                    }
                    trackPeopleAlsoLikeScroll(1)
                }
            }
        }
    }

    private fun onAddToCartSuccess(
        response: AddToCartResponse, isBuyNow: Boolean
    ) {

        // Remember the size of the added sku
        val attributes = selectedSku?.attrs
                ?: ArrayList()
        // The first size attribute is saved under category, sub-category, product type and
        // sub-product type, so refreshSelectedSku can preselect that size the next time.
        for (i in attributes.indices) {
            val attribute = attributes[i]
            if (attribute.name.equals("size", ignoreCase = true)) {
                AppPreferences.saveSize(
                    categoryId, productSku,
                    productDetail.productTypeId.toString(),
                    productDetail.subProductTypeId.toString(), attribute.value
                )
                break
            }
        }

        try {
            val simpleSku = selectedSku
            val productDetailResponse = productDetail
            if (simpleSku != null && productDetailResponse != null) {
                facebookAppEventsHelper?.logAddToCart(
                    simpleSku.skuId,
                    simpleSku.retailPrice,
                    productDetailResponse.brandName,
                    simpleSku.gender,
                    simpleSku.productName
                )
            }
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
        try {
            // product_added_to_cart: pincode is standard when none is set, source names the button
            // that was used, and the A+ USPs stay a list.
            if (productDetail != null || selectedSku != null) {
                val eventMap = getProductAnalyticsMap()

                eventMap["default_edd"] = productDetail.maxDeliveryDays

                if (productDetail != null && !TextUtils.isEmpty(productDetail.pinCode))
                    eventMap["pincode"] = productDetail.pinCode
                else
                    eventMap["pincode"] = "standard"

                if (isBuyNow)
                    eventMap["source"] = "Buy now"
                else
                    eventMap["source"] = "Add to cart"

                eventMap.putAll(getAPlusAnalytics(false))
                eventMap["source_tile_type"] = sourceTileType
                AnalyticsHelper.trackEvent("product_added_to_cart", eventMap, true, true)
            }
        } catch (ex: Exception) {
            CrashLogger.logException(ex)
        }

        // WishlistCounter.increment runs when there is no intent, or when neither IS_FROM_PLP nor
        // EXTERNAL_ACTION is true.
        if (intent == null || !intent.getBooleanExtra("IS_FROM_PLP", false) && !intent
                .getBooleanExtra("EXTERNAL_ACTION", false)
        ) {
            WishlistCounter.increment()
        }

        // The response's cart item count updates the shared cart quantity.
        CartQuantityManager.setCartQuantity(response.cartItemQty, this)

        val addedToText = getString(R.string.added_to_bag)
        val cartQty = response.cartItemQty

        val transitionWrapper = findViewById<View>(R.id.plpForegroundTransitionWrapper) as LinearLayout

        // Translucent black backdrop with alpha 0x70. The overlay layout is added to the wrapper,
        // and ProductPreDrawListener, registered for emptyLayout's next draw, receives the cart
        // count and that layout.
        transitionWrapperBackground = ColorDrawable(0x70000000)
        transitionWrapper.setBackgroundDrawable(transitionWrapperBackground)
        transitionWrapper.visibility = View.VISIBLE
        val addedToCartLayout =
            layoutInflater.inflate(R.layout.plp_add_to_cart_transition_layout, transitionWrapper, false)
        transitionWrapper.addView(addedToCartLayout)
        val addedToTextView = findViewById<View>(R.id.plpAddedToText) as TextView
        addedToTextView.text = addedToText

        emptyLayout.viewTreeObserver.addOnPreDrawListener(
            ProductPreDrawListener(
                this,
                cartQty, addedToCartLayout
            )
        )

        // Update sku item
        val sku = selectedSku
        // Index of the added SKU in the age/size picker, or -1 when no SKU is selected or the
        // picker was never built. A found index scrolls the picker to it and marks it selected.
        val currentSku = if (sku != null) {
            ageSizePickerAdapter?.items?.indexOfFirst { it.skuId == sku.skuId } ?: -1
        } else {
            -1
        }

        val layoutManager = ageSizePickerView.layoutManager
        if (currentSku != -1 && layoutManager != null) {
            layoutManager.scrollToPosition(currentSku)
            ageSizePickerAdapter?.updateSelectedPosition(currentSku)
        }
        // Buy now opens the cart screen, while add-to-bag only relabels the buy-now buttons. In
        // both cases the add buttons then read go-to-bag and the SKU id is recorded, so a later
        // add-to-bag tap on this SKU goes to the bag.
        if (isBuyNow) {
            startActivity(
                AppUtils.getCartActivityIntent(
                    this, "Product details",
                    resources.getString(R.string.buy_now)
                )
            )
        } else {
            buyNow.text = getString(R.string.buy_now)
            binding.toolbarBinding.button.text = getString(R.string.buy_now)
        }

        binding.toolbarBinding.bottomButton.text = getString(R.string.go_to_bag)
        addToCart.text = getString(R.string.go_to_bag)
        recentPinCodes.add(selectedSku!!.skuId)
    }

    private fun showSizePickerList(useCompactHeight: Boolean) {
        // The sold-out-sizes note is shown only when the product is in stock, has more than one
        // SKU, recommendations are showing, and some SKU has quantity exactly 0.
        if (!isOutOfStock) {
            val skus = mSkus
            if (skus != null) {
                if (skus.size > 1 && showingProductRecommendation) {
                    var hasSoldOutSize = false
                    for (i in mSkus!!.indices) {
                        val skuItem = mSkus!![i]
                        if (skuItem != null && skuItem.availableQuantity == 0) {
                            hasSoldOutSize = true
                            break
                        }
                    }
                    soldOutSizeMessageContainer.visibility = if (hasSoldOutSize) View.VISIBLE else View.GONE
                } else {
                    soldOutSizeMessageContainer.visibility = View.GONE
                }
            } else {
                soldOutSizeMessageContainer.visibility = View.GONE
            }
        } else {
            soldOutSizeMessageContainer.visibility = View.GONE
        }
        sizePickerContainer.visibility = View.VISIBLE
        val detail = productDetail
        if (detail != null) {
            val simpleSkus = detail.simpleSkus
            if (simpleSkus != null && !simpleSkus.isEmpty()) {
                val size = productDetail.simpleSkus.size
                // Each size row is 48dp, capped at a maximum list height
                val height = size * 48
                // Example: 4 SKUs give 192dp in full mode and 168dp in compact mode; 7 SKUs give
                // 264dp and 168dp. Without SKUs, the previous sizePickerHeight is kept.
                sizePickerHeight = if (!useCompactHeight) {
                    if (height >= 264) 264 else height
                } else {
                    if (height >= 168) 168 else height
                }
            }
        }
        // sizePickerHeight is in dp and is multiplied by density to get pixels.
        sizePickerContainer.layoutParams.height = (ScreenMetrics.density * sizePickerHeight).toInt()
        sizePickerContainer.requestLayout()
        if (hasSizeChart) {
            sizeGuideView.visibility = View.VISIBLE
        } else {
            sizeGuideView.visibility = View.GONE
        }
        priceText.visibility = View.GONE
        val productDetailResponse = productDetail
        // Delivery text is refreshed only when the pincode, the delivery message and the EDD
        // prefix are all present.
        if (productDetailResponse != null) {
            val simpleSku = selectedSku
            if (simpleSku != null) {
                val pinCode = productDetailResponse.pinCode
                if (pinCode != null) {
                    val deliveryMsg = simpleSku.deliveryMsg
                    if (deliveryMsg != null) {
                        val eddPrefix = simpleSku.eddPrefix
                        if (eddPrefix != null) {
                            updateDeliveryInfo(false, pinCode, deliveryMsg, eddPrefix)
                        }
                    }
                }
            }
        }
    }

    private fun hideSizePickerViews() {
        // Only products with a size dropdown relabel the picker and hide the toolbar, share and
        // add-to-cart views here.
        if (productDetail.showSizePickerDropdown) {
            quantityText.setText(R.string.selectSize)
            binding.toolbarBinding.container.visibility = View.GONE
            binding.toolbarBinding.bottomButton.visibility = View.GONE
            binding.toolbarBinding.button.visibility = View.GONE
            shareTheProduct.visibility = View.GONE
            addToCart.visibility = View.GONE
            adjustBottomPadding()
        }

    }

    /**
     * Single entry point for add-to-bag (doBuyNow false) and buy-now (true) taps. The routing is:
     * an already added SKU opens the bag, an upcoming page sets a reminder, and a locked size-only
     * page goes to the wishlist. Otherwise a missing size opens the picker or a dialog, a sold-out
     * selected SKU goes to the wishlist, and an unserviceable pincode asks for confirmation;
     * anything else calls addProductToCart. doBuyNow must be non-null.
     */
    fun handleBuyNowClick(doBuyNow: Boolean?) {
        val sku = selectedSku
        // True when the selected SKU's id is in recentPinCodes, that is, when it was already added
        // to the bag on this screen.
        val pincodeEntered = sku?.skuId?.let {
            val pinCodeList = recentPinCodes
            pinCodeList != null && pinCodeList.isNotEmpty() && pinCodeList.contains(it)
        } ?: false

        // An add-to-bag tap on an already added SKU opens the bag screen; a buy-now tap goes on
        // and adds it again.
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
            AnalyticsHelper.trackEvent("buynow_clicked", properties, true, true)
        }
        // Remembered so that the picker bar and its toolbar taps repeat the same button.
        isFromBuyNowBtn = doBuyNow
        if (isFromUpcoming) {
            addProductReminder()
            return
        }

        if (isSizeLocked) {
            if (showSizeOnly) {
                addProductToWishlist()
                return
            }
        }
        val ageSizePickerLayout = this.ageSizePickerLayout
        // With the picker collapsed and the SKU marked unselected, the tap opens the picker
        // expanded and stops there; the picker's adapter is told the request came from the bottom
        // button. A null SKU skips this and also skips everything below.
        if (ageSizePickerLayout.visibility != View.VISIBLE) {
            val skuSelected = selectedSku?.isSelected
            // Open the size picker when no size is selected yet
            if (skuSelected == false) {
                sizePickerAdapter?.setFromBottomButton(true)
                showPickerBar(true)
                return
            }
        }
        selectedSku?.apply {
            val isSoldOut = availableQuantity < 1
            // Handling out of stock click and adding to wishlist
            if (isSoldOut && canWishList == 1 && skuSelected) {
                slideOutBottomBar(false)

                addProductToWishlist()
            } else if (!isSoldOut) {
                // In stock, but with no size chosen on an unlocked page, or with selectedIndex -1:
                // a dialog explains instead of adding.
                if (!isSizeLocked && !skuSelected || selectedIndex == -1) {
                    DialogUtil.showOneButtonDialog(
                        this@ProductDetailPageActivityNew,
                        getString(R.string.query_alert),
                        getString(R.string.no_size_title)
                    )
                } else {
                    slideOutBottomBar(false)
                    val productDetail = productDetail
                    // Not serviceable at the current pincode: the user is asked first. The
                    // continue button goes to DialogClickDispatcher with the buy-now flag, and
                    // cancel does nothing here.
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
                            `in`.zennobex.android.components.util.ButtonClickListener(0),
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
        // With no result code the popup login opens; with a result code, the mobile login is
        // started for that result.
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
        // Only a selected, sold-out, wish-listable SKU is cleared. Every SKU is deselected, both
        // pickers refresh, selectedSku becomes null, the notify message clears, and the buttons
        // return to their default texts and colours.
        selectedSku?.apply {
            if (availableQuantity <= 0 && isSelected && canWishList == 1) {
                for (sku in mSkus) {
                    sku.isSelected = false
                }
                sizePickerAdapter.notifyDataSetChanged()
                ageSizePickerAdapter?.notifyDataSetChanged()
                selectedSku = null
                showNotifyMessage(null)
                binding.toolbarBinding.bottomButton.text = bottomButtonText
                binding.toolbarBinding.bottomButton
                    .setTextColor(resources.getColor(R.color.white))
                binding.toolbarBinding.button
                    .text = getString(R.string.buy_now)
                binding.toolbarBinding.button
                    .setTextColor(resources.getColor(R.color.white))
                addToCart.text = bottomButtonText
                addToCart.setTextColor(resources.getColor(R.color.colorPrimary))
                buyNow.text = getString(R.string.buy_now)
                buyNow.setTextColor(resources.getColor(R.color.white))
                skuSelected = false
            }
        }
        // priceText is hidden whenever pinCodeEntered is true, whether or not anything was
        // cleared.
        if (pinCodeEntered) {
            priceText.visibility = View.GONE
        }
    }

    fun addScrollEventData(
        scrollHelper: ScrollTrackingHelper?,
        scrollEvent: ScrollEventDataModel?,
        isPeopleAlsoLike: Boolean
    ) {
        // Nothing happens unless both the event and its helper exist.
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
            // total_tiles counts the people-also-like adapter's items for that carousel when it
            // has some; otherwise it counts the recommended adapter's items.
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
            // scrolled_tiles is added only when above 0. Event data already stored is merged last,
            // so its values win over the fresh ones. Example: a stored total_tiles of 12 overrides
            // a fresh 10.
            if (scrollHelper.getLastRowWithExtra() > 0) {
                scrollData.put("scrolled_tiles", scrollHelper.getLastRowWithExtra())
            }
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
        // Logs the reco click and, if no scroll has measured it yet, measures the list height
        // after layout. After 300 ms it scrolls to the attribute tabs, using the offset from the
        // last page scroll.
        AnalyticsHelper.trackRecoClicked(
            imageCount,
            mProductId.toString(),
            swipeDirection,
            orientation
        )
        if (listViewHeight == 0) {
            binding.scrollView.post { listViewHeight = (binding.scrollView.getChildAt(0) as LinearLayout).getChildAt(0).measuredHeight }
        }
        binding.scrollView.postDelayed(
            Runnable { scrollToProductAttributes(this@ProductDetailPageActivityNew) },
            300L
        )
    }

    fun scrollToRecommendations(
        swipeDirection: String?, orientation: String?, override: Boolean
    ) {
        AnalyticsHelper.trackRecoClicked(
            imageCount,
            mProductId.toString(), swipeDirection, orientation
        )
        val listAdapter = mAdapter
        if (listAdapter != null) {
            // Targets flat position sectionCount + 2, over 500 ms when override is true and 750 ms
            // otherwise.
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

    override fun onRequestDisallowInterceptTouchEvent(override: Boolean) {
    }

    fun trackScrollBackPressed(
        scrollHelper: ScrollTrackingHelper?,
        scrollEvent: ScrollEventDataModel?,
        isPeopleAlsoLike: Boolean
    ) {
        // A null payload from buildScrollPayload means there is nothing to report. Otherwise the
        // payload gets the stored data, a trigger of user_back_pressed and the event's extra data,
        // it is sent, and markStartIndex starts a new range.
        if (scrollHelper != null && scrollEvent != null) {
            val payload = scrollHelper.buildScrollPayload()
            if (payload != null) {
                addScrollEventData(scrollHelper, scrollEvent, isPeopleAlsoLike)
                val backPressed = HashMap<String, Any>()
                backPressed.put("trigger", getString(R.string.user_back_pressed))
                payload.putAll(backPressed)
                if (scrollEvent.getExtraEventData() != null) {
                    payload.putAll(scrollEvent.getExtraEventData())
                }
                AnalyticsHelper.trackEventWithOptions(
                    scrollEvent.getEventName(), payload, false, true, false
                )
                scrollHelper.markStartIndex()
            }
        }
    }

    fun trackSizeSelectClick(
        isFromAddToCart: Boolean, isFromSizeChip: Boolean
    ) {
        // from_location is the add-to-cart text, the size-chips text, or, for other openings, a
        // nudge text chosen by whether EDD and return info differ between SKUs. Example: only
        // return info differing gives diff_return_nudge, while neither differing leaves
        // from_location out. Exceptions are logged.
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
                // colour is put even when it is empty.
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
                AnalyticsHelper.trackEvent(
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
        // A null detail leaves the card unchanged.
        if (detail == null) {
            return
        }
        // When pinCodeEntered is true, the return/exchange block, the estimate block and their
        // dividers are hidden, and the card logic below is skipped.
        if (pinCodeEntered) {
            returnExchangeParentLL.visibility = View.GONE
            deliveryEstimatesParentLL.visibility = View.GONE
            detailsDivider.visibility = View.GONE
            deliveryDivider.visibility = View.GONE
        } else {
            // The list is reused: cleared and refilled from the product's delivery messages.
            var messages = deliveryMessages
            if (messages == null) {
                messages = ArrayList()
                deliveryMessages = messages
            } else {
                messages.clear()
            }

            messages.addAll(detail.deliveryMessages)

            // Serviceable: the estimate card shows the product's prefix and estimate in the
            // product's colours, with fallback background and text colours when those are missing.
            if (detail.serviceable) {
                deliveryMessageWrongInfoLayout.visibility = View.GONE
                deliveryMessageCardLayout.visibility = View.VISIBLE
                eddSuggestionMessage.visibility = View.VISIBLE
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


                // When estimates differ by SKU and a SKU is given, the SKU's colour, prefix and
                // delivery message replace the product's; the SKU's background colour has no
                // fallback.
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
                    // Hint by state: no SKU and no pincode asks for both, a SKU without a pincode
                    // asks for a pincode, a pincode without a SKU asks for a size, and with both
                    // present the hint is hidden.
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
                // Dropdown products with per-SKU return info get the SKU's own message appended
                // after the product messages.
                if (detail.showSizePickerDropdown && detail.isReturnInfoDifferentForSKUs
                    && selectedSku != null
                ) {
                    val deliveryMessage = selectedSku.deliveryMessage
                    if (deliveryMessage != null) {
                        messages.add(deliveryMessage)
                    }
                }
                // Messages fill the rows by position: 0 is returns, 1 is exchange and 2 is
                // delivery. Extra messages are ignored, and rows for missing positions are left as
                // they were.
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
                // The return/exchange block is revealed only when there are at least two messages
                // and the first message text is non-empty.
                if (messages.size > 1 && !TextUtils
                        .isEmpty(messages[0].msg)
                ) {
                    returnExchangeParentLL.visibility = View.VISIBLE
                    deliveryDivider.visibility = View.VISIBLE
                    returnExchangeDivider.visibility = View.VISIBLE
                }
            } else {
                // Not serviceable: the error layout replaces the card, and the text of the last
                // message with type 0 is shown in it.
                deliveryMessageWrongInfoLayout.visibility = View.VISIBLE
                deliveryMessageCardLayout.visibility = View.GONE
                returnExchangeParentLL.visibility = View.GONE
                returnExchangeDivider.visibility = View.GONE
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
        // International preorders get the info icon, whose click goes to ViewClickDispatcher mode
        // 1 with the detail.
        if (detail.isInternationalPreorder) {
            preOrderInfo.visibility = View.VISIBLE
            preOrderInfo.setOnClickListener(ViewClickDispatcher(1, this, detail))
        }
        // The check button follows showPincodeBasedEdd, but a known pincode replaces it with the
        // editable pincode row.
        checkPincode.visibility = if (detail.showPincodeBasedEdd) View.VISIBLE else View.GONE
        if (!TextUtils.isEmpty(detail.pinCode)) {
            editPincodeLayout.visibility = View.VISIBLE
            checkPincode.visibility = View.GONE
            pincodeValueText.text = detail.pinCode
        } else {
            editPincodeLayout.visibility = View.GONE
        }
    }

    fun updateTimerVisibility(
        untiltime: Long, timerView: TextView, isFromUpcoming: Boolean, layout: LinearLayout,
    ) {
        var visibility = View.GONE
        // untiltime is in seconds. The timer shows only off upcoming pages, when pinCodeEntered is
        // false and the intent did not allow wishlisting. Example: 200000 s is 2 whole days, so
        // the timer shows; 700000 s is 8 days, so the label hides. In every other case the layout
        // is hidden.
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

    private var countdownTimer: android.os.CountDownTimer? = null

    /**
     * Same countdown as CountdownActivity.startCountdownWithContainer (this screen is not on that
     * chain): ticks every second into timerView and hides the container when the time is up.
     */
    private fun startCountdownTimer(totalTime: Long, timerView: TextView, upcoming: Boolean, container: View) {
        timerView.visibility = View.VISIBLE
        // A new countdown cancels the previous one, so with several timer cues only the last label
        // keeps ticking; onDestroy cancels that last one.
        countdownTimer?.cancel()
        countdownTimer = object : android.os.CountDownTimer(totalTime * 1000L, 1000L) {
            override fun onFinish() {
                container.visibility = View.GONE
            }

            override fun onTick(millisUntilFinished: Long) {
                val unit = TimeUnit.MILLISECONDS
                // hours is the total number of hours, not a remainder, while minutes and seconds
                // are remainders. Example: 1 day, 1 h, 1 min and 1 s gives days 1, hours 25,
                // minutes 1 and seconds 1.
                val days = unit.toDays(millisUntilFinished).toInt()
                val hours = unit.toHours(millisUntilFinished).toInt()
                val minutes = unit.toMinutes(millisUntilFinished) - 60L * hours
                val seconds = unit.toSeconds(millisUntilFinished) - 60L * unit.toMinutes(millisUntilFinished)
                // Upcoming: under a day, the container's visibility follows whether time remains.
                // The message fills only the largest non-zero unit, and minutes and seconds are
                // shown together when both days and hours are 0.
                val text = if (upcoming) {
                    if (days <= 0) container.visibility = if (millisUntilFinished > 0L) View.VISIBLE else View.GONE
                    when {
                        days > 0 -> java.text.MessageFormat.format(getString(R.string.up_coming), days, 0, 0, 0)
                        hours > 0 -> java.text.MessageFormat.format(getString(R.string.up_coming), 0, hours, 0, 0)
                        else -> java.text.MessageFormat.format(getString(R.string.up_coming), 0, 0, minutes.toInt(), seconds.toInt())
                    }
                } else when {
                    // Otherwise the largest non-zero unit wins, and hours, minutes and seconds get
                    // the time-left label. Example: 5000 ms gives the seconds text; 0 hides the
                    // container and sets an empty text.
                    days > 0 -> getString(R.string.rest_day, days)
                    hours > 0 -> getString(R.string.rest_hour, hours.toLong()) + " " + getString(R.string.time_left_label)
                    minutes > 0L -> " " + getString(R.string.rest_minute, minutes) + " : " +
                            getString(R.string.rest_seconds, seconds) + " " + getString(R.string.time_left_label)
                    seconds > 0L -> " " + getString(R.string.rest_seconds, seconds) + " " + getString(R.string.time_left_label)
                    else -> {
                        container.visibility = View.GONE
                        ""
                    }
                }
                // trim removes the leading space of the minute and second texts.
                timerView.text = text.trim()
            }
        }.start()
    }

    /**
     * Adds one view per visual cue to rlVisualClues over the header image, placed by the cue's
     * location. TEXT cues become a coloured box with a label, and TIMER cues add a clock icon and
     * a countdown whose text must be whole seconds. Other cues are 26dp-high images. Unknown
     * locations fall back to top-right for text and timers and to bottom-right for images, and an
     * empty or null list hides the container.
     */
    fun addVisualCues(vc: List<VisualCues>?) {
        if (vc != null && vc.isNotEmpty()) {
            rlVisualClues.visibility = View.VISIBLE
            var i = 0
            while (i < vc.size) {
                if (vc[i].uiType == "TEXT") {
                    when (vc[i].location) {
                        "BottomLeft" -> {
                            val layoutParams: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                            // Bottom-left text cues sit 8dp from the edges; text cues in the other
                            // corners use 12dp.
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
                            val layoutParams: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                            layoutParams.topMargin = AppUtils.dpToPx(12f, this)
                            layoutParams.leftMargin = AppUtils.dpToPx(12f, this)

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

                        "BottomRight" -> {
                            val layoutParams: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                            layoutParams.bottomMargin = AppUtils.dpToPx(12f, this)
                            layoutParams.rightMargin = AppUtils.dpToPx(12f, this)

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

                        else -> {
                            val layoutParams: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                            layoutParams.topMargin = AppUtils.dpToPx(12f, this)
                            layoutParams.rightMargin = AppUtils.dpToPx(12f, this)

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
                    }
                } else if (vc[i].uiType == "TIMER") {
                    when (vc[i].location) {
                        "BottomLeft" -> {
                            val linearLayout: LinearLayout =
                                ViewFactory.createColoredLayout(
                                    this,
                                    vc[i].backgroundColor
                                )
                            linearLayout.orientation = LinearLayout.HORIZONTAL

                            val layoutParams: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                            layoutParams.bottomMargin = AppUtils.dpToPx(8f, this)
                            layoutParams.leftMargin = AppUtils.dpToPx(8f, this)
                            linearLayout.layoutParams = layoutParams
                            rlVisualClues.addView(linearLayout)

                            val timeImage = ViewFactory.createTimeIcon(this)
                            linearLayout.addView(timeImage)

                            val label: TextView =
                                ViewFactory.createLabel(this, vc[i].text, vc[i].textColor)
                            linearLayout.addView(label)
                            // The label first shows the raw seconds. updateTimerVisibility then
                            // starts the countdown or hides the box.
                            updateTimerVisibility(
                                vc[i].text.toLong(),
                                label,
                                isFromUpcoming,
                                linearLayout
                            )
                        }

                        "TopLeft" -> {
                            val linearLayout: LinearLayout =
                                ViewFactory.createColoredLayout(
                                    this,
                                    vc[i].backgroundColor
                                )
                            linearLayout.orientation = LinearLayout.HORIZONTAL

                            val layoutParams: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                            layoutParams.topMargin = AppUtils.dpToPx(12f, this)
                            layoutParams.leftMargin = AppUtils.dpToPx(12f, this)
                            linearLayout.layoutParams = layoutParams
                            rlVisualClues.addView(linearLayout)

                            val timeImage = ViewFactory.createTimeIcon(this)
                            linearLayout.addView(timeImage)

                            val label: TextView =
                                ViewFactory.createLabel(this, vc[i].text, vc[i].textColor)
                            linearLayout.addView(label)
                            updateTimerVisibility(
                                vc[i].text.toLong(),
                                label,
                                isFromUpcoming,
                                linearLayout
                            )
                        }

                        "BottomRight" -> {
                            val linearLayout: LinearLayout =
                                ViewFactory.createColoredLayout(
                                    this,
                                    vc[i].backgroundColor
                                )
                            linearLayout.orientation = LinearLayout.HORIZONTAL

                            val layoutParams: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                            layoutParams.bottomMargin = AppUtils.dpToPx(12f, this)
                            layoutParams.rightMargin = AppUtils.dpToPx(12f, this)
                            linearLayout.layoutParams = layoutParams
                            rlVisualClues.addView(linearLayout)

                            val timeImage = ViewFactory.createTimeIcon(this)
                            linearLayout.addView(timeImage)

                            val label: TextView =
                                ViewFactory.createLabel(this, vc[i].text, vc[i].textColor)
                            linearLayout.addView(label)
                            updateTimerVisibility(
                                vc[i].text.toLong(),
                                label,
                                isFromUpcoming,
                                linearLayout
                            )
                        }

                        else -> {
                            val linearLayout: LinearLayout =
                                ViewFactory.createColoredLayout(
                                    this,
                                    vc[i].backgroundColor
                                )
                            linearLayout.orientation = LinearLayout.HORIZONTAL

                            val layoutParams: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )

                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                            layoutParams.topMargin = AppUtils.dpToPx(12f, this)
                            layoutParams.rightMargin = AppUtils.dpToPx(12f, this)
                            linearLayout.layoutParams = layoutParams
                            rlVisualClues.addView(linearLayout)

                            val timeImage = ViewFactory.createTimeIcon(this)
                            linearLayout.addView(timeImage)

                            val label: TextView =
                                ViewFactory.createLabel(this, vc[i].text, vc[i].textColor)
                            linearLayout.addView(label)
                            updateTimerVisibility(
                                vc[i].text.toLong(),
                                label,
                                isFromUpcoming,
                                linearLayout
                            )
                        }
                    }
                } else {
                    when (vc[i].location) {
                        "TopRight" -> {
                            val imageView: NetworkImageView = NetworkImageView(this)
                            val layoutParams: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            layoutParams.topMargin = AppUtils.dpToPx(8f, this)
                            layoutParams.rightMargin = AppUtils.dpToPx(8f, this)
                            // Image cues are 26dp high with a wrapped width and 8dp margins from
                            // the edges.
                            layoutParams.height = AppUtils.dpToPx(26f, this)
                            layoutParams.width = WRAP_CONTENT
                            imageView.setLayoutParams(layoutParams)
                            rlVisualClues.addView(imageView)
                            loadImageOrFallback(this, imageView, vc[i].imageUrl)
                        }

                        "BottomLeft" -> {
                            val imageView: NetworkImageView = NetworkImageView(this)
                            val layoutParams: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                            layoutParams.bottomMargin = AppUtils.dpToPx(8f, this)
                            layoutParams.leftMargin = AppUtils.dpToPx(8f, this)
                            layoutParams.height = AppUtils.dpToPx(26f, this)
                            layoutParams.width = WRAP_CONTENT
                            imageView.setLayoutParams(layoutParams)
                            loadImageOrFallback(this, imageView, vc[i].imageUrl)
                            rlVisualClues.addView(imageView)
                        }

                        "TopLeft" -> {
                            val imageView: NetworkImageView = NetworkImageView(this)
                            val layoutParams: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                            layoutParams.topMargin = AppUtils.dpToPx(8f, this)
                            layoutParams.leftMargin = AppUtils.dpToPx(8f, this)
                            layoutParams.height = AppUtils.dpToPx(26f, this)
                            layoutParams.width = WRAP_CONTENT
                            imageView.setLayoutParams(layoutParams)
                            rlVisualClues.addView(imageView)
                            loadImageOrFallback(this, imageView, vc[i].imageUrl)
                        }

                        else -> {
                            val imageView: NetworkImageView = NetworkImageView(this)
                            val layoutParams: RelativeLayout.LayoutParams =
                                RelativeLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                            layoutParams.bottomMargin = AppUtils.dpToPx(8f, this)
                            layoutParams.rightMargin = AppUtils.dpToPx(8f, this)
                            layoutParams.height = AppUtils.dpToPx(26f, this)
                            layoutParams.width = WRAP_CONTENT
                            imageView.setLayoutParams(layoutParams)
                            loadImageOrFallback(this, imageView, vc[i].imageUrl)
                            rlVisualClues.addView(imageView)
                        }
                    }
                }
                i++
            }
        } else {
            rlVisualClues.visibility = View.GONE
        }
    }

    fun updateBottomButtons(isSoldOut: Boolean) {
        // When true, wishlist mode: add-to-cart is relabelled add-to-wishlist and enabled, buy-now
        // is hidden, and the toolbar button shows when the bottom bar is allowed or the picker is
        // open. When false, all toolbar views are disabled and hidden, labels reset to
        // bottomButtonText, and both add-to-cart and the age/size picker are hidden.
        if (isSoldOut) {
            soldOutPrompt.visibility = View.GONE
            soldOutPrompt.text = getString(R.string.still_want_it)
            binding.toolbarBinding.bottomButton.text = getString(R.string.add_to_wish_list)
            binding.toolbarBinding.bottomButton.setTextColor(getResources().getColor(R.color.colorPrimary))

            if (shouldATCBottomVisible || fromPicker) {
                binding.toolbarBinding.bottomButton.visibility = View.VISIBLE
            } else {
                binding.toolbarBinding.bottomButton.visibility = View.GONE
            }

            binding.toolbarBinding.bottomButton.setEnabled(true)
            binding.toolbarBinding.button.visibility = View.GONE

            addToCart.text = getString(R.string.add_to_wish_list)
            addToCart.setTextColor(getResources().getColor(R.color.colorPrimary))
            addToCart.visibility = View.VISIBLE
            addToCart.setEnabled(true)
            buyNow.visibility = View.GONE
            wishlistTextView.visibility = View.GONE
            adjustBottomPadding()
        } else {
            binding.toolbarBinding.container.setEnabled(false)
            binding.toolbarBinding.bottomButton.setEnabled(false)
            binding.toolbarBinding.button.setEnabled(false)
            adjustBottomPadding()

            binding.toolbarBinding.container.visibility = View.GONE
            binding.toolbarBinding.bottomButton.visibility = View.GONE
            binding.toolbarBinding.button.visibility = View.GONE

            soldOutPrompt.visibility = View.GONE

            binding.toolbarBinding.bottomButton.text = bottomButtonText
            binding.toolbarBinding.bottomButton.setTextColor(getResources().getColor(R.color.translucent_white))
            addToCart.setEnabled(false)
            addToCart.visibility = View.GONE
            addToCart.text = bottomButtonText
            addToCart.setTextColor(getResources().getColor(R.color.translucent_white))

            wishlistTextView.visibility = View.GONE
            ageSizePickerLayout.visibility = View.GONE
        }
    }

    fun buildQueryParams(
        from: Int,
        to: Int,
        adapter: RecommendationAdapter?,
    ): HashMap<String, Any?> {
        val paramsMap = HashMap<String, Any?>()
        if (adapter != null) {
            try {
                // Runs only when to is within the adapter's items. Brands and product ids come
                // from items from until to, while category and type fields come from the product
                // itself. Example: from 0 and to 3 over items with brands A, A and B give brand
                // [A, B]. Exceptions are logged and leave a partial map.
                if (!adapter.items.isEmpty() && to <= adapter.items.size) {
                    val distinctBrandsSet = collectDistinctValues(from, to, "brandNames", adapter)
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
                    paramsMap["from_row"] = from
                }
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }
        }
        return paramsMap
    }

    fun populateProductInfo() {
        // The brand label is shown when the SKU has one; it is not hidden here otherwise.
        if (!TextUtils.isEmpty(selectedSku.hsBrandLabel)) {
            hsBrandLabel.visibility = View.VISIBLE
            hsBrandLabel.text = selectedSku.hsBrandLabel
        }
        // The name comes from the SKU, or else from the PLP_PRODUCT_NAME extra.
        if (selectedSku.productName != null) {
            productName!!.text = selectedSku.productName
        } else if (intent.getStringExtra("PLP_PRODUCT_NAME") != null) {
            productName!!.text = intent.getStringExtra("PLP_PRODUCT_NAME")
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

        // Symbols: a range or an undiscounted SKU hides the MRP text row, while a discounted SKU
        // with a chosen size shows it. Example: no size and a max of 1299 show the rupee symbol
        // before the min price.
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


        // isNotifyEnabled is set true when any out-of-stock SKU can be wish-listed. It is never
        // cleared here, so an earlier true value stays.
        for (sku in mSkus) {
            //check if product can be wish listed
            if (sku.availableQuantity < 1) {
                if (sku.canWishList == 1) {
                    isNotifyEnabled = true
                    break
                }
            }
        }
        // An in-stock SKU sets the cart quantity to 1; a sold-out SKU leaves the previous value.
        if (selectedSku.availableQuantity > 0) {
            selectedIndex = 1
        }

        // Quantity 0 from the intent, with wishlisting not allowed, disables every add and share
        // control.
        if (quantity == 0 && (canWishListFromIntent == 0)) {
            binding.toolbarBinding.container.setEnabled(false)
            binding.toolbarBinding.bottomButton.setEnabled(false)
            binding.toolbarBinding.button.setEnabled(false)
            shareTheProduct.setEnabled(false)
            addToCart.setEnabled(false)
            buyNow.setEnabled(false)
        }
    }

    fun showPinCodeSheet() {
        try {
            // A fresh sheet is made on each call. It listens through this activity, has its cart
            // flag cleared and is pre-filled with the current pincode, and the click is tracked
            // before the sheet shows. Exceptions are logged.
            if (productDetail == null) {
                return
            }

            if (enterPinCodeFragment != null) {
                enterPinCodeFragment = null
            }
            enterPinCodeFragment = PinCodeBottomSheet2()
            enterPinCodeFragment!!.setPinCodeResponseListener(this)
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

    fun openSizeChart(fromLocation: String?) {
        // Opens SizeChartActivity titled with the product name and passes the whole product detail
        // as its values.
        val intent =
            Intent(this@ProductDetailPageActivityNew, SizeChartActivity::class.java)
        intent.putExtra(
            "INTENT_EXTRA_TITLE",
            getString(R.string.size_chart_for, this.productName!!.getText())
        )
        intent.putExtra("TITLE_TEXT_COLOR", "WHITE")
        intent.putExtra("INTENT_EXTRA_ID", mProductId)
        intent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details))
        intent.putExtra("from_location", fromLocation)
        intent.putExtra("name", this.productName!!.getText())
        intent.putExtra(
            "SIZE_CHART_VALUES",
            this.productDetail
        )
        startActivity(intent)
    }


    fun getAPlusAnalytics(shouldReturnUsps: Boolean): HashMap<String, Any?> {
        // is_pid_aplus is Yes when the flag is set or content exists. With content items,
        // aplus_usp_list is the item names in order, as a list or joined with commas when
        // shouldReturnUsps is true. aplus_content_type joins the distinct image, gif and video
        // kinds with underscores in set order. Example: image a, video b and image c give a,b,c
        // and image_video or video_image.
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
                if (productDetail.content.items != null && !productDetail.content.items!!.isEmpty()) {
                    val uspList: MutableList<String?> = ArrayList()
                    val ctypeSet: MutableSet<String?> = HashSet()
                    for (index in 0 until productDetail.content.items!!.size) {
                        uspList.add((productDetail.content.items!![index]).name)
                        val contentType = (productDetail.content.items!![index]).type
                        if (contentType != null) {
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

    fun addAttributeFilters(wishListAnalyticsMap: HashMap<String, Any?>) {
        // Attribute names are lower-cased, and of those only hbt, taste, style, season, pattern,
        // character and weave are copied. Example: Style=Casual and Size=M add only style=Casual.
        // A later attribute with the same lower-cased name replaces an earlier one.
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
        // Logged-out users are sent to login with the reminder flags set, so onResume retries the
        // reminder after login.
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
        // The request sends the boutique and the product. On action success the page returns
        // result 1004 with the title and CART_QTY -1 and closes without animation. Any other
        // action shows its error, and an HTTP failure or a network error returns 1002 and closes.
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
                        AppUtils.showActionError(this@ProductDetailPageActivityNew, response.body(), null)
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

    fun adjustBottomPadding() {
        binding.expandableList.setPadding(0, 0, 0, (ScreenMetrics.density * 0).toInt())
        binding.expandableList.requestLayout()
    }

    fun addProductToCart(fromBuyNowBtn: Boolean?) {
        // A preset user type is stored as it is. Otherwise the stored type becomes unknown when
        // empty, NULL or NONE, and, for logged-in users only, also when GU, GUNB or GURB. Example:
        // GU stays GU while logged out but becomes unknown once the user is logged in.
        if (!TextUtils.isEmpty(getAddToCartUserType)) {
            AppPreferences.setAtcUserType(getAddToCartUserType)
        } else {
            var userType = AppPreferences.getUserType()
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
        // The cart quantity is selectedIndex, which populateProductInfo sets to 1 for an in-stock
        // SKU.
        val addToCartParam = HashMap<String, Any?>()
        addToCartParam["sku"] = selectedSku.skuId
        addToCartParam["quantity"] = selectedIndex

        // Without an add-from value during an active navigation hook, and whenever add-from
        // details is Cart, add-from becomes Product_ plus the product id. Missing details are
        // logged as an exception while the request goes on.
        if (localAddFrom == null && !TextUtils.isEmpty(FlowTracker.getNavigationHook())) {
            localAddFrom = "Product_" + productDetail.id
        }
        if (localAddFromDetails == null) {
            CrashLogger.logException(NullPointerException())
        } else if (localAddFromDetails == "Cart") {
            localAddFrom = "Product_" + productDetail.id
        }
        addToCartParam["addFrom"] = localAddFrom
        addToCartParam["addFromDetails"] = localAddFromDetails

        // Null values are dropped, so the request carries only the keys that are set.
        val processedParam = HashMap<String, Any?>()
        for (key in addToCartParam.keys) {
            if (addToCartParam[key] != null) {
                processedParam[key] = addToCartParam[key]
            }
        }

        if (!TextUtils.isEmpty(getAddToCartUserType)) {
            processedParam["atc_user"] = getAddToCartUserType
        } else if (!TextUtils.isEmpty(AppPreferences.getAtcUserType())) {
            processedParam["atc_user"] = AppPreferences.getAtcUserType()
        }
        // Add-to-cart sends the USPs as one comma-joined string, unlike the analytics events,
        // which send a list.
        processedParam.putAll(getAPlusAnalytics(true))
        processedParam["source_tile_type"] = sourceTileType
        val shoppingCartAPIFactory = ShoppingCartApiFactory.getInstance()
        val call = shoppingCartAPIFactory.addToCart(processedParam, fromBuyNowBtn!!)
        call.enqueue(object : HSRetrofitCallback<AddToCartResponse?>() {
            override fun onResponse(response: Response<AddToCartResponse?>?) {
                // The preset user type is cleared after every response and every failure.
                clearAddToCartUserType(this@ProductDetailPageActivityNew)
                dismissProgress()
                if (response != null && response.isSuccessful) {
                    val apiResponse = response.body()
                    if (apiResponse != null) {
                        val actionType = apiResponse.action
                        if ("success".equals(actionType, ignoreCase = true)) {
                            onAddToCartSuccess(
                                apiResponse,
                                fromBuyNowBtn)
                            // After a successful add by a logged-out user without guest data,
                            // CustomerInfoWorker is queued.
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
                    // On a non-success action with a server dialog that has a title, a description
                    // and at least one action, a single-button dialog appears labelled by the
                    // right action, else the left. Without a label nothing is shown, and a dialog
                    // missing text or actions ends silently. With no dialog at all, the generic
                    // action error appears.
                    if (apiResponse != null) {
                        val addToCartServerDialog = apiResponse.dialog
                        if (addToCartServerDialog != null) {
                            try {
                                if (!TextUtils.isEmpty(addToCartServerDialog.title) && !TextUtils.isEmpty(addToCartServerDialog.description)) {
                                    if (addToCartServerDialog.leftAction != null || addToCartServerDialog.rightAction != null) {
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
                                        DialogUtil.showDialogWithButtonText(this@ProductDetailPageActivityNew,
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
                                            DialogClickListener(2, secondaryAction ?: "", this@ProductDetailPageActivityNew), secondaryBtnLabel,
                                            DialogClickDispatcher(2, primaryAction ?: "", this@ProductDetailPageActivityNew), primaryBtnLabel, true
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
                    AppUtils.showActionError(this@ProductDetailPageActivityNew, response.body(), null)
                } else {
                    // HTTP errors go to displayFailureMessage with the response; network failures
                    // pass null.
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
        // Logged-out users go to login with the wishlist flags set, so onResume retries after
        // login.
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
        selectedSku?.let {
            wishListRequest["productName"] = it.productName
            wishListRequest["sku"] = selectedSku.skuId
            wishListRequest["skuName"] = selectedSku.productName
        }
        // The request holds the product, the selected SKU and its name, a count of 1 and the
        // boutique; null values are dropped.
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
                        run addResult@{
                            if (response.body() != null) {
                                val actionResponse = response.body()!!
                                val actionType = actionResponse.action
                                // On success: a snackbar, result 1002,
                                // product_added_to_notifylist, then finish. Other actions show the
                                // server's message. In both cases clearOutOfStockSelection runs
                                // afterwards, while HTTP and network failures return 1002 and
                                // close.
                                if ("success".equals(actionType, ignoreCase = true)) {
                                    ToastUtils.showSnackbarIfAllowed(applicationContext,
                                        2, this@ProductDetailPageActivityNew.getString(R.string.added_to_wishlist_text))
                                    setResult(1002)
                                    try {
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
                                    android.content.DialogInterface.OnDismissListener { })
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

    fun resetBottomBar() {
        // Clears the picker state and any sold-out selection, slides the section away, and
        // restores the toolbar and header buttons. Delivery text is refreshed only once a
        // recommendations response exists.
        fromPicker = false
        clearOutOfStockSelection()
        slideOutBottomBar(false)
        if (mProductRecommendationResponse != null) {
            selectedSku?.let {
                updateDeliveryInfo(false, productDetail.pinCode, it.deliveryMsg, it.eddPrefix)
            }
        }
        if (shouldATCBottomVisible) {
            binding.toolbarBinding.container.visibility = View.VISIBLE
            binding.toolbarBinding.bottomButton.visibility = View.VISIBLE
            binding.toolbarBinding.button.visibility = View.VISIBLE
        } else {
            binding.toolbarBinding.container.visibility = View.GONE
            binding.toolbarBinding.bottomButton.visibility = View.GONE
            binding.toolbarBinding.button.visibility = View.GONE
        }

        shareTheProduct.visibility = View.VISIBLE
        addToCart.visibility = View.VISIBLE
    }


    fun slideOutBottomBar(notifyPicker: Boolean) {
        // Labels reset to add-to-bag and buy-now unless the page is in wishlist-only mode, and all
        // buttons are enabled again.
        if (!showSizeOnly) {
            binding.toolbarBinding.bottomButton.text = getString(R.string.add_to_bag_txt)
            binding.toolbarBinding.button.text = getString(R.string.buy_now)
        }
        if (shouldATCBottomVisible) {
            binding.toolbarBinding.container.visibility = View.VISIBLE
            binding.toolbarBinding.bottomButton.visibility = View.VISIBLE
            binding.toolbarBinding.button.visibility = View.VISIBLE
        } else {
            binding.toolbarBinding.container.visibility = View.GONE
            binding.toolbarBinding.bottomButton.visibility = View.GONE
            binding.toolbarBinding.button.visibility = View.GONE
        }
        fromPicker = false
        binding.toolbarBinding.container.isEnabled = true
        binding.toolbarBinding.bottomButton.isEnabled = true
        binding.toolbarBinding.button.isEnabled = true
        shareTheProduct.isEnabled = true
        addToCart.isEnabled = true
        buyNow.isEnabled = true
        // In wishlist-only mode with pinCodeEntered, the cue bar is shown again.
        if (pinCodeEntered && showSizeOnly && priceText.visibility == View.GONE) {
            priceText.visibility = View.VISIBLE
        }
        // The section slides down by mainLayout's height over 350 ms and becomes invisible at the
        // end. With notifyPicker it then scrolls to the recommendations, or else to the attribute
        // tabs.
        val slideOut = ObjectAnimator.ofFloat(
            binding.sectionBinding.contentContainer, "translationY", 0f, mainLayout.height
                .toFloat())
        val animatorSet = AnimatorSet()
        animatorSet.play(slideOut)
        animatorSet.duration = 350
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.sectionBinding.contentContainer.visibility = View.INVISIBLE
                if (notifyPicker) {
                    if (showingProductRecommendation) {
                        scrollToRecommendations("Size picker",
                            getRecoFilter(this@ProductDetailPageActivityNew), false)
                    } else if (showingProductAttributes) {
                        trackImageSwipe("Size picker", getRecoFilter(this@ProductDetailPageActivityNew))
                    }
                }
            }
        })
    }

    fun showPickerBar(shouldExpand: Boolean) {
        // Opens the bottom picker. The toolbar container and add button hide, and the main button
        // shows, enabled only with a selected SKU or a locked size and labelled by the button that
        // started the flow.
        fromPicker = true
        priceText.visibility = View.GONE
        binding.toolbarBinding.container.visibility = View.GONE
        binding.toolbarBinding.bottomButton.isEnabled = skuSelected || isSizeLocked
        binding.toolbarBinding.bottomButton.visibility = View.GONE
        binding.toolbarBinding.button.visibility = View.VISIBLE
        binding.toolbarBinding.button.isEnabled = skuSelected || isSizeLocked

        if (isFromBuyNowBtn) {
            binding.toolbarBinding.button.text = getString(R.string.buy_now)
        } else {
            binding.toolbarBinding.button.text = getString(R.string.add_to_bag_txt)
        }
        val slideIn: ObjectAnimator
        // Expanded, the section slides up from below to minus the button's height, so it sits
        // above the button; collapsed, it stops at 0.
        if (shouldExpand) {
            slideIn = ObjectAnimator.ofFloat(binding.sectionBinding.contentContainer, "translationY",
                mainLayout.height.toFloat(), (-binding.toolbarBinding.button.height).toFloat())
        } else {
            slideIn = ObjectAnimator.ofFloat(
                binding.sectionBinding.contentContainer, "translationY", mainLayout.height
                    .toFloat(), 0f)
        }
        val animatorSet = AnimatorSet()
        animatorSet.play(slideIn)
        animatorSet.duration = 350
        animatorSet.interpolator = sDecelerator
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            // At the start, the size list shows when no size is selected on an unlocked page; in
            // collapsed mode the picker views may also be hidden for dropdown products.
            override fun onAnimationStart(animation: Animator) {
                if (!isSizeLocked && getProductAdapter(this@ProductDetailPageActivityNew) != null
                    && TextUtils.isEmpty(getProductAdapter(this@ProductDetailPageActivityNew)!!.selectedSize)) {
                    showSizePickerList(shouldExpand)
                }

                if (shouldExpand) {
                    quantityText.setText(R.string.size)
                } else {
                    hideSizePickerViews()
                }
                binding.sectionBinding.contentContainer.visibility = View.VISIBLE
            }

            // At the end, the first opening tracks select_size_clicked, with the add-to-cart
            // button as source when expanded.
            override fun onAnimationEnd(animation: Animator) {
                if (!getHasSelectedSizeFilter(this@ProductDetailPageActivityNew)) {
                    hasSelectedSizeFilter = true
                    trackSizeSelectClick(shouldExpand, false)
                }
            }
        })
        animatorSet.start()
    }

    fun getProductAnalyticsMap(): HashMap<String, Any?> {
        // Base event map for the cart, wishlist and details events, built from the selected SKU
        // and the product. subtotal is the retail price times selectedIndex. Example: 499 and 1
        // give 499. Needs productDetail and selectedSku to be set.
        val eventValues = HashMap<String, Any?>()
        if (!TextUtils.isEmpty(productDetail.id)) eventValues["product_id"] =
            productDetail.id
        if (!TextUtils.isEmpty(selectedSku.skuId)) eventValues["sku"] = selectedSku.skuId
        eventValues["price"] = selectedSku.retailPrice
        eventValues["mrp"] = selectedSku.regularPrice
        eventValues["discount_percentage"] = """${selectedSku.discount}%"""
        eventValues["quantity"] = selectedIndex
        eventValues["subtotal"] = selectedSku.retailPrice * selectedIndex
        if (selectedSku.deliveryDate != null) {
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
        if (!TextUtils.isEmpty(PreferenceHelper.getAtcUserType())) eventValues["atc_user"] =
            PreferenceHelper.getAtcUserType()
        if (imageCount > 0) eventValues["image_count"] = imageCount
        putImageUrl(productDetail, eventValues)
        return eventValues
    }

    private var isFirstLoad = true

    private fun expandAllGroups() {
        for (i in 0 until mAdapter.groupCount) {
            binding.expandableList.expandGroup(i)
        }
    }

    // The list is shown once both page components have loaded.
    @Synchronized
    fun onComponentLoaded() {
        // Synchronized so concurrent reports are each counted. Only the report that makes the
        // count exactly 2 reveals the list; later reports change nothing.
        pageComponentsCount++
        if (pageComponentsCount == 2) {
            if (mAdapter != null) {
                // After 100 ms all groups expand, and the list shows and is enabled. On the first
                // load only, a selectedIndex above 1 also selects group 0.
                binding.expandableList.postDelayed({
                    expandAllGroups()
                    binding.expandableList.visibility = View.VISIBLE
                    binding.expandableList.isEnabled = true
                    if (isFirstLoad) {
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
        // Supports only size and colour, matched case-insensitively, and returns the first
        // matching value; any other name, or no attributes, gives an empty string. attrName must
        // not be null. Example: colour with attributes Size=M and Colour=Red gives Red.
        if (selectedSku.attrs == null || selectedSku.attrs.isEmpty()) {
            return ""
        }
        for (i in selectedSku.attrs.indices) {
            if ((selectedSku.attrs[i].name != null)) {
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

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // RESULT_OK with request 2059 opens the wishlist if the login succeeded, and other
            // requests under RESULT_OK are ignored. Result code 2060 toggles the wishlist for any
            // request, and other result codes go to super. Exceptions are logged.
            when (resultCode) {
                RESULT_OK -> when (requestCode) {
                    2059 -> if (UserStatus.getInstance().loginStatus) {
                        ActivityHelper.openWishlist(
                            this, "Product details", "Wishlist button"
                        )
                    }
                }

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

        // With the picker section open, back only closes it.
        if (binding.sectionBinding.contentContainer.visibility == View.VISIBLE) {
            clearOutOfStockSelection()
            slideOutBottomBar(false)
        } else {
            // Otherwise the result carries the wishlist id, product id, wishlist state and list
            // position. The navigation flow is exited and pending requests are cancelled before
            // finishing, and external launches without a task stack also redirect home.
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
            RetrofitApiBuilder.getInstance().cancelAllRequests()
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
        // In either branch, carousel scroll events that have started are sent, popped from
        // ScrollTrackerStack and cleared.
        val horizontalScrollData = mHorizontalScrollData
        if (horizontalScrollData != null) {
            if (scrollEventStarted) {
                trackScrollBackPressed(mScrollHelper, horizontalScrollData, false)
                ScrollTrackerStack.getInstance().pop()
                mHorizontalScrollData = null
                mScrollHelper = null
            }
        }
        val alsoLikeScrollData = peopleAlsoLikeScrollData
        if (alsoLikeScrollData != null) {
            if (peopleAlsoLikeScrollEventStarted && showPeopleAlsoLikeCarousel) {
                trackScrollBackPressed(peopleAlsoLikeScrollHelper, alsoLikeScrollData, true)
                ScrollTrackerStack.getInstance().pop()
                peopleAlsoLikeScrollData = null
                peopleAlsoLikeScrollHelper = null
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens the picker collapsed when it is not already open.
            R.id.eddDropdown -> {
                if (binding.sectionBinding.contentContainer.visibility != View.VISIBLE) {
                    sizePickerAdapter?.setFromBottomButton(false)
                    showPickerBar(false)
                }
            }

            R.id.checkPinCode, R.id.checkPinCodeNew, R.id.ll_show_edit_pincode -> showPinCodeSheet()
            R.id.addToCart -> handleBuyNowClick(false)
            R.id.buyNow -> handleBuyNowClick(true)
            R.id.share_icon_layout -> {

                // The share is tracked even when it stops early for a missing name. The link
                // points at the product page with share tracking, the first large image is
                // attached when present, and then requestStoragePermissionThenShare runs.
                trackProductShareClicked("Share icon")
                if ((productName == null) || TextUtils.isEmpty(productName!!.text)) return

                shareLink = getString(
                    R.string.share_product_message, productName!!.text.toString(),
                    AppUtils.buildShareLink("product/$mProductId", "product_shared", true)
                )
                shareSubject = getString(R.string.share_product_title)
                shareBody = getString(R.string.share_product_subject)
                if (productDetail != null && productDetail.imgurls != null && productDetail.imgurls.isNotEmpty()) {
                    if (productDetail.imgurls[0] != null && !TextUtils.isEmpty(
                            productDetail.imgurls[0].imgUrlLarge
                        )
                    ) imageUrl =
                        productDetail.imgurls[0].imgUrlLarge
                }
                requestStoragePermissionThenShare()
            }

            // While the picker is open, both toolbar buttons repeat the button that opened it;
            // otherwise bottomButton adds to the bag and buyNowBottomButton buys now.
            R.id.bottomButton -> {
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
                // Opens the recommended boutique's listing with the reco source extras and RFYP
                // attribution; exceptions are logged.
                try {
                    if (mProductRecommendationResponse?.recommendBoutiqueDetail != null) {
                        val pLPIntent = Intent(
                            this, ProductsListingActivity::class.java
                        )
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
                // The view's tag is the index into the matching list. The filter sequence lists
                // brandIds, colour and subCategorys, in that order, when present. Example: brand
                // 5, a colour and sub-category 12 give brandIds::colour::subCategorys::.
                val index = v.tag as Int
                val searchParameters = SearchParameters()
                searchParameters.type = SearchParameters.TYPE.SUBCATEGORIES
                searchParameters.id = listItemsRecommendationResponse!!.recommendMatchingDetailList[index].searchParams.subCategorys
                searchParameters.brandId = listItemsRecommendationResponse!!.recommendMatchingDetailList[index].searchParams.brandId
                searchParameters.colour = listItemsRecommendationResponse!!.recommendMatchingDetailList[index].searchParams.colour
                val colour: String? = searchParameters.colour
                val brandId = searchParameters.brandId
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
                    // The title drops the name's first five characters; shorter names throw, are
                    // logged, and leave an empty title.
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
                if ((listItemsRecommendationResponse!!.recommendMatchingDetailList.size > index)) {
                    productListingIntent.putExtra(
                        "plp_name",
                        listItemsRecommendationResponse!!.recommendMatchingDetailList[index].name
                    )
                }
                // The screen name gets the brand-colour label when a colour is set, else the brand
                // label when brandId is not -1.
                var categoryStringToDisplay = getString(R.string.category)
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
                // Attribution comes from the first ListItems section of the recommendation
                // response.
                if (recommendationSectionResponse != null && recommendationSectionResponse!!.data != null) {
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
                // The details sheet gets the description, more info, colour and product-level
                // attributes, plus the first SKU's gender and attributes;
                // product_view_more_clicked follows.
                try {
                    if (productDetail == null) return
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
                        if (productDetail == null && selectedSku == null) {
                            return
                        }
                        val eventValues = getProductAnalyticsMap()
                        AnalyticsHelper.trackEvent(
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
                // Vibrates for 1 ms, then toggles the wishlist.
                if (myVib != null) myVib!!.vibrate(1)
                toggleWishlist()
            }

            R.id.wishlist_icon_layout -> {
                if (myVib != null) myVib!!.vibrate(1)
                toggleWishlist()
            }

            R.id.see_all_promo -> {
                // Opens promos for a result, with request code 20577.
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

            // See-similar taps scroll to the recommendations when they are showing, otherwise to
            // the attribute tabs, with the tap source in analytics.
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

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Starts the trace, creates this screen's id and registers it in CtrStore as not yet
        // clicked.
        pdpTrace = FirebasePerformance.startTrace("pdp_trace")
        screenId = ScreenIdGenerator.generateUuid()
        CtrStore.setFlagFalse(screenId)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(ColorDrawable(this.resources.getColor(R.color.white)))
        }
        // add-from values come from the reco extras when present, else from FlowTracker.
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
        // Reads the intent extras: product id (-1 when absent), title, boutique name, wishlist
        // flag, quantity (default 1), boutique, source listing and category keys.
        mProductId = intent.getIntExtra("INTENT_EXTRA_ID", -1)
        pdpTitle = intent.getStringExtra("INTENT_EXTRA_TITLE")
        mBoutiqueNameForReminder = intent.getStringExtra("BOUTIQUE_NAME_FOR_REMINDER")

        //Fetch the flag to check whether user can wishlist or not.
        canWishListFromIntent = intent.getIntExtra("canWishlist", 0)
        quantity = intent.getIntExtra("quantity", 1)
        boutiqueId = intent.getStringExtra("boutiqueId")
        fromPlp = intent.getStringExtra("fromPLP")
        categoryId = "" + intent.getIntExtra(
            "CATEGORY_ID",
            0
        )
        productSku = "" + intent.getIntExtra("SUB_CATEGORY_ID", 0) //subCategoryId
        if (intent.hasExtra("IS_XL_TILE")) {
            sourceTileType =
                intent.getStringExtra("IS_XL_TILE")
        } else {
            sourceTileType = "Other"
        }

        if (intent.getStringExtra("plp_name_for_scroll_event") != null) {
            plpNameForScrollEvent =
                intent.getStringExtra("plp_name_for_scroll_event")
        }
        pdpTrace?.putAttribute("PRODUCT_ID", mProductId.toString())
        // The carousel refresh counter advances on every open that does not come from a carousel.
        if (!intent.getBooleanExtra("FROM_CAROUSEL", false)) {
            CarouselUtil.getInstance().incrementRefreshCounter()
        }

        // The page layout is inflated into mainLayout and attached. The empty layout hides, and
        // the list stays disabled until onComponentLoaded.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_pdp_new, mainLayout, true,
            DataBindingUtil.getDefaultComponent()
        )
        this@ProductDetailPageActivityNew.mainLayout.setVisibility(View.VISIBLE)
        emptyLayout!!.visibility = View.GONE
        binding.expandableList.isEnabled = false
        val listView: ListView = binding.expandableList

        // The header uses the list for its layout params but is attached later with addHeaderView,
        // after its views are found and its listeners set.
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
        ageSizePickerView = ageSizePickerLayout!!.findViewById(R.id.age_size_picker_list)
        promoLayout = header.findViewById(R.id.pdp_promo_layout)
        rlVisualClues = header.findViewById(R.id.rl_visual_clues)
        soldOutPrompt = header.findViewById(R.id.sold_out_prompt)
        priceLayout = header.findViewById(R.id.minPriceContainer)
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

        // ProductDetailRunnable mode 0 is posted, so it runs after the header is laid out.
        header.post(ProductDetailRunnable(this, 0))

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
        listView.addHeaderView(header)

        binding.expandableList.setSmoothScrollbarEnabled(true)

        binding.toolbarBinding.bottomButton.visibility = View.GONE
        binding.toolbarBinding.button.visibility = View.GONE
        binding.toolbarBinding.container.visibility = View.GONE

        // The adapter starts with the size picker on; onSelectionUpdated turns it off.
        mAdapter = ProductDetailAdapter(this, this, mProductId).apply {
            setShowSizePicker(true)
        }
        // The sticky card's arrow takes the page back to the top.
        binding.headerBinding.action.setOnClickListener { binding.scrollView.smoothScrollTo(0, 0, 500) }


        // On the first touch scroll, set up the carousels that are not shown yet
        binding.expandableList.setOnScrollListener(object : AbsListView.OnScrollListener {

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // The people-also-like carousel is also set up only when the experiment shows it.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    val activity = this@ProductDetailPageActivityNew
                    if (!activity.scrollEventStarted) {
                        activity.setupRecommendedCarousel()
                        ProductDetailPageActivityNew.markScrollEventStarted(activity)
                    }
                    if (!activity.peopleAlsoLikeScrollEventStarted &&
                        activity.showPeopleAlsoLikeCarousel
                    ) {
                        activity.setupPeopleAlsoLikeCarousel()
                        ProductDetailPageActivityNew.markPeopleAlsoLikeScrollStarted(activity)
                    }
                }

            }
        })

        binding.expandableList.apply {
            setOnGroupClickListener(ProductDetailGroupClickListener(this@ProductDetailPageActivityNew))
        }

        // Every page scroll goes to handlePageScroll with the new and old offsets.
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, oldScrollY ->
                handlePageScroll(this, view, scrollY, oldScrollY)
            }
        )
        isFromUpcoming = intent.getBooleanExtra("isUpcoming", false)
        boutiqueRestTime = intent.getLongExtra("BOUTIQUE_REST_TIME", 0)
        // A size saved for this category hides the regular and retail price views.
        val isSizeAvailable =
            AppPreferences.isSizeAvailable(categoryId, productSku)
        if (isSizeAvailable) {
            regularPrice!!.visibility = View.GONE
            retailPrice!!.visibility = View.GONE
        }

        // initSizeSelectViews must run before anything reads priceText, sizeGuideView or
        // quantityText; a failure is logged and those views stay unset.
        try {
            binding.sectionBinding.contentContainer.visibility = View.INVISIBLE
            initSizeSelectViews(binding.sectionBinding.contentContainer)
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }

       // The promo response counts as one page component; the product detail request follows.
       ProductApiFactory.getInstance().getProductPromos(mProductId, PromoDetailCallback(this))
        binding.contentFrame.visibility = View.VISIBLE
        val crashAnalyticsInfo =
            CrashAnalyticsInfo(javaClass.name, "ProductId", "" + mProductId)
        CrashLogger.logResponseIdentifiers(crashAnalyticsInfo)

        ProductApiFactory.getInstance().getProductDetail(mProductId, ProductDetailCallback(this))


        val size = Point()
        windowManager.defaultDisplay.getSize(size)

        with(binding) {
            BottombarNavigationActivity.setScreenName(getString(R.string.segment_product_details))
            toolbarBinding.bottomButton.setOnClickListener(this@ProductDetailPageActivityNew)
            toolbarBinding.button.setOnClickListener(this@ProductDetailPageActivityNew)
            toolbarBinding.container.setOnClickListener(this@ProductDetailPageActivityNew)
        }

        gestureDetectorCompat = GestureDetectorCompat(this, this)

        // Segment params that are merged into the carousel scroll events.
        this.localAttributionDataForScroll =
                OrderAttributionHelper.getInstance().orderAttributionSegmentParams

        myVib = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Doorway tile taps open the tile through openDoorwayTile.
        binding.footerBinding.footerBinding.carousel.pageCarouselClickListener = `in`.zennobex.android.components.carousel.PageCarouselClickListener { pageCarousel, pageCarouselTile, position, _ ->
            openDoorwayTile(pageCarousel, pageCarouselTile, position)
        }
    }

    override fun onDestroy() {
        // Stops the countdown, removes the screen's click flag, stops memory monitoring, and
        // detaches listeners and adapters so nothing keeps a reference to the destroyed activity.
        // The isInitialized checks skip lateinit views that were never assigned.
        countdownTimer?.cancel()
        screenId?.let { CtrStore.removeFlag(it) }
        MemoryMonitor.getInstance().stop()
        if (SearchResourcesManager.getInstance() != null)
            SearchResourcesManager.resetInstance()
        if (::recommendedBoutiqueContainer.isInitialized) recommendedBoutiqueContainer?.setOnClickListener(null)
        pdpImageHeaderLoopingAdapter?.setSeeSimilarClickListener(null)
        similarTag?.setOnClickListener(null)
        if (::mHorizontalScrollRecyclerView.isInitialized) mHorizontalScrollRecyclerView?.setAdapter(null)
        autoScrollPager?.setAdapter(null)
        carouselScrollDepth?.clear()
        binding!!.expandableList?.setOnGroupClickListener(null)
        enterPinCodeFragment?.let {
            it.clearDeliveryPinCodeResponseListener(null)
            it.setPinCodeResponseListener(null)
            enterPinCodeFragment = null
        }
        if (::mHorizontalScrollRecyclerView.isInitialized && ::recyclerItemScrollListener.isInitialized) mHorizontalScrollRecyclerView?.let { recyclerView ->
            recyclerItemScrollListener?.let { listener ->
                recyclerView.removeOnScrollListener(listener)
            }
        }
        if (::peopleAlsoLikeHorizontalScrollView.isInitialized && ::peopleAlsoLikeRecyclerItemScrollListener.isInitialized) peopleAlsoLikeHorizontalScrollView?.let { recyclerView ->
            peopleAlsoLikeRecyclerItemScrollListener?.let { listener -> recyclerView.removeOnScrollListener(listener) }
        }
        if (::seeAllPromo.isInitialized) seeAllPromo?.setOnClickListener(null)

        pdpImageHeaderLoopingAdapter = null
        mRecommendedProductsAdapter = null
        peopleAlsoLikeRecommendedProductsAdapter = null
        super.onDestroy()
    }

    override fun onDetachedFromWindow() {
        // Releases the depth calculators of both scroll helpers, which were created with this
        // activity.
        mScrollHelper?.releaseDepthCalculator()
        peopleAlsoLikeScrollHelper?.releaseDepthCalculator()
        super.onDetachedFromWindow()
    }

    /**
     * The first parameter of <code>onFling</code> is the touch-down event (the down motion that
     * started the fling) and second parameter is the current move event (the current location of the underlying down event).
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent,
                         velocityX: Float, velocityY: Float): Boolean {
        // Both carousels' parents stop intercepting, so the fling stays in the carousel; returning
        // false lets the touch continue.
        mHorizontalScrollRecyclerView?.parent?.requestDisallowInterceptTouchEvent(true)
        peopleAlsoLikeHorizontalScrollView?.parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only intents flagged as an external or internal action replace the current intent and
        // recreate the screen; other intents are ignored.
        if (intent?.getBooleanExtra("EXTERNAL_ACTION", false) == true || intent?.getBooleanExtra("INTERNAL_ACTION", false) == true) {
            setIntent(intent)
            recreate()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionbar_wishlist -> {
                // Wishlist opens through ActivityHelper with request 2059. Search is logged as a
                // share click with Search icon, tracked, given search attribution, and then
                // autocomplete opens.
                ActivityHelper.onWishlistClick(this, "Product details", "REDIRECT_WISHLIST_SCREEN", 2059)
            }
            R.id.actionbar_search -> {
                trackProductShareClicked("Search icon")
                val searchIntent = SearchAutocompleteActivity.createIntent(this, 0, "Product details", "Search icon", "Search")
                AnalyticsHelper.trackSearchClicked("Product details", "Search icon")
                OrderAttributionHelper.getInstance().addAttributionData("Search", null, 0, null, null, null, null, null, null, null)
                startActivity(searchIntent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        MemoryMonitor.getInstance().stop()
        // Scroll events get fresh data unless the activity is finishing. Doorway depths are logged
        // per entry and then cleared, which requires selectedSku to be set.
        super.onPause()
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
            // Hides share and shows search.
            shareMenuItem?.isVisible = false
            searchMenuItem?.isVisible = true
        }
        return true
    }

    override fun onResume() {
        MemoryMonitor.getInstance().setMemoryListener(this)
        MemoryMonitor.getInstance().start()
        // A pending action that needed login runs again once the user is logged in.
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
        // Restores the attribution that this screen captured in onCreate.
        OrderAttributionHelper.getInstance().setCurrentOrderAttributionData(localAttributionData)
        super.onResume()
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent,
                          distanceX: Float, distanceY: Float): Boolean {
        mHorizontalScrollRecyclerView?.parent?.requestDisallowInterceptTouchEvent(true)
        peopleAlsoLikeHorizontalScrollView?.parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }

    override fun onStart() {
        super.onStart()
        // The app-indexing action starts in onStart and ends in onStop, matching the visible
        // lifecycle.
        com.google.firebase.appindexing.FirebaseUserActions.getInstance(this).start(getAppIndexAction())
    }

    override fun onStop() {
        com.google.firebase.appindexing.FirebaseUserActions.getInstance(this).end(getAppIndexAction())
        super.onStop()
    }

    /**
     * Builds a action App Indexing
     * Returns an Action
     */
    fun getAppIndexAction(): zzc {
        // The action is named after the trimmed product title together with this product's page
        // address, and upload is off.
        val action = com.google.firebase.appindexing.Action.Builder("CommentAction")
        action.setObject(productName!!.text.toString().trim(), "https://www.shop.example/product/$mProductId")
        val builder = com.google.firebase.appindexing.Action.Metadata.Builder()
        builder.setUpload(false)
        action.setMetadata(builder)
        return action.build()
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    /**
     * Collects the distinct non-empty values of the given attribute for the items in [from, to)
     */
    fun collectDistinctValues(from: Int, to: Int, type: String, adapter: RecommendationAdapter): HashSet<String> {
        val set = HashSet<String>()
        // Only productId and brandNames read the items; the other types repeat product-level
        // values and add at most one entry. Example: items 0–2 with ids 7, 0 and 9 give {7, 9},
        // since id 0 is skipped.
        for (i in from until to) {
            when (type) {
                "productId" -> if (adapter.items[i].id != 0) set.add(adapter.items[i].id.toString())
                "productTypeName" -> if (!TextUtils.isEmpty(productDetail.productTypeName)) set.add(productDetail.productTypeName)
                "subCategoryName" -> if (!TextUtils.isEmpty(productDetail.subcategoryName)) set.add(productDetail.subcategoryName)
                "categoryName" -> if (!TextUtils.isEmpty(productDetail.categoryName)) set.add(productDetail.categoryName)
                "subProductTypeName" -> if (!TextUtils.isEmpty(productDetail.subProductTypeName)) set.add(productDetail.subProductTypeName)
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
        // A click on the blank frame goes to ClickListener mode 1, and a click on the sold-out
        // note to mode 0. Most views are found in the whole activity, not inside inflatedLayout.
        actionContainer = inflatedLayout.findViewById(R.id.blank_frame)
        actionContainer.setOnClickListener(ClickListener(this, 1))
        sizePickerContainer = inflatedLayout.findViewById(R.id.sizeSelectContainer)
        priceText = findViewById(R.id.cuebar_for_notifyme)
        soldOutSizeMessageContainer = findViewById(R.id.soldOutSizeMessageContainer)
        soldOutSizeMessageContainer!!.visibility = View.GONE
        sizePickerList = findViewById(R.id.select_list)
        val layoutManager = LinearLayoutManager(this)
        sizePickerList.layoutManager = layoutManager
        sizeValueText = findViewById(R.id.sizeText)
        val similarTagRedirectText = findViewById<TextView>(R.id.seeSimilarProductsText)
        similarTagRedirectText.text = Html.fromHtml(getString(R.string.see_similar_products))
        sizeGuideView = findViewById(R.id.viewSizeChart)
        quantityText = findViewById(R.id.selectSizeText)
        sizeGuideView.setOnClickListener { openSizeChart("see_size_guide") }
        addToCartLayout = findViewById(R.id.size_select_layout)
        addToCartLayout!!.visibility = if (isSizeLocked) View.GONE else View.VISIBLE
        soldOutSizeMessageContainer!!.setOnClickListener(ClickListener(this, 0))
        deliveryMessage = findViewById(R.id.preOrderDeliveryText)
    }

    override fun onSkuChanged() {
        // Refreshes the prices. Then, on unlocked pages, a sold-out SKU sets the bottom buttons by
        // canWishList, and an in-stock SKU re-enables everything and chooses the labels.
        populateProductInfo()
        if (!isSizeLocked) {
            when {
                selectedSku.availableQuantity < 1 -> {
                    updateBottomButtons(selectedSku.canWishList == 1)
                }
                else -> {
                    wishlistTextView!!.visibility = View.GONE
                    binding!!.toolbarBinding.container.isEnabled = true
                    binding!!.toolbarBinding.bottomButton.isEnabled = true
                    binding!!.toolbarBinding.button.isEnabled = true
                    shareTheProduct!!.isEnabled = true
                    addToCart!!.isEnabled = true
                    buyNow!!.isEnabled = true
                    soldOutPrompt!!.visibility = View.GONE
                    if(selectedSizeValue.equals("bottom_sheet",true)){
                        binding!!.toolbarBinding.button.visibility = View.VISIBLE
                        binding!!.toolbarBinding.bottomButton.visibility = View.GONE
                        binding!!.toolbarBinding.container.visibility = View.GONE
                    } else if(shouldATCBottomVisible){
                        binding!!.toolbarBinding.button.visibility = View.VISIBLE
                    } else {
                        binding!!.toolbarBinding.button.visibility = View.GONE
                    }
                    shareTheProduct!!.visibility = View.VISIBLE
                    addToCart!!.visibility = View.VISIBLE
                    buyNow!!.visibility = View.VISIBLE
                    // "Go to bag" when the selected SKU is already in the saved list or no SKU is selected
                    val isPinCodeLocallySaved = selectedSku.isSelected && selectedSku != null && selectedSku.skuId != null && recentPinCodes != null && !recentPinCodes!!.isEmpty() && recentPinCodes!!.contains(selectedSku.skuId)
                    if (isPinCodeLocallySaved || !selectedSku.isSelected) {
                        binding!!.toolbarBinding.bottomButton.setText(getString(R.string.go_to_bag))
                        binding!!.toolbarBinding.button.setText(getString(R.string.buy_now))
                        addToCart!!.setText(getString(R.string.go_to_bag))
                        buyNow!!.setText(getString(R.string.buy_now))
                    } else {
                        // A SKU not yet added gets add-to-bag. The main button reads buy-now when
                        // buy-now started the flow or when the add button is visible, and
                        // add-to-bag otherwise.
                        if(isFromBuyNowBtn){
                            binding!!.toolbarBinding.button.text = getString(R.string.buy_now)
                            buyNow!!.text = getString(R.string.buy_now)
                        }else if(binding!!.toolbarBinding.bottomButton.visibility != View.VISIBLE){
                            binding!!.toolbarBinding.button.text = getString(R.string.add_to_bag_txt)
                        }else{
                            binding!!.toolbarBinding.button.text = getString(R.string.buy_now)
                        }
                        binding!!.toolbarBinding.bottomButton.text = getString(R.string.add_to_bag_txt)
                        addToCart!!.text = getString(R.string.add_to_bag_txt)
                    }
                }
            }
        }
    }

    fun startPDP(v: View) {
        try {
            // The tags give the carousel type and the tile position. People-also-like taps read
            // that carousel's response and all others read the recommended one; an out-of-range
            // position does nothing.
            val recoType = v.getTag(R.id.carousel_reco_type_tag) as String
            val pos = v.getTag(R.id.carousel_position_tag) as Int

            val intent = Intent(this@ProductDetailPageActivityNew, ProductDetailPageActivityNew::class.java)
            val recommendProductDetail: ProductRecommendationResponse.RecommendProductDetail? = if (StringHelpers.BlankChecker.isNotEmpty(recoType)
                && recoType.equals("peopleAlsoLikeCarousel", ignoreCase = true)) {
                if (peopleAlsoLikeProductRecommendationResponse != null
                    && peopleAlsoLikeProductRecommendationResponse!!.recommendProductDetailList != null
                    && peopleAlsoLikeProductRecommendationResponse!!.recommendProductDetailList.size > pos
                    && peopleAlsoLikeProductRecommendationResponse!!.recommendProductDetailList[pos] != null) {
                    peopleAlsoLikeProductRecommendationResponse!!.recommendProductDetailList[pos]
                } else null
            } else {
                if (mProductRecommendationResponse != null
                    && mProductRecommendationResponse!!.recommendProductDetailList != null
                    && mProductRecommendationResponse!!.recommendProductDetailList.size > pos
                    && mProductRecommendationResponse!!.recommendProductDetailList[pos] != null) {
                    mProductRecommendationResponse!!.recommendProductDetailList[pos]
                } else null
            }
            if (recommendProductDetail == null) return

            // The next page gets the reco add-from values, this screen's id and RFYP CTR as click
            // type.
            intent.putExtra("INTENT_EXTRA_ID", recommendProductDetail.id)
            intent.putExtra("INTENT_EXTRA_TITLE", recommendProductDetail.brandName)
            intent.putExtra("IS_FROM_PLP", false)
            intent.putExtra("PRODUCT_LISTING_PRICE", recommendProductDetail.salePrice)
            intent.putExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM", "Product_" + recommendProductDetail.id)
            intent.putExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS", getString(R.string.addToCartFromRecommendationDetails))
            intent.putExtra("FROM_SECTION", getString(R.string.segment_rfy_products))
            intent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details))
            intent.putExtra("screenId", screenId)
            intent.putExtra("clickType", "RFYP CTR")
            OrderAttributionHelper.getInstance().addAttributionData(
                null, null, 0, null, null, "UserRecoPDP", "Collection", null, null, null)

            // Attribution is UserRecoPDP unless the first section whose deeplink contains
            // collaborative or /product/carousel/ supplies its own.
            recommendationSectionResponse?.let { response ->
                if (response.data != null) {
                    for (i in response.data.indices) {
                        if (response.data[i].deeplink.contains("collaborative")) {
                            OrderAttributionHelper.getInstance()
                                .addAttributionData(null, null, 0, null, null,
                                    response.data[i].section,
                                    response.data[i].subsection, null, null, null)
                            break
                        } else if (response.data[i].deeplink.contains("/product/carousel/")) {
                            OrderAttributionHelper.getInstance()
                                .addAttributionData(null, null, 0, null, null,
                                    response.data[i].section,
                                    response.data[i].subsection, null, null, null)
                            break
                        }
                    }
                }
            }
            startActivity(intent)
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
    }

    override fun onSelectionUpdated() {
        // After a size pick: shipping info when enabled, the picker off, delivery rebound, the
        // chosen size passed to the adapter, the delivery card refreshed and the size-chip pick
        // tracked.
        if (mAdapter != null) {
            if (productDetail != null && productDetail.showShippingInfo) {
                mAdapter!!.setShippingInfoWithPrefix(productShippingInfo,
                    selectedSku.shippingReturnInfoForSku)
            }
            mAdapter!!.setShowSizePicker(false)
            mAdapter!!.bindDeliveryInfo(productDetail, selectedSku)
            // Value of the selected sku's "size" attribute, if any
            val sku = selectedSku
            var selectedSize: String? = null
            if (sku != null && sku.attrs != null) {
                for (i in sku.attrs.indices) {
                    if (sku.attrs[i] != null && !TextUtils.isEmpty(sku.attrs[i].name)
                        && sku.attrs[i].name.equals("size", ignoreCase = true)) {
                        selectedSize = sku.attrs[i].value
                        break
                    }
                }
            }
            mAdapter!!.setSelectedSize(selectedSize)
            updateDeliveryInfo(productDetail, selectedSku)
            trackSizeSelectClick(false, true)
        }
    }

    fun hasDoorwaysTiles(): Boolean {
        // True only when a carousel is set and has at least one tile.
        return doorwaysCarousel != null && doorwaysCarousel!!.tiles != null
            && !doorwaysCarousel!!.tiles!!.isEmpty()
    }

    fun trackPincodeCheckClicked() {
        // from_pincode is the current pincode, or standard when none is set.
        val map = hashMapOf<String, Any?>(
            Pair("from_screen", "Product details"))
        if (productDetail != null && !TextUtils.isEmpty(productDetail.pinCode)) {
            map["from_pincode"] = productDetail.pinCode
        } else {
            map["from_pincode"] = "standard"
        }
        AnalyticsHelper.trackEvent("pincode_check_clicked", map, false, true)
    }

    fun trackProductShareClicked(source: String) {
        val map = hashMapOf<String, Any?>(
            Pair("from_screen", "Product details"), Pair("from_location", source))
        map["product_id"] = mProductId

        productDetail?.let {
            if (!TextUtils.isEmpty(it.categoryName)) {
                map["category"] = it.categoryName
            }
            if (!TextUtils.isEmpty(it.subcategoryName)) {
                map["subcategory"] = it.subcategoryName
            }
            if (!TextUtils.isEmpty(it.productTypeName)) {
                map["product_type"] = it.productTypeName
            }
            if (!TextUtils.isEmpty(it.subProductTypeName)) {
                map["subproduct_type"] = it.subProductTypeName
            }
        }
        AnalyticsHelper.trackEvent("product_share_clicked", map, true, true)
    }

    override fun getRowHeight(position: Int): Int {
        try {
            // Positions are one-based over the carousel items, and 0 is returned for every
            // position.
            val itemPos = position - 1
            // Horizontal carousels report scrolled tiles instead of rows and height
            if (mRecommendedProductsAdapter != null && mScrollHelper != null && itemPos >= 0
                && itemPos < mRecommendedProductsAdapter!!.items.size
                && mHorizontalScrollData != null && mHorizontalScrollData!!.trackingHelper != null
                && mHorizontalScrollData!!.trackingHelper.buildScrollPayload() != null) {
                val eventMap = mHorizontalScrollData!!.trackingHelper.buildScrollPayload()
                eventMap.remove("scrolled_height")
                if (eventMap.containsKey("scrolled_row")) {
                    eventMap["scrolled_tiles"] = eventMap["scrolled_row"]
                    eventMap.remove("scrolled_row")
                }
            }
            if (showPeopleAlsoLikeCarousel && peopleAlsoLikeRecommendedProductsAdapter != null
                && peopleAlsoLikeScrollHelper != null && itemPos >= 0
                && itemPos < peopleAlsoLikeRecommendedProductsAdapter!!.items.size
                && peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollData!!.trackingHelper != null
                && peopleAlsoLikeScrollData!!.trackingHelper.buildScrollPayload() != null) {
                val eventMap = peopleAlsoLikeScrollData!!.trackingHelper.buildScrollPayload()
                eventMap.remove("scrolled_height")
                if (eventMap.containsKey("scrolled_row")) {
                    eventMap["scrolled_tiles"] = eventMap["scrolled_row"]
                    eventMap.remove("scrolled_row")
                }
            }
        } catch (cle: Exception) {
            CrashLogger.logException(cle)
        }
        return 0
    }

    fun trackPeopleAlsoLikeScroll(position: Int) {
        // Only forward moves past the helper's start index, and within the item count, are
        // tracked; the helper advances to position + 1 and the query params for that range are
        // added. Example: start 2, position 5 and 10 items advance it to 6.
        if (peopleAlsoLikeScrollHelper != null && peopleAlsoLikeRecommendedProductsAdapter != null
            && position > peopleAlsoLikeScrollHelper!!.getStartIndexWithExtra()
            && position < peopleAlsoLikeRecommendedProductsAdapter!!.items.size
            && showPeopleAlsoLikeCarousel) {
            peopleAlsoLikeScrollHelper!!.advanceScrolledRows(position + 1)
            try {
                peopleAlsoLikeScrollData!!.addAllExtraEventData(
                    buildQueryParams(
                        peopleAlsoLikeScrollHelper!!.getStartIndexWithExtra(),
                        peopleAlsoLikeScrollHelper!!.getLastRowWithExtra(),
                        peopleAlsoLikeRecommendedProductsAdapter!!))
            } catch (cle: Exception) {
                CrashLogger.logException(cle)
            }
        }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Feeds touches to the gesture detector and never intercepts them.
        if (gestureDetectorCompat != null) gestureDetectorCompat!!.onTouchEvent(e)
        return false
    }

    fun applyPinCodeResponse(pinCodeCheckResponse: PinCodeCheckResponse, pinCode: String?) {
        // SKU ids match case-insensitively. Each matching SKU gets the new delivery message, max
        // days and highlight flag, and so does selectedSku when its id matches.
        if (pinCodeCheckResponse.simpleSkus != null) {
            for (skuId in pinCodeCheckResponse.simpleSkus.keys) {
                if (!TextUtils.isEmpty(skuId)
                    && pinCodeCheckResponse.simpleSkus[skuId] != null) {
                    for (j in productDetail.simpleSkus.indices) {
                        if (productDetail.simpleSkus[j] != null && !TextUtils.isEmpty(productDetail.simpleSkus[j].skuId)
                            && productDetail.simpleSkus[j].skuId.equals(skuId, ignoreCase = true)) {
                            productDetail.simpleSkus[j].deliveryMsg = pinCodeCheckResponse.simpleSkus[skuId]!!.deliveryMsg
                            productDetail.simpleSkus[j].maxDeliveryDays = pinCodeCheckResponse.simpleSkus[skuId]!!.maxDeliveryDays
                            productDetail.simpleSkus[j].highlightEDD = pinCodeCheckResponse.simpleSkus[skuId]!!.highlightEDD
                        }
                        if (selectedSku != null && !TextUtils.isEmpty(selectedSku.skuId)
                            && selectedSku.skuId.equals(skuId, ignoreCase = true)) {
                            selectedSku.deliveryMsg = pinCodeCheckResponse.simpleSkus[skuId]!!.deliveryMsg
                            selectedSku.maxDeliveryDays = pinCodeCheckResponse.simpleSkus[skuId]!!.maxDeliveryDays
                            selectedSku.highlightEDD = pinCodeCheckResponse.simpleSkus[skuId]!!.highlightEDD
                        }
                    }
                }
            }
        }
        // Delivery messages are replaced only when the response has them. The estimate, colours,
        // serviceability, messages and visual cues are always overwritten, and the new pincode is
        // stored.
        if (pinCodeCheckResponse.deliveryMessages != null) {
            productDetail.deliveryMessages = pinCodeCheckResponse.deliveryMessages
        }
        productDetail.edd = pinCodeCheckResponse.edd
        productDetail.eddPrefix = pinCodeCheckResponse.eddPrefix
        productDetail.pinCode = pinCode
        productDetail.serviceable = pinCodeCheckResponse.serviceable
        productDetail.eddColor = pinCodeCheckResponse.eddColor
        productDetail.eddTextColor = pinCodeCheckResponse.eddTextColor
        productDetail.noPinCodeMessage = pinCodeCheckResponse.noPinCodeMessage
        productDetail.eddSuffix = pinCodeCheckResponse.eddSuffix
        productDetail.eddSecondaryMsg = pinCodeCheckResponse.eddSecondaryMsg
        productDetail.visualCues = pinCodeCheckResponse.visualCues
        addVisualCues(productDetail.visualCues)

        // The adapter gets the SKU only when a size is selected; the card uses the SKU only when
        // the SKU is marked selected.
        if (mAdapter != null && !TextUtils.isEmpty(mAdapter!!.getSelectedSize())) {
            mAdapter!!.bindDeliveryInfo(productDetail, selectedSku)
        } else {
            mAdapter!!.bindDeliveryInfo(productDetail, null)
        }
        updateDeliveryInfo(productDetail,
            if (selectedSku?.isSelected == true) selectedSku else null)

        mAdapter!!.markEddChanged()
        mAdapter!!.notifyDataSetChanged()
        // Both pickers learn the serviceability, and an unserviceable pincode hides the preorder
        // delivery text.
        sizePickerAdapter?.apply {
            setServiceable(pinCodeCheckResponse.serviceable)
            ageSizePickerAdapter!!.setServiceable(pinCodeCheckResponse.serviceable)
        }
        if (deliveryMessage != null && !pinCodeCheckResponse.serviceable) {
            deliveryMessage!!.visibility = View.GONE
        }
    }

    fun trackRecommendedProductsScroll(position: Int) {
        // Same rule as for the people-also-like carousel: only forward moves within the item count
        // advance the tracked range.
        if (mScrollHelper != null && mRecommendedProductsAdapter != null
            && position > mScrollHelper!!.getStartIndexWithExtra()
            && position < mRecommendedProductsAdapter!!.items.size) {
            mScrollHelper!!.advanceScrolledRows(position + 1)
            try {
                mHorizontalScrollData!!.addAllExtraEventData(
                    buildQueryParams(
                        mScrollHelper!!.getStartIndexWithExtra(),
                        mScrollHelper!!.getLastRowWithExtra(),
                        mRecommendedProductsAdapter!!))
            } catch (cle: Exception) {
                CrashLogger.logException(cle)
            }
        }
    }

    fun toggleWishlist() {
        // Logged in and not wish-listed: adds, sending the SKU and its price when a size was
        // selected and changed, else the product price. Wish-listed: removes by wishlistId. Logged
        // out: opens login for request 2059.
        if (UserStatus.getInstance().loginStatus) {
            if (productDetail != null && !productDetail.isWishlisted) {
                val wishlistData = HashMap<String, Any>()
                productDetail?.let {
                    wishlistData["productId"] = it.id
                }
                if (selectedSku != null && StringUtils2.isNotEmpty(selectedSku.skuId) && skuSelected && skuChanged) {
                    wishlistData["sku"] = selectedSku.skuId
                    wishlistData["price"] = selectedSku.retailPrice
                } else {
                    productDetail?.let {
                        wishlistData["price"] = it.retailPrice
                    }
                }

                WishListApiFactory.getInstance().moveToWishList(wishlistData, WishlistAddCallback(
                    this@ProductDetailPageActivityNew, productDetail))
            } else if (productDetail != null) {
                WishListApiFactory.getInstance().removeFromWishList(productDetail.wishlistId,
                    WishlistRemoveCallback(this@ProductDetailPageActivityNew))
            }
        } else {
            launchLogin("Photo details", "Like button",
                "REDIRECT_ADD_TO_WISHLIST_FROM_PLP",
                2059)
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Shows the attribute fragment of the selected tab and keeps both attribute tab bars in sync.
     */
    /** Attribute tabs of the product: the response is kept and shown; a failed call shows none. */
    class ProductAttributesCallback(private val activity: ProductDetailPageActivityNew) :
        HSRetrofitCallback<ProductAttributesListResponse>() {
        override fun onFailure(t: Throwable?) {
            activity.mProductAttributesResponse = null
            populateAttributeTabs(activity)
        }

        override fun onResponse(response: Response<ProductAttributesListResponse>?) {
            // An unsuccessful response counts as no attributes, so the footer hides.
            activity.mProductAttributesResponse = if (response != null && response.isSuccessful) response.body() else null
            populateAttributeTabs(activity)
        }
    }

    /** Keeps the promos response and fills the promo block; either way one page component is loaded. */
    class PromoDetailCallback(private val activity: ProductDetailPageActivityNew) :
        HSRetrofitCallback<PromoDetailResponse>() {
        override fun onFailure(t: Throwable?) {
            activity.onComponentLoaded()
        }

        override fun onResponse(response: Response<PromoDetailResponse>?) {
            if (response != null && response.isSuccessful && response.body() != null) {
                activity.promoDetail = response.body()
                bindPromoLayout(activity)
            }
            activity.onComponentLoaded()
        }
    }

    /** A click on a detail group is consumed (no collapse) unless the group is of type 1. */
    class ProductDetailGroupClickListener(private val activity: ProductDetailPageActivityNew) :
        ExpandableListView.OnGroupClickListener {
        override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean =
            isRegularGroup(activity, groupPosition)
    }

    /**
     * Listener on both attribute tab bars. It stores the position, selects it in both bars,
     * scrolls to the tabs while the sticky card shows, and keeps the footer at least a screen
     * tall. It also logs attribute tab clicks and swaps the attribute fragment.
     */
    class AttributeTabSelectionListener (val activity: FragmentActivity,
                                         val fragmentAdapter: ProductAttributeAdapter,
                                         val attributesListResponse: ProductAttributesListResponse?)
        : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab) {
            if (activity is ProductDetailPageActivityNew) {
                val detailPage = activity as ProductDetailPageActivityNew
                detailPage.selectedTabPosition = tab.position
                detailPage.binding.footerBinding.footerBinding.tabs.selectTab(tab, true)
                detailPage.binding.bannerBinding.tabs.selectTab(tab, true)
                if (detailPage.binding.headerBinding.card.visibility == View.VISIBLE)
                    detailPage.binding.scrollView.smoothScrollTo(0, getHeightTillProductAttributes(detailPage), 250)
                val displayMetrics = detailPage.getResources().getDisplayMetrics()
                // Screen height in dp converted back to pixels. Example: 2400 px at density 3 is
                // 800 dp, which gives 2400 px again.
                val dpHeight = displayMetrics.heightPixels / (displayMetrics.density)
                detailPage.binding.footerBinding.container.setMinimumHeight(AppUtils.dpToPx(dpHeight, detailPage))

                // Tab 0 is not logged. The first selection with a given tab text logs and stores
                // false, and the next selection with that text removes the flag without logging.
                // Example: selecting tab 1 three times logs the first and third. Tab i maps to
                // attribute i - 1.
                if (tab.position > 0 && attributesListResponse != null && attributesListResponse.productRecommendAttributeList != null) {
                    val pageFlags = detailPage.pageFlags
                    if (pageFlags.containsKey(tab.text.toString()) && !pageFlags[tab.text.toString()]!!) {
                        pageFlags.remove(tab.text.toString())
                    } else {
                        detailPage.logProductAttributeTabClicked(attributesListResponse.productRecommendAttributeList!![tab.position - 1])
                        pageFlags[tab.text.toString()] = false
                    }
                }
            }

            // The fragment for the position replaces the container with fades, under the tag "f"
            // plus the position.
            val fragment = fragmentAdapter.createFragment(tab.position)
            val fm = activity.supportFragmentManager
            fm.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0)
                .replace(R.id.pdp_product_attributes_container, fragment, "f" + tab.position).commitAllowingStateLoss()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }
}
